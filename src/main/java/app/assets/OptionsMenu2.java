package app.assets;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.Rectangle;

public class OptionsMenu2 {

	public static int soundToggleY = 600, musicToggleY = 510, titleX = -100, bannerY = -100;

	public void onTouch(float xPos, float yPos) {// *************************
		// ON TOUCH

		if ((new Rectangle(480, musicToggleY, Assets.on.x(),
				Assets.on.v())).contains(xPos, yPos)) {// Music On
			// Off Toggle

			if (TrackScreen.musicEnabled) {

				TrackScreen.musicEnabled = false;
				Assets.mainMusic.a(false);
				Assets.mainMusic.a();

			} else {

				TrackScreen.musicEnabled = true;
				Assets.mainMusic.a(true);
				Assets.mainMusic.e();
			}
			if (TrackScreen.soundEnabled) {
				Assets.clickSound.d();
				Assets.clickSound.e();
			}
		}

		if ((new Rectangle(480, soundToggleY, Assets.on
				.x(), Assets.on.v())).contains(xPos, yPos)) {// Sound On
			// Off Toggle

			if (TrackScreen.soundEnabled) {

				TrackScreen.soundEnabled = false;

			} else {

				TrackScreen.soundEnabled = true;

			}
			// Checked after the flip, so turning sound off is silent and turning it on clicks.
			if (TrackScreen.soundEnabled) {
				Assets.clickSound.d();
				Assets.clickSound.e();
			}
		}

		if ((new Rectangle(55,
				200, 65, 75)).contains(xPos, yPos)) {// Close
			// Menu

			if (TrackScreen.soundEnabled) {
				Assets.clickSound.d();
				Assets.clickSound.e();

			}

			// if game has not started show the main menu
			if (!(TrackScreen.inGame)) {
				TrackScreen.showMainMenu = true;
			}

			TrackScreen.showSettings = false;

			// Starting offsets again, so the next opening replays the slide-in.
			soundToggleY = 600;
			musicToggleY = 510;
			titleX = -100;
			bannerY = -100;

		}

	}

	public void draw(l spriteBatch) {// **********************************
		// DRAW

		spriteBatch.a(Assets.bg, 0, 0);
		spriteBatch.a(Assets.trainPath, 0, 320);

		MainMenu.drawTrain(spriteBatch);

		// Each part steps slideStep per frame until it passes its bound, so it can overshoot: with
		// slideStep 30, bannerY runs -100, -70 … 80, 110 and stops at 110.
		if (bannerY < 100) {
			bannerY += TrackScreen.slideStep;

		}

		spriteBatch.a(Assets.backButton, 220, bannerY);

		if (soundToggleY > 235) {
			soundToggleY -= TrackScreen.slideStep;
		}

		if (musicToggleY > 140) {
			musicToggleY -= TrackScreen.slideStep;
		}

		// The image at soundToggleY shows soundEnabled, matching the flag its hit area in onTouch
		// flips.
		if (TrackScreen.soundEnabled) {
			spriteBatch.a(Assets.on, 480, soundToggleY);
		} else {
			spriteBatch.a(Assets.off, 480, soundToggleY);
		}

		if (TrackScreen.musicEnabled) {

			spriteBatch.a(Assets.on, 480, musicToggleY);

		} else {
			spriteBatch.a(Assets.off, 480, musicToggleY);

		}

		if (titleX < 50) {
			titleX += TrackScreen.slideStep;
		}

		spriteBatch.a(Assets.backPanel, titleX, 180);

	}// *******************************************************************

}
