package app.assets;

/**
 * What the game asks of the platform that starts it: rewarded and interstitial ads, and sharing.
 */
public interface StateListener {
	   public void checkRewardedAd();
	   public void startRewardedAd();
	   public void shareGame();
	   public void showInterstitial();
	}
