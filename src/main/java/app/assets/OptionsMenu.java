package app.assets;

import com.badlogic.gdx.graphics.g2d.l;

public class OptionsMenu
{
	public boolean active = false;
	private boolean choiceOne;

	private boolean choiceTwo;

	private int slide;
	/**
	 * Each tap clears the other choice, so only the last one tapped is kept.
	 */
	public void handleTouch(float x, float y)
	{

		if (new com.badlogic.gdx.math.Rectangle(221, 180, 150, 140).contains(x, y))
		{
			choiceTwo = false;
			active = true;
			choiceOne = true;

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}
		}

		if (new com.badlogic.gdx.math.Rectangle(470, 180, 150, 140).contains(x, y))
		{

			choiceOne = false;
			active = true;
			choiceTwo = true;

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}
		}
	}

	public void render(l batch)
	{

		if (!active)
		{
			if ( slide < 800)
			{
				slide += TrackScreen.cellSize;
			}
		}

		if (active)
		{
			// Choices run only once slide is below zero, after the panel has slid fully away.
			if (slide >= 0)
			{
				slide -= TrackScreen.cellSize;
			} else
			{

				if (choiceOne)
				{
					TrackScreen.showLevelSelect = true;
					TrackScreen.inGame = false;
					TrackScreen.musicPending = true;
					TrackScreen.showCompletion = false;

					choiceOne = false;

					GameHub.saveLevelData();
					GameHub.loadLevelData();

				}

				// The retry path clears the won and failed state and stays in the game.
				if (choiceTwo)
				{

					TrackScreen.levelWon = false;
					TrackScreen.musicPending = true;
					// Expects at least one train in trainsA; an empty list throws here.
					TrackScreen.trainsA.get(0).blocked = false;
					TrackScreen.inGame = true;

					choiceTwo = false;

					GameHub.saveLevelData();
					GameHub.loadLevelData();

				}

				// Clearing active and slide restarts the slide-in on the next frame.
				active = false;
				slide = 0;
				TrackScreen.levelStarted = false;
			}
		}

		batch.a(Assets.failed, slide - 800, 0);

	}

}
