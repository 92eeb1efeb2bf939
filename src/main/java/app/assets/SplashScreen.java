package app.assets;

import b.a.a.o;
import b.a.a.t.m;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.l;

public class SplashScreen implements o {

	private b.a.a.p.e camera;
	private l batch;
	private k logoSprite;
	private m splashTexture;

	GameHub game;

	public SplashScreen(GameHub game) {// **********************************

		this.game = game;

		camera = new b.a.a.p.e();

		new Assets(camera);
		
		Assets.unloadTextures();

	}//**********************************************************************

	@Override
	public void a() {
	}

	@Override
	public void a(float delta) {

		// Clears the screen with the "white" color
		b.a.a.g.g.a(1, 1, 1, 1);
		b.a.a.g.g.s(16384);

		batch.a();
		logoSprite.a(batch);
		batch.b();

		// Stays on the splash until camera.r() is true; then the loaded assets are fetched, then
		// set up, before TrackScreen replaces this screen.
		if (camera.r()) {
			Assets.loadTextures();
			
			
			Assets.loadFonts();
			
			((b.a.a.f) b.a.a.g.a.l()).a(new TrackScreen(game));
		}
	}

	@Override
	public void a(int width, int height) {
	}

	@Override
	public void b() {
	}

	@Override
	public void l() {// *****************************************************
		// batch is created only here, so this must run before a(float) uses it.
		batch = new l();

		splashTexture = new m("logo.png");

		logoSprite = new k(splashTexture);
		logoSprite.c(b.a.a.g.b.getWidth(), b.a.a.g.b.getHeight());

	}// **********************************************************************

	@Override
	public void m() {
		batch.c();
		splashTexture.c();
	}
}
