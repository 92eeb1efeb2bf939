/*
 * Draws a menu backdrop with a six-car train looping across it, a bobbing offset, a title that
 * slides in by panelY and a button panel that slides in by slideY, and routes taps into static
 * state of TrackScreen, GameHub, ModeSelectScreen and OptionsMenu2. Some taps act at once; start
 * and options only set leaving and a choice flag, and render slides both panels out, then hands
 * over to mode select or settings once slideY is back at 1200. Train and bob state is static, so
 * it carries across instances.
 */
package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.l;

public class MainMenu
{
	/**
	 * These are static, so train and bob state carry across MainMenu instances. The starting
	 * offsets are 70 apart.
	 */
	private static int carX1 = -150;
	private static int carX2 = -220;
	private static int carX3 = -290;
	private static int carX4 = -360;
	private static int carX5 = -430;
	private static int carX6 = -500;
	/**
	 * After bobTimer passes 100 frames, bobOffset climbs from 0 to 20 and back in steps of 0.5,
	 * about 40 frames each way, and then bobTimer restarts from zero.
	 */
	private static float bobOffset = 0f;
	private static boolean bobDown = false;
	private static int bobTimer = 0; // simple frame counter
	private static int frameIndex = 0;
	public static String linkUrl;

	/**
	 * slideY starts at 1200 and moves by slideStep per frame until it is 300 or less.
	 */
	public MainMenu(GameHub game)
	{
		new ExitMenu();
		leaving = false;
		optionsChosen = false;
		slideY = 1200;
	}

	public static void drawTrain(l batch)
	{
		// Each position wraps as soon as it equals its limit, so the limit is never used. Every
		// car spans 1350 steps, such as -150 to 1200, which keeps the 70 spacing.
		if (carX1 <= 1200) carX1++;
		if (carX1 == 1200) carX1 = -150;
		if (carX2 <= 1130) carX2++;
		if (carX2 == 1130) carX2 = -220;
		if (carX3 <= 1060) carX3++;
		if (carX3 == 1060) carX3 = -290;
		if (carX4 <= 990) carX4++;
		if (carX4 == 990) carX4 = -360;
		if (carX5 <= 920) carX5++;
		if (carX5 == 920) carX5 = -430;
		if (carX6 <= 850) carX6++;
		if (carX6 == 850) carX6 = -500;

		// Counts 0 to 6 and back to 0, so whiteFogFrames needs at least seven entries.
		if (frameIndex < 6)
		{
			frameIndex++;
		} else
		{
			frameIndex = 0;
		}
		batch.a(Assets.train, carX1, 403);
		batch.a(Assets.trainBox, carX2, 403);
		batch.a(Assets.trainBox2, carX3, 403);
		batch.a(Assets.trainBox, carX4, 403);
		batch.a(Assets.trainBox, carX5, 403);
		batch.a(Assets.trainBox2, carX6, 403);

		// The fog uses carX1, so it moves and wraps with the first car.
		batch.a(Assets.whiteFogFrames[frameIndex], carX1, 403f);
	}

	public void handleTouch(float x, float y)
	{
		// Start only flags the choice; the switch to mode select waits for render's slide-out,
		// while ModeSelectScreen gets its panel start positions now.
		if (new com.badlogic.gdx.math.Rectangle(290, 230, 250, 70).contains(x, y))
		{

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}

			leaving = true;
			startChosen = true;
			ModeSelectScreen.panelX = 810;
			ModeSelectScreen.panelY = 800;
		}

		else

