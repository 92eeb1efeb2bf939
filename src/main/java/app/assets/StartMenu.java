/*
 * Four-button panel that slides in, then on a tap slides out and moves to the main menu, the next
 * level, a replay or settings; a fifth button calls GameHub.shareGame at once. handleTouch only
 * sets active and a choice flag, and render acts once slide drops below zero, advancing
 * TrackScreen.level and unlocking GameHub.currentLevel where needed before saving and reloading
 * level data.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.l;

public class StartMenu
{
	private boolean menuChosen;
	private boolean replayChosen;
	public int slide;
	public boolean active;

	public void handleTouch(float x, float y)
	{

		// The rectangles do not overlap, so one tap sets at most one flag, but taps during the
		// slide-out can set more, and handleTouch never clears any.
		if (new com.badlogic.gdx.math.Rectangle(140, 180, 150, 140).contains(x, y))
		{
			active = true;
			this.menuChosen = true;

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}
		}

		if (new com.badlogic.gdx.math.Rectangle(330, 180, 150, 140).contains(x, y))
		{

			active = true;
			this.replayChosen = true;

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}
		}

		if (new com.badlogic.gdx.math.Rectangle(530, 180, 150, 140).contains(x, y))
		{


			active = true;
			this.nextChosen = true;

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}

		}

		if (new com.badlogic.gdx.math.Rectangle(720, 270, 70, 70).contains(x, y))
		{


			active = true;
			this.settingsChosen = true;

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}

		}

		// Share does not set active, so it runs at once with no slide-out.
		if (new com.badlogic.gdx.math.Rectangle(720, 150, 70, 70).contains(x, y))
		{

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}

			GameHub.shareGame();
		}

	}
	private boolean nextChosen;
	private boolean settingsChosen;

	public void render(l batch)
	{

		if (!active)
		{
			// Grows by slideStep per frame and stops at the first value of at least 800, where the
			// offset slide - 800 reaches zero or more.
			if ( slide < 800)
			{
				slide += TrackScreen.slideStep;
			}
		}

		if (active)
		{
			if (slide >= 0)
			{
				slide -= TrackScreen.slideStep;
			} else
			{


				// In one pass only the first set flag, in the order menuChosen, nextChosen, replayChosen,
				// settingsChosen, is acted on.
				if (menuChosen)
				{
					GameHub.showInterstitial();
					TrackScreen.showMainMenu = true;
					TrackScreen.inGame = false;
					TrackScreen.musicPending = true;
					TrackScreen.showCompletion = false;

					// Incremented before the unlock check, as the next-level choice does. With
					// level 4 and currentLevel 4, both become 5.
					TrackScreen.level++;
					if (TrackScreen.level == GameHub.currentLevel + 1)
					{
						GameHub.currentLevel++;
					}

					GameHub.saveLevelData();
					GameHub.loadLevelData();

					menuChosen = false;
				}

				else
				{
					if (this.nextChosen)
					{

						TrackScreen.showCompletion = false;
						TrackScreen.musicPending = true;
						TrackScreen.inGame = true;

						this.nextChosen = false;


						TrackScreen.level++;

						GameHub.showInterstitial();

						// Set only on the next path, when level 110 becomes 111.
						if (TrackScreen.level == 111)
						{
							TrackScreen.showRateButton = true;
						}

						// Unlocks only from the newest level: level 4 going to 5 with currentLevel
						// 4 raises it to 5, while replaying level 2 to 3 leaves 4 alone.
						if (TrackScreen.level == GameHub.currentLevel + 1)
						{
							GameHub.currentLevel++;
						}

						GameHub.saveLevelData();
						GameHub.loadLevelData();
					} else
					{
						// Replay leaves level unchanged.
						if (this.replayChosen)
						{

							TrackScreen.showCompletion = false;
							TrackScreen.musicPending = true;
							TrackScreen.inGame = true;

							this.replayChosen = false;

							GameHub.showInterstitial();

							GameHub.saveLevelData();
							GameHub.loadLevelData();

						} else
						{
							// Settings only raises showSettings; showCompletion and inGame keep
							// their values.
							if (this.settingsChosen)
							{

								TrackScreen.showSettings = true;

								this.settingsChosen = false;
							}
						}
					}
				}

				slide = 0;
				active = false;

				// Reached after every choice, settings included.
				TrackScreen.levelStarted = false;
			}
		}

		// At slide 800 the x offset is 0; at slide 0 it is -800.
		batch.a(Assets.levelComplete, slide - 800, 70);


	}

}
