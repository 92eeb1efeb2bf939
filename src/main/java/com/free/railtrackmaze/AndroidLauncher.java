/*
 * Android activity that hosts the game view with a banner along the bottom and answers the game's
 * StateListener calls. onCreate builds the ad objects, the share link and the layout, and the
 * other methods use those fields, so none may run before it. Ad work the game asks for is posted
 * to the UI thread, and results come back through static flags such as ResultMenu.adReady, while
 * the back key sets TrackScreen's static screen flags.
 */
package com.free.railtrackmaze;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.assets.GameHub;
import app.assets.MainMenu;
import app.assets.ResultMenu;
import app.assets.StateListener;
import app.assets.TrackScreen;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import com.google.android.gms.ads.d0.b_2;
import com.google.android.gms.ads.d0.c;
import com.google.android.gms.ads.d0.d;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.o;

public class AndroidLauncher extends AndroidApplication implements StateListener, d {

	/**
	 * Static and dereferenced without a null check, so createInterstitial must assign it before
	 * any load or show.
	 */
	private static l interstitialAd;
	c rewardedVideoAd;

	public static String shareUrl;
	private void loadInterstitial() {
		if (!interstitialAd.b()) {
			e adRequest = new e.a_2()
					.a();

			interstitialAd.a(adRequest);
		}
	}

	private void createInterstitial() {
		// Create the InterstitialAd and set the adUnitId.
		interstitialAd = new l(this);
		interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");

		e adRequest = new e.a_2()
				.a();
		interstitialAd.a(adRequest);
	}

	private void showOrLoadInterstitial() {
		// The check and the show-or-reload run on the UI thread, whatever thread calls this
		// method.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
					if (interstitialAd.b()) {
						interstitialAd.c();
					} else {
						loadInterstitial();
					}
				}

		});
	}

	void loadRewardedAd()
	{
		rewardedVideoAd.a("YOUR_REWARDED_AD_UNIT_ID",
				new e.a_2().a());
	}

	void showRewardedAd()
	{

		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if(rewardedVideoAd.H()) {
					rewardedVideoAd.l();
					// Cleared right after l(), so adReady stays false until checkRewardedAd sees
					// H() true again.
					ResultMenu.adReady = false;
				}

			}

		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are forwarded to rewardedVideoAd, which onCreate must already have set.
		rewardedVideoAd.a();
	}
	@Override
	protected void onResume() {
		super.onResume();
		rewardedVideoAd.b();
	}

	@Override
	public void Q() {
		// Reached through d, because onCreate passes this activity to rewardedVideoAd.a; it starts
		// the next rewarded load.
		loadRewardedAd();
	}

	@Override
	public void S() {

	}

	@Override
	public void T() {

	}

	@Override
	public void Z() {


	}

	@Override
	public void a(int i) {

	}

	@Override
	public void a(b_2 rewardItem) {

	}





	@Override
	public void checkRewardedAd() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Either reports readiness through ResultMenu.adReady or, when H() is false,
				// requests a load with the same unit id as loadRewardedAd and leaves adReady as it
				// was.
				if(rewardedVideoAd.H()) {
					ResultMenu.adReady = true;
				}
				else {
					rewardedVideoAd.a("YOUR_REWARDED_AD_UNIT_ID",
							new e.a_2().a());
				}
			}

		});
	}

	@Override
	public void h() {

	}

	@Override
	public void i() {

	}

	@Override
	public void startRewardedAd() {
		showRewardedAd();
	}

	@Override
	public void shareGame() {
		 Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
            startActivity(Intent.createChooser(shareIntent, "Share via"));

	}

	@Override
	public void showInterstitial() {

			showOrLoadInterstitial();

	}

	// Back steps through the game screens instead of closing the activity
	@Override
	public void onBackPressed() {

		// The checks run in this order, so inGame wins over every other flag; apart from clearing
		// inGame, flags are only set, and with none set the key does nothing.
		if(TrackScreen.inGame)
		{
			TrackScreen.showMainMenu = true;
			TrackScreen.inGame = false;
		}
		else if(TrackScreen.showMainMenu)
		{
			TrackScreen.showExitPanel = true;

		}
		else if(TrackScreen.showSettings || TrackScreen.showModeSelect)
		{
			TrackScreen.showMainMenu = true;
		}
		else if(TrackScreen.showLocked)
		{
			TrackScreen.showModeSelect = true;
		}

	}




	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);



		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		shareUrl = "https://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName();
		MainMenu.linkUrl = "https://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName();

		RelativeLayout layout = new RelativeLayout(this);
		// requestWindowFeature has to come before the setContentView call at the end of this
		// method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


		o.a(this, new com.google.android.gms.ads.a0.c() {
			@Override
			public void a(com.google.android.gms.ads.a0.b_2 status){
			}
		});
		h adView = new h(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(f.g);
		adView.a(new e.a_2().a());
		createInterstitial();

		// Whenever this listener's a() runs, a new request is made on interstitialAd.
		interstitialAd.a(new com.google.android.gms.ads.c(){
			@Override
			public void a() {
				interstitialAd.a(new e.a_2().a());
			}
		});

		// The activity registers itself as the listener before the first rewarded load starts.
		rewardedVideoAd = o.a(this);
		rewardedVideoAd.a(this);
		loadRewardedAd();

		// The game view is added first and the banner second, so the banner is drawn over the
		// bottom of the game view rather than shrinking it.
		layout.addView(initializeForView(new GameHub(this), config));

		RelativeLayout.LayoutParams adParams =
				new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);

		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(adView, adParams);

		setContentView(layout);

	}




}
