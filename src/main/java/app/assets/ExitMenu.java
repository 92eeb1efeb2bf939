package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.l;

public class ExitMenu
{
	private boolean exiting;
	private boolean yesChosen;

	public ExitMenu()
	{
	}

	/**
	 * The two taps set noChosen and yesChosen opposite to each other, and render acts on them after
	 * the slide-out.
	 */
	public void handleTouch(float x, float y)
	{
		if (new com.badlogic.gdx.math.Rectangle(145, 155, 150, 145).contains(x, y))
		{
			noChosen = false;
			exiting = true;
			yesChosen = true;

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}
		}

		if (new com.badlogic.gdx.math.Rectangle(480, 155, 150, 145).contains(x, y))
		{
			yesChosen = false;
			exiting = true;
			noChosen = true;

			if (TrackScreen.soundEnabled)
			{
				Assets.clickSound.d();
				Assets.clickSound.e();
			}
		}
	}

	private boolean noChosen;
	private int slide;

	public void render(l batch)
	{

		// Grows by slideStep per frame until it reaches at least 800, and only shrinks while
		// exiting.
		if (!exiting)
		{
			if ( slide < 800)
			{
				slide += TrackScreen.slideStep;
			}
		}

		if (exiting)
		{
			if (slide >= 0)
			{
				slide -= TrackScreen.slideStep;
			} else
			{

				if (noChosen)
				{

					noChosen = false;
					TrackScreen.showMainMenu = true;

					TrackScreen.showExitPanel = false;

				}

				if (yesChosen)
				{

					TrackScreen.showExitPanel = false;
					GameHub.saveLevelData();
					GameHub.loadLevelData();

					// finalize is declared to throw Throwable, so the call needs this catch to
					// compile.
					try
					{
						Gdx.a.j();
						System.exit(0);
						finalize();
					} catch (Throwable ex)
					{
					}
				}
				slide = 0;

				exiting = false;
			}
		}

		batch.a(Assets.exit1, 0, 0);
		// The offset slide - 810 gives -10 once slide has stopped at 800.
		batch.a(Assets.exit, slide - 810, 0);

	}

}
