package app.assets;

/**
 * One piece of the route: its row and column, its tile type and its id in the chain. They are
 * stored as given; there are no range checks.
 */
public class Bounds
{
	int row;
	int col;
	int type;
	int id;

	public Bounds(int row, int col, int type, int id)
	{
		this.row = row;
		this.col = col;
		this.type = type;
		this.id = id;
	}
}
