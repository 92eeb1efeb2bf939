package app.assets;

/**
 * Stores position and size as given; there are no range checks, so a negative width or height is
 * kept.
 */
public class Bounds
{
	int posX;
	int posY;
	int width;
	int height;

	public Bounds(int posX, int posY, int width, int height)
	{
		this.posX = posX;
		this.posY = posY;
		this.width = width;
		this.height = height;
	}
}
