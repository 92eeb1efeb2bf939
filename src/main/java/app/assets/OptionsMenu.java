/*
 * Two-button panel that slides in, and on a tap slides out and then either returns to the main
 * menu or restarts play, saving and reloading level data in both cases.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.l;

public class OptionsMenu
{
	public boolean active = false;
	private boolean menuChosen;

	private boolean retryChosen;

	private int slide;
	public void handleTouch(float x, float y)
	{

		// Each button sets its own flag and clears the other, so the last tap before the slide-out
		// ends decides.
		if (new com.badlogic.gdx.math.Rectangle(221, 180, 150, 140).contains(x, y))
		{
			retryChosen = false;
			active = true;
			menuChosen = true;

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}
		}

		if (new com.badlogic.gdx.math.Rectangle(470, 180, 150, 140).contains(x, y))
		{

			menuChosen = false;
			active = true;
			retryChosen = true;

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
				slide += TrackScreen.slideStep;
			}
		}

		if (active)
		{
			// Actions wait until slide drops below zero.
			if (slide >= 0)
			{
				slide -= TrackScreen.slideStep;
			} else
			{

				if (menuChosen)
				{
					TrackScreen.showMainMenu = true;
					TrackScreen.inGame = false;
					TrackScreen.musicPending = true;
					TrackScreen.showCompletion = false;

					menuChosen = false;

					GameHub.saveLevelData();
					GameHub.loadLevelData();

				}

				if (retryChosen)
				{

					TrackScreen.levelWon = false;
					TrackScreen.musicPending = true;
					// Expects at least one train in trains; an empty list throws here.
					TrackScreen.trains.get(0).blocked = false;
					TrackScreen.inGame = true;

					retryChosen = false;

					GameHub.saveLevelData();
					GameHub.loadLevelData();

				}

				// Resetting slide to 0 lets the panel slide in again from offset -800 on the next
				// frame.
				active = false;
				slide = 0;
				TrackScreen.levelStarted = false;
			}
		}

		batch.a(Assets.failed, slide - 800, 0);

	}

}
