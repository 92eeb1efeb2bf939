/*
 * Moves one train sprite cell by cell along the track grid and turns it to fit each tile. Each
 * draw call gets the direction of travel by comparing the current cell with the previous one, then
 * reads that cell's code in the shared TrackScreen.tileTypes. A straight code snaps the rotation,
 * while a curve code gradually moves one of four heading angles. The sprite then steps toward
 * target unless TrackScreen.trackBroken is set, and on arrival it takes its next target and cell
 * from the first entry of TrackScreen.trains.
 */
package app.assets;

import static app.assets.Assets.trainBox;
import static app.assets.TrackScreen.tileTypes;
import static app.assets.TrackScreen.trackBroken;
import static app.assets.TrackScreen.trains;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.l;

public class MovingSprite {

	/**
	 * Static, so shared by every instance: it is set once any sprite still has a step to make, is
	 * never cleared in this class, and until then no sprite is drawn.
	 */
	public static boolean moved;

	/**
	 * Sum of speed over the curve frames since the last arrival; a curve only starts turning once
	 * this reaches turnThreshold.
	 */
	private float moveTimer;
	public int turnThreshold = 30;

	/**
	 * Degrees a heading changes per unit of speed each frame, so speed 3 turns 6 degrees a frame.
	 */
	public int turnSpeed = 2;
	Sprite sprite = new Sprite(
			trainBox);

	Point2D position;
	Point2D target;
	Point2D stepSize = new Point2D(0, 0);
	/**
	 * The cell just left and the cell being crossed; every tile check in draw needs exactly one of
	 * row or column to differ between them.
	 */
	public int lastRow;
	public int lastColumn;
	public int row;
	public int column;
	public int speed;

	/**
	 * Working headings in degrees, with defaults equal to the straight-tile rotations; a curve
	 * block moves one heading and resets the other three.
	 */
	public int angleRight = 0;
	public int angleUp = 90;
	public int angleLeft = 180;
	public int angleDown = 270;

	Point2D previousTarget;

	/**
	 * Position and target are copied into new points, so stepping this sprite leaves the caller's
	 * points unchanged.
	 */
	public MovingSprite(Point2D pos, Point2D tar, int lastR, int lastC,
			int nowR, int nowC, boolean collide, int dir, int spd) {

		previousTarget = new Point2D(pos.x, pos.y);

		position = new Point2D(pos.x, pos.y);
		target = new Point2D(tar.x, tar.y);

		lastRow = lastR;
		lastColumn = lastC;
		row = nowR;
		column = nowC;
		speed = spd;

		angleRight = 0;
		angleUp = 90;
		angleLeft = 180;
		angleDown = 270;

	}

