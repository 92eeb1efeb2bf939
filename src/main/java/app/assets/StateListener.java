package app.assets;

/**
 * Four lifecycle callbacks an implementer provides: start, pause, resume and finish.
 */
public interface StateListener {
	   public void checkRewardedAd();
	   public void onPause2();
	   public void onResume2();
	   public void onFinish();
	}
