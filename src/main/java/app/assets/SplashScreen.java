/*
 * Startup screen: the constructor creates an AssetManager, builds Assets around it and queues the
 * assets. Each a(float) frame draws the logo, and once assetManager.r() returns true it fetches
 * textures and fonts and hands a new TrackScreen, built on the same GameHub, to Gdx.a.l().
 */
package app.assets;

import b.a.a.o;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.l;

public class SplashScreen implements o {

	private AssetManager assetManager;
	private l batch;
	private Sprite logoSprite;
	private Texture splashTexture;

	GameHub game;

	public SplashScreen(GameHub game) {// **********************************

		this.game = game;

		assetManager = new AssetManager();

		new Assets(assetManager);
		
		Assets.queueAssets();

	}//**********************************************************************

	@Override
	public void a() {
	}

	@Override
	public void a(float delta) {

		// Clears the screen with the "white" color
		Gdx.g.a(1, 1, 1, 1);
		Gdx.g.s(16384);

		batch.a();
		logoSprite.draw(batch);
		batch.b();

		// Stays on the splash until assetManager.r() is true; then the loaded assets are fetched,
		// then set up, before TrackScreen replaces this screen.
		if (assetManager.r()) {
			Assets.loadTextures();
			
			
			Assets.loadFonts();
			
			((b.a.a.f) Gdx.a.l()).a(new TrackScreen(game));
		}
	}

	@Override
	public void a(int width, int height) {
	}

	@Override
	public void b() {
	}

	/**
	 * Creates the batch and logo sprite that a(float) draws with, so this must run before the
	 * first a(float) frame.
	 */
	@Override
	public void l() {// *****************************************************
		batch = new l();

		splashTexture = new Texture("logo.png");

		logoSprite = new Sprite(splashTexture);
		logoSprite.c(Gdx.b.getWidth(), Gdx.b.getHeight());

	}// **********************************************************************

	@Override
	public void m() {
		batch.c();
		splashTexture.c();
	}
}
