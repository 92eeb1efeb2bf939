/*
 * Results panel that slides in after a level and offers two buttons whose effect depends on
 * adReady. Either button sets selected, which makes draw slide the panel back out and then hide
 * the menu. When an ad is ready, the second button also starts it and advances the level.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.Rectangle;

public class ResultMenu {

	/**
	 * The panel is drawn at scrollX - 600, so a scrollX of 800 puts it at 200.
	 */
	public static int scrollX;

	public static boolean adReady;
	public static boolean selected;

	public void onTouch(float xPos, float yPos) {
		// Both branches use the same two button areas; only the branch without a ready ad asks
		// for one.
		if (adReady) {

			if (new Rectangle(240, 115,
					120, 80).contains(xPos, yPos)) {// Continue
																				// Button

				selected = true;

				if (TrackScreen.soundEnabled) {

					Assets.clickSound.d();

					Assets.clickSound.e();

				}

			} else if (new Rectangle(400, 115,
					120, 80).contains(xPos, yPos)) {// Next Level Button
				selected = true;

				if (TrackScreen.soundEnabled) {

					Assets.clickSound.d();

					Assets.clickSound.e();

				}

				GameHub.startRewardedAd();

				TrackScreen.musicPending = true;

				TrackScreen.inGame = true;

				// increment level counter
				TrackScreen.level++;

				// Unlocks only when the new level is one past currentLevel: going from 4 to 5 with
				// currentLevel 4 makes it 5, while replaying 2 to 3 leaves it unchanged.
				if (TrackScreen.level == (GameHub.currentLevel + 1)) {
					GameHub.currentLevel = GameHub.currentLevel + 1;
				}

				GameHub.saveLevelData();

				GameHub.loadLevelData();

			}

		} else {
			if (new Rectangle(240, 115,
					120, 80).contains(xPos, yPos)) {// Continue
				// Button

				selected = true;

				if (TrackScreen.soundEnabled) {

					Assets.clickSound.d();

					Assets.clickSound.e();

				}

			} else if (new Rectangle(400, 115,
					120, 80).contains(xPos, yPos)) { // ok
				// button close
				// results menu

				selected = true;

				if (TrackScreen.soundEnabled) {

					Assets.clickSound.d();

					Assets.clickSound.e();

				}

			} else {
				// Taps outside both buttons skip checkRewardedAd.
				return;
			}

			GameHub.checkRewardedAd();

		}
	}

	public void draw(l spriteBatch) {
		if (!selected) {
			if (scrollX < 800) {
				scrollX += TrackScreen.slideStep;
			}
		}
		if (selected) {

			// The panel keeps sliding while scrollX is non-negative. It then pins at 0, hides the
			// menu and clears selected so the next showing slides in again.
			if (scrollX >= 0) {
				scrollX -= TrackScreen.slideStep;
			} else {
				scrollX = 0;
				TrackScreen.showMenu = false;
				selected = false;
			}

		}
		spriteBatch.a(Assets.exit1, 0, 0);
		spriteBatch.a((adReady) ? Assets.showAds : Assets.noAds,
				(scrollX - 600), 100);

	}

}