	/**
	 * Runs once per frame in a fixed order: it picks the rotation, then moves, then handles
	 * arrival, then draws. The current cell must be inside tileTypes.
	 */
	public void draw(l spriteBatch, float deltaTime) {

		// Column falling onto these curve codes: angleLeft counts down from 180 and is applied
		// only while it stays above 90.
		if (column < lastColumn && row == lastRow) {
			if (tileTypes[row][column] == 3
					|| tileTypes[row][column] == 13
					|| tileTypes[row][column] == 17
					|| tileTypes[row][column] == 77
					|| tileTypes[row][column] == 31
					|| tileTypes[row][column] == 35
					|| tileTypes[row][column] == 45
					|| tileTypes[row][column] == 51
					|| tileTypes[row][column] == 55
					|| tileTypes[row][column] == 65) {

				// The sprite is placed only inside a matching block, so on a code that no block
				// lists it keeps its earlier placement and rotation.
				sprite.setPosition(position.x, position.y);

				sprite.a(sprite.j() / 2,
						sprite.f() / 2);

				// With speed 3 and turnThreshold 30, the heading holds for nine frames and first
				// changes on the tenth. It then falls 6 a frame (174, 168 … 96), and is no longer
				// applied once it reaches 90.
				moveTimer += speed;

				if (!(trackBroken)
						&& moveTimer >= turnThreshold) {
					angleLeft -= speed * turnSpeed;
				}

				if (angleLeft > 90)
					sprite.setRotation(angleLeft);

				// angleLeft keeps its progress across frames on this tile, while the other
				// headings start fresh for a later turn.
				angleRight = 0;
				angleUp = 90;
				angleDown = 270;

			}
		}

		// Row rising onto these codes: angleDown climbs from 270 and is applied while below 360.
		if (row > lastRow && column == lastColumn) {
			if (tileTypes[row][column] == 3
					|| tileTypes[row][column] == 13
					|| tileTypes[row][column] == 17
					|| tileTypes[row][column] == 77
					|| tileTypes[row][column] == 35
					|| tileTypes[row][column] == 41
					|| tileTypes[row][column] == 45
					|| tileTypes[row][column] == 55
					|| tileTypes[row][column] == 61
					|| tileTypes[row][column] == 65

			) {

				moveTimer += speed;

				sprite.setPosition(position.x, position.y);

				sprite.a(sprite.j() / 2,
						sprite.f() / 2);

				if (!(trackBroken)
						&& moveTimer >= turnThreshold) {

					angleDown += speed * turnSpeed;

				}

				if (angleDown < 360)
					sprite.setRotation(angleDown);

				angleRight = 0;
				angleUp = 90;
				angleLeft = 180;
			}
		}

		// Row rising, other curve set: angleDown falls from 270 and is applied while above 180.
		if (row > lastRow && column == lastColumn) {
			if (tileTypes[row][column] == 6
					|| tileTypes[row][column] == 16
					|| tileTypes[row][column] == 18
					|| tileTypes[row][column] == 78
					|| tileTypes[row][column] == 38
					|| tileTypes[row][column] == 44
					|| tileTypes[row][column] == 48
					|| tileTypes[row][column] == 58
					|| tileTypes[row][column] == 64
					|| tileTypes[row][column] == 68

			) {

				moveTimer += speed;

				sprite.setPosition(position.x, position.y);
				sprite.a(sprite.j() / 2,
						sprite.f() / 2);

				if (!(trackBroken)
						&& moveTimer >= turnThreshold) {

					angleDown -= speed * turnSpeed;

				}

				if (angleDown > 180)
					sprite.setRotation(angleDown);

				angleRight = 0;
				angleUp = 90;
				angleLeft = 180;

			}

		}

		// Column rising: angleRight climbs from 0 and is applied while below 90.
		if (column > lastColumn && row == lastRow) {
			if (tileTypes[row][column] == 6
					|| tileTypes[row][column] == 16
					|| tileTypes[row][column] == 18
					|| tileTypes[row][column] == 78
					|| tileTypes[row][column] == 34
					|| tileTypes[row][column] == 38
					|| tileTypes[row][column] == 48
					|| tileTypes[row][column] == 54
					|| tileTypes[row][column] == 58
					|| tileTypes[row][column] == 68

			) {

				moveTimer += speed;

				sprite.setPosition(position.x, position.y);
				sprite.a(sprite.j() / 2,
						sprite.f() / 2);

				if (!(trackBroken)
						&& moveTimer >= turnThreshold) {

					angleRight += speed * turnSpeed;

				}

				if (angleRight < 90)
					sprite.setRotation(angleRight);

				angleUp = 90;
				angleLeft = 180;
				angleDown = 270;

			}

		}

		// Column falling, mirror of the first block: angleLeft climbs from 180 and is applied
		// while below 270.
		if (column < lastColumn && row == lastRow) {

			if (tileTypes[row][column] == 4
					|| tileTypes[row][column] == 14
					|| tileTypes[row][column] == 18
					|| tileTypes[row][column] == 78
					|| tileTypes[row][column] == 32
					|| tileTypes[row][column] == 36
					|| tileTypes[row][column] == 46
					|| tileTypes[row][column] == 52
					|| tileTypes[row][column] == 56
					|| tileTypes[row][column] == 66

			) {// *****************
				moveTimer += speed;

				sprite.setPosition(position.x, position.y);
				sprite.a(sprite.j() / 2,
						sprite.f() / 2);

				if (!(trackBroken)
						&& moveTimer >= turnThreshold) {

					angleLeft += speed * turnSpeed;

				}

				if (angleLeft < 270)
					sprite.setRotation(angleLeft);

				angleRight = 0;
				angleUp = 90;
				angleDown = 270;

			}

		}

		// Row falling: angleUp falls from 90 and is applied while above 0.
		if (row < lastRow && column == lastColumn) {// ********
			if (tileTypes[row][column] == 4
					|| tileTypes[row][column] == 14
					|| tileTypes[row][column] == 18
					|| tileTypes[row][column] == 78
					|| tileTypes[row][column] == 36
					|| tileTypes[row][column] == 42
					|| tileTypes[row][column] == 46
					|| tileTypes[row][column] == 56
					|| tileTypes[row][column] == 62
					|| tileTypes[row][column] == 66

			) {
				moveTimer += speed;

				sprite.setPosition(position.x, position.y);
				sprite.a(sprite.j() / 2,
						sprite.f() / 2);

				if (!(trackBroken)
						&& moveTimer >= turnThreshold) {

					angleUp -= speed * turnSpeed;

				}

				if (angleUp > 0)
					sprite.setRotation(angleUp);

				angleRight = 0;
				angleLeft = 180;
				angleDown = 270;

			}

		}

		// Column rising: angleRight falls from 0 and is applied while above -90.
		if (column > lastColumn && row == lastRow) {// *******************
			if (tileTypes[row][column] == 5
					|| tileTypes[row][column] == 15
					|| tileTypes[row][column] == 17
					|| tileTypes[row][column] == 77
					|| tileTypes[row][column] == 33
					|| tileTypes[row][column] == 37
					|| tileTypes[row][column] == 47
					|| tileTypes[row][column] == 53
					|| tileTypes[row][column] == 57
					|| tileTypes[row][column] == 67

			) {
				moveTimer += speed;

				sprite.setPosition(position.x, position.y);
				sprite.a(sprite.j() / 2,
						sprite.f() / 2);

				if (!(trackBroken)
						&& moveTimer >= turnThreshold) {

					angleRight -= speed * turnSpeed;

				}

				if (angleRight > -90)
					sprite.setRotation(angleRight);

				angleUp = 90;
				angleLeft = 180;
				angleDown = 270;

			}

		}

		// Row falling: angleUp climbs from 90 and is applied while below 180.
		if (row < lastRow && column == lastColumn) {// ********
			if (tileTypes[row][column] == 5
					|| tileTypes[row][column] == 15
					|| tileTypes[row][column] == 17
					|| tileTypes[row][column] == 77
					|| tileTypes[row][column] == 37
					|| tileTypes[row][column] == 43
					|| tileTypes[row][column] == 47
					|| tileTypes[row][column] == 57
					|| tileTypes[row][column] == 63
					|| tileTypes[row][column] == 67) {
				moveTimer += speed;

				sprite.setPosition(position.x, position.y);
				sprite.a(sprite.j() / 2,
						sprite.f() / 2);

				if (!(trackBroken)
						&& moveTimer >= turnThreshold) {

					angleUp += speed * turnSpeed;

				}

				if (angleUp < 180)
					sprite.setRotation(angleUp);

				angleRight = 0;
				angleLeft = 180;
				angleDown = 270;

			}

		}// *****************************

		// straight pieces snap the rotation to the direction of travel
		if (column > lastColumn
				&& row == lastRow) {
			// Straight blocks leave moveTimer untouched, so only curve frames count toward
			// turnThreshold.
			if (tileTypes[row][column] == 7
					|| tileTypes[row][column] == 1
					|| tileTypes[row][column] == 11
					|| tileTypes[row][column] == 27
					|| tileTypes[row][column] == 29
					|| (tileTypes[row][column] >= 41 && tileTypes[row][column] <= 46)
					|| (tileTypes[row][column] >= 61 && tileTypes[row][column] <= 66)) {

				sprite.setPosition(position.x, position.y);

				sprite.setRotation(0);
				sprite.a(sprite.j() / 2,
						sprite.f() / 2);

				angleRight = 0;
				angleUp = 90;
				angleLeft = 180;
				angleDown = 270;

			}
		}

		if (column < lastColumn
				&& row == lastRow) {
			if (tileTypes[row][column] == 7
					|| tileTypes[row][column] == 1
					|| tileTypes[row][column] == 11
					|| tileTypes[row][column] == 25
					|| tileTypes[row][column] == 29
					|| (tileTypes[row][column] >= 41 && tileTypes[row][column] <= 44)
					|| (tileTypes[row][column] == 47)
					|| (tileTypes[row][column] == 48)
					|| (tileTypes[row][column] >= 61 && tileTypes[row][column] <= 64)
					|| (tileTypes[row][column] == 67)
					|| (tileTypes[row][column] == 68)) {

				sprite.setPosition(position.x, position.y);

				sprite.setRotation(180);
				sprite.a(sprite.j() / 2,
						sprite.f() / 2);

				angleRight = 0;
				angleUp = 90;
				angleLeft = 180;
				angleDown = 270;

			}
		}

		if (row > lastRow && column == lastColumn) {
			if (tileTypes[row][column] == 7
					|| tileTypes[row][column] == 2
					|| tileTypes[row][column] == 12
					|| tileTypes[row][column] == 28
					|| tileTypes[row][column] == 29
					|| (tileTypes[row][column] >= 31 && tileTypes[row][column] <= 34)
					|| (tileTypes[row][column] == 36)
					|| (tileTypes[row][column] == 37)
					|| (tileTypes[row][column] >= 51 && tileTypes[row][column] <= 54)
					|| (tileTypes[row][column] == 56)
					|| (tileTypes[row][column] == 57)) {
				sprite.setPosition(position.x, position.y);

				sprite.setRotation(270);
				sprite.a(sprite.j() / 2,
						sprite.f() / 2);

				angleRight = 0;
				angleUp = 90;
				angleLeft = 180;
				angleDown = 270;
			}
		}

		if (row < lastRow && column == lastColumn) {
			if (tileTypes[row][column] == 7
					|| tileTypes[row][column] == 2
					|| tileTypes[row][column] == 12
					|| tileTypes[row][column] == 26
					|| tileTypes[row][column] == 29
					|| (tileTypes[row][column] >= 31 && tileTypes[row][column] <= 35)
					|| (tileTypes[row][column] == 38)
					|| (tileTypes[row][column] >= 51 && tileTypes[row][column] <= 55)
					|| (tileTypes[row][column] == 58)) {
				sprite.setPosition(position.x, position.y);

				sprite.setRotation(90);
				sprite.a(sprite.j() / 2,
						sprite.f() / 2);

				angleRight = 0;
				angleUp = 90;
				angleLeft = 180;
				angleDown = 270;
			}
		}

		// Recomputed every frame from position, target and speed before either axis moves.
		stepSize.setScaledDirection(position, target,
				speed);

		if (!(Point2D.isSamePosition(position,
				target))) {

			moved = true;

			// Each axis advances a full step while more than a step remains, then snaps onto the
			// target. For example, x from 100 to 164 with stepSize.x 20 goes 120, 140, 160, 164.
			// While trackBroken is set neither the step nor the snap happens.
			if (Math.abs(target.x - position.x) > stepSize.x
					&& !(trackBroken)) {
				position.x += stepSize.x;
			} else if (Math.abs(target.x - position.x) > stepSize.x) {
				// track broken: hold position
			} else if (!(trackBroken)) {
				position.x = target.x;
			}

			if (Math.abs(target.y - position.y) > stepSize.y
					&& !(trackBroken)) {
				position.y += stepSize.y;
			} else if (Math.abs(target.y - position.y) > stepSize.y) {
				// track broken: hold position
			} else if (!(trackBroken)) {
				position.y = target.y;
			}

		} else {

			// Arrived: moveTimer restarts so the next curve waits for turnThreshold again, and the
			// next target and cell always come from trains.get(0), whichever sprite this is, so
			// trains must hold an entry by then.
			moveTimer = 0;

			// The finished cell becomes the last cell, so the next frame compares the new cell
			// against it.
			lastRow = row;
			lastColumn = column;
			previousTarget = target;
			target = trains.get(0).lastTarget;
			row = trains.get(0).lastRow;
			column = trains.get(0).lastCol;

		}

		// Nothing is drawn once the level is won or before any sprite has moved.
		if (!(TrackScreen.levelWon) && moved)
			sprite.draw(spriteBatch);

	}

}