		if (new com.badlogic.gdx.math.Rectangle(290, 140, 250, 70)
				.contains(x, y))
		{

			// Raises level to currentLevel when lower, so with level 3 and currentLevel 7 play
			// starts at 7, while level 9 stays 9.
			if (GameHub.currentLevel >= TrackScreen.level) TrackScreen.level = GameHub.currentLevel;

			TrackScreen.showLocked = false;
			TrackScreen.inGame = true;
			TrackScreen.showMainMenu = false;
			TrackScreen.showModeSelect = false;
			TrackScreen.musicPending = true;

			// With neither desert nor ice chosen, water is turned on so one background flag is
			// set.
			if (!GameHub.desertBgEnabled
					&& !GameHub.iceBgEnabled)
			{
				ModeSelectScreen.waterMode = true;
				GameHub.waterBgEnabled = ModeSelectScreen.waterMode;
			}

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}

		}

		else if (new com.badlogic.gdx.math.Rectangle(715, 280, 80, 70)
				.contains(x, y))
		{

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}
			leaving = true;
			optionsChosen = true;
			// These returns skip the settings reset at the end of the method.
			return;

		} else if (new com.badlogic.gdx.math.Rectangle(715, 135, 80, 70)
				.contains(x, y))
		{

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}

			GameHub.shareGame();
			return;

		} else if (new com.badlogic.gdx.math.Rectangle(15, 280, 80, 70)
				.contains(x, y))
		{
			return;
		} else if (new com.badlogic.gdx.math.Rectangle(15, 135, 80, 70)
				.contains(x, y))
		{

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}

				Gdx.f.a(linkUrl);
			return;
		} else
		{
			// A tap outside every rectangle changes nothing.
			return;
		}

		// only the first two buttons reset the settings panel
		TrackScreen.showSettings = false;
		OptionsMenu2.soundToggleY = 600;
		OptionsMenu2.musicToggleY = 510;
		OptionsMenu2.titleX = -100;
		OptionsMenu2.bannerY = -100;

	}
	/**
	 * Each new instance starts panelY at 0, so the title begins offset by -500 from where it
	 * rests.
	 */
	private int panelY;
	private boolean startChosen;
	private boolean leaving;
	private boolean optionsChosen;
	private int slideY;
	public void render(l batch)
	{

		batch.a(Assets.bg, 0, 0);
		batch.a(Assets.trainPath, 0, 320);
		drawTrain(batch);

		bobTimer++;

		if (bobTimer > 100)
		{
			if (!bobDown)
			{
				if (bobOffset < 20) bobOffset += 0.5f; // speed of bob
				else bobDown = true;
			}


			if (bobDown)
			{
				if (bobOffset > 0) bobOffset -= 0.5f; // speed of bob
				else
				{
					bobDown = false;
					bobTimer = 0;
				}
			}
		}

		if (!leaving)
		{
			// Stops at the first value of at least 500, which puts the title at y 40 or a little
			// above.
			if ( panelY < 500)
			{
				panelY += TrackScreen.slideStep;
			}

			if ( slideY > 300)
			{
				slideY -= TrackScreen.slideStep;
			}
		}

		// Actions wait for slideY to reach 1200; panelY is not checked.
		if (leaving)
		{
			if ( panelY > 0)
			{
				panelY -= TrackScreen.slideStep;
			}

			if ( slideY < 1200)
			{
				slideY += TrackScreen.slideStep;
			} else
			{

				// Clearing leaving here means the next render slides the panels in again from
				// slideY 1200.
				if (startChosen)
				{
					TrackScreen.showMainMenu = false;
					TrackScreen.showModeSelect = true;
					startChosen = false;
					leaving = false;
				}

				if (optionsChosen)
				{
					TrackScreen.showMainMenu = false;
					TrackScreen.showSettings = true;
					optionsChosen = false;
					leaving = false;
				}
			}
		}

		// At panelY 500 the title sits at y 40; at 0 it sits at y -460.
		batch.a(Assets.name, 0, panelY - 500 + 40);

		batch.a(Assets.rateIt, 15, panelY - 500 + 85 + 40, Assets.rateIt.x() / 2, Assets.rateIt.v() / 2, Assets.rateIt.x(), Assets.rateIt.v(), 1, 1, bobOffset, 0, 0, Assets.rateIt.x(), Assets.rateIt.v(), false, false);

		batch.a(Assets.desertBg, 220, slideY);

	}

}
