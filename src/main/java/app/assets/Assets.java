/*
 * Holds the game's textures, atlas regions, fonts, sounds and music in public static fields, so
 * any screen can draw or play them without passing references around. The constructor stores one
 * AssetManager in a static field. queueAssets hands that manager a list of paths, each paired with
 * a class. loadTextures later passes the same paths and classes to the manager again, writes each
 * result into a field, and runs most images through a linear-filter helper. loadFonts is separate:
 * it builds every font from a FreeTypeFontGenerator and never touches the manager. The static
 * fields stay null until the load method that fills them has run, so readers must wait for it.
 */
package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

/**
 * Only static members hold data. An instance exists just to run the constructor, which sets the
 * shared manager.
 */
public class Assets {
	/**
	 * Private, so outside code can replace it only by constructing another Assets.
	 */
	private static AssetManager assetManager;
	/**
	 * Every field in this list is assigned by loadTextures from one path. Adding a field here
	 * means adding its path in both loadTextures and queueAssets.
	 */
	public static Texture simpleTrack, curveTrack, simpleTrack1,curveTrack1,curveTrack2,curveTrack18,curveTrack3,doubleTrack1,
	doubleTrack3,doubleTrack4,train, plain,name,level,level1,level2,backButton,levelLock,unlock,tunnel1,tunnel2,
	tunnel3,tunnel4,trainBox,trainBox2,waterBg,exit,exit1,backPanel,rateIt,desertPlain,settings,on,off,
	levelComplete,failed,dialogBoxRail2,noAds,showAds,doubleTrack,textBox1, gameBg,desertBg,
	desertBgAlt, bg, trainPath, icePlain, bg1,	simplePlain, textBox,starting1,ending1,fourLine,curve10,mainMenu
	,speedUp,speedUp1,part,gameBg1,finish1,finish2,finish3,finish4,finish5,roto1,roto2,roto3,roto4,roto5,roto6,finish29;
	
	/**
	 * Filled only by loadFonts, which works without the asset manager. These stay null until that
	 * method runs, whatever the state of the textures.
	 */
	public static BitmapFont woodLookFont27, digitalFont25, woodLookFont30, candyFont28, candyFont32;
	/**
	 * Assigned at the end of loadTextures, after every image. A failure on an earlier image leaves
	 * these unset.
	 */
	public static Sound clickSound, bombSound;
	public static Music mainMusic,movingTrainMusic;
	public static Texture iceBg;
	public static TextureAtlas blastAtlas;
	/**
	 * The length is fixed at seven to match the regions s1 to s7 that loadTextures stores at
	 * indices 0 to 6. Adding an eighth frame without enlarging the array throws
	 * ArrayIndexOutOfBoundsException. The array itself exists from class load, but its slots are
	 * null until loadTextures runs.
	 */
	public static TextureRegion[] whiteFogFrames = new TextureRegion[7];
	public static TextureRegion blastRegion;
	/**
	 * Kept alongside the regions taken from it. whiteFogFrames are read through this atlas and
	 * blastRegion through blastAtlas, and each atlas is assigned before its regions.
	 */
	public static TextureAtlas whiteFogAtlas;
	
	/**
	 * Stores the manager in a static field that every static method here reads. Construct an
	 * Assets before calling loadTextures or queueAssets, or assetManager is still null and the
	 * first call throws NullPointerException. A second construction swaps the manager for all
	 * callers.
	 */
	public Assets(AssetManager assetManager) {
		Assets.assetManager = assetManager;
	}
	
	/**
	 * Reassigns every texture, atlas region and audio field from assetManager by path and class.
	 * Each path string here is repeated with the same class in queueAssets, so add or rename an
	 * asset in both places.
	 */
	public static void loadTextures(){
		// Runs top to bottom with no null or error checks. An exception from the manager or from a
		// filter call stops the method there, and every later field keeps its previous value.
		// Calling the method again reassigns all fields, repeating each filter call.
		dialogBoxRail2 = assetManager.a("dialogboxrail2.png", Texture.class);
		applyLinearFilter(dialogBoxRail2);
		noAds = assetManager.a("noads.png", Texture.class);
		applyLinearFilter(noAds);
		showAds = assetManager.a("showads.png", Texture.class);
		applyLinearFilter(showAds);
		
		
		// The atlas field must be set before the b calls below, since each of them goes through
		// whiteFogAtlas.
		whiteFogAtlas = assetManager.a("whitefog.pack", TextureAtlas.class);
		// Region names run one ahead of the index: frame sN lands at index N-1. For example, s4
		// goes to whiteFogFrames[3] and s7 to whiteFogFrames[6], the last slot.
		whiteFogFrames[0] = whiteFogAtlas.b("s1");
		applyLinearFilter(whiteFogFrames[0]);
		whiteFogFrames[1] = whiteFogAtlas.b("s2");
		applyLinearFilter(whiteFogFrames[1]);
		whiteFogFrames[2] = whiteFogAtlas.b("s3");
		applyLinearFilter(whiteFogFrames[2]);
		whiteFogFrames[3] = whiteFogAtlas.b("s4");
		applyLinearFilter(whiteFogFrames[3]);
		whiteFogFrames[4] = whiteFogAtlas.b("s5");
		applyLinearFilter(whiteFogFrames[4]);
		whiteFogFrames[5] = whiteFogAtlas.b("s6");
		applyLinearFilter(whiteFogFrames[5]);
		whiteFogFrames[6] = whiteFogAtlas.b("s7");
		applyLinearFilter(whiteFogFrames[6]);
		
		
		// Same atlas-then-region order as the fog frames, for the same reason: blastRegion is read
		// through blastAtlas.
		blastAtlas = assetManager.a("blastimg.pack", TextureAtlas.class);
		blastRegion = blastAtlas.b("blast");
		applyLinearFilter(blastRegion);
		
		
		finish1 = assetManager.a("finish1.png", Texture.class);
		applyLinearFilter(finish1);
		
		finish2 = assetManager.a("finish2.png", Texture.class);
		applyLinearFilter(finish2);
		
		finish3 = assetManager.a("finish3.png", Texture.class);
		applyLinearFilter(finish3);
		
		finish4 = assetManager.a("finish4.png", Texture.class);
		applyLinearFilter(finish4);
		
		finish5 = assetManager.a("finish5.png", Texture.class);
		applyLinearFilter(finish5);
		
		// Unlike the textures around them, exit1 and backPanel are stored without a call to
		// applyLinearFilter.
		exit1 = assetManager.a("exit1.png", Texture.class);
		
		backPanel = assetManager.a("backp.png", Texture.class);
		
		bg = assetManager.a("bg.png", Texture.class);
		applyLinearFilter(bg);
		
		roto1 = assetManager.a("roto1.png", Texture.class);
		applyLinearFilter(roto1);
		
		roto2 = assetManager.a("roto2.png", Texture.class);
		applyLinearFilter(roto2);
		
		roto3 = assetManager.a("roto3.png", Texture.class);
		applyLinearFilter(roto3);
		
		roto4 = assetManager.a("roto4.png", Texture.class);
		applyLinearFilter(roto4);
		
		roto5 = assetManager.a("roto5.png", Texture.class);
		applyLinearFilter(roto5);
		
		roto6 = assetManager.a("roto6.png", Texture.class);
		applyLinearFilter(roto6);
		
		finish29 = assetManager.a("finish29.png", Texture.class);
		applyLinearFilter(finish29);
		
		exit = assetManager.a("exit.png", Texture.class);
		applyLinearFilter(exit);
		
		textBox = assetManager.a("textbox.png", Texture.class);
		applyLinearFilter(textBox);
		
		textBox1 = assetManager.a("textbox1.png", Texture.class);
		applyLinearFilter(textBox1);
		
		failed = assetManager.a("failed.png", Texture.class);
		applyLinearFilter(failed);
		
		tunnel1 = assetManager.a("tunnel1.png", Texture.class);
		applyLinearFilter(tunnel1);
		
		tunnel2 = assetManager.a("tunnel2.png", Texture.class);
		applyLinearFilter(tunnel2);
		
		tunnel3 = assetManager.a("tunnel3.png", Texture.class);
		applyLinearFilter(tunnel3);
		
		tunnel4 = assetManager.a("tunnel4.png", Texture.class);
		applyLinearFilter(tunnel4);
		
		rateIt = assetManager.a("rateit.png", Texture.class);
		applyLinearFilter(rateIt);
		
		simplePlain = assetManager.a("simpleplain.png",Texture.class);
		applyLinearFilter(simplePlain);
		
		on = assetManager.a("on.png", Texture.class);
		applyLinearFilter(on);
		
		levelComplete = assetManager.a("levelcomplete.png", Texture.class);
		applyLinearFilter(levelComplete);
		
		off = assetManager.a("off.png", Texture.class);
		applyLinearFilter(off);
		
		settings = assetManager.a("settings.png", Texture.class);
		applyLinearFilter(settings);
		
		trainBox = assetManager.a("trainbox.png", Texture.class);
		applyLinearFilter(trainBox);
		
		trainBox2 = assetManager.a("trainbox2.png",Texture.class);
		applyLinearFilter(trainBox2);
		
		mainMenu = assetManager.a("mainmenu.png",Texture.class);
		applyLinearFilter(mainMenu);
		
		trainPath = assetManager.a("trainpath.png", Texture.class);
		applyLinearFilter(trainPath);
		
		waterBg = assetManager.a("waterbg.png", Texture.class);
		applyLinearFilter(waterBg);
		
		
		iceBg = assetManager.a("icebg.png", Texture.class);
		applyLinearFilter(iceBg);
		
		// desertBgAlt reads desbg.png while desertBg reads desertbg.png. The paths differ, so the
		// two fields get separate assets, and swapping the names swaps what is drawn.
		desertBgAlt = assetManager.a("desbg.png", Texture.class); 
		applyLinearFilter(desertBgAlt);
		
		desertBg = assetManager.a("desertbg.png", Texture.class);
		applyLinearFilter(desertBg);
		
		bg1 = assetManager.a("bg1.png", Texture.class);
		applyLinearFilter(bg1);
		
		name = assetManager.a("name.png",Texture.class);
		applyLinearFilter(name);
		
		desertPlain = assetManager.a("desplain.png",Texture.class);
		applyLinearFilter(desertPlain);
		
		level = assetManager.a("level.png", Texture.class);
		applyLinearFilter(level);
		
		level1 = assetManager.a("level1.png", Texture.class);
		applyLinearFilter(level1);
		
		level2 = assetManager.a("level2.png", Texture.class);
		applyLinearFilter(level2);
		
		backButton = assetManager.a("backbutton.png", Texture.class);
		applyLinearFilter(backButton);
		
		plain = assetManager.a("plain.png", Texture.class);
		applyLinearFilter(plain);
		
		icePlain = assetManager.a("iceplain.png",Texture.class);
		applyLinearFilter(icePlain);
		
		levelLock = assetManager.a("levellock.png",Texture.class);
		applyLinearFilter(levelLock);
		
		unlock = assetManager.a("unlock.png",Texture.class);
		applyLinearFilter(unlock);
		
		simpleTrack = assetManager.a("simpletrack.png", Texture.class);
		applyLinearFilter(simpleTrack);
		
		curveTrack = assetManager.a("curvetrack.png", Texture.class);
		applyLinearFilter(curveTrack);
		
		simpleTrack1 = assetManager.a("simpletrack1.png", Texture.class);
		applyLinearFilter(simpleTrack1);
		
		curveTrack1 = assetManager.a("curvetrack1.png", Texture.class);
		applyLinearFilter(curveTrack1);
		
		curveTrack2 = assetManager.a("curvetrack2.png", Texture.class);
		applyLinearFilter(curveTrack2);
		
		curveTrack18 = assetManager.a("curvetrack18.png", Texture.class);
		applyLinearFilter(curveTrack18);
		
		curveTrack3 = assetManager.a("curvetrack3.png", Texture.class);
		applyLinearFilter(curveTrack3);
		
		doubleTrack = assetManager.a("doubletrack.png", Texture.class);
		applyLinearFilter(doubleTrack);
		
		doubleTrack1 = assetManager.a("doubletrack1.png", Texture.class);
		applyLinearFilter(doubleTrack1);
		
		doubleTrack3 = assetManager.a("doubletrack3.png", Texture.class);
		applyLinearFilter(doubleTrack3);
		
		doubleTrack4 = assetManager.a("doubletrack4.png", Texture.class);
		applyLinearFilter(doubleTrack4);
		
		train = assetManager.a("train.png", Texture.class);
		applyLinearFilter(train);
		
		starting1 = assetManager.a("starting1.png", Texture.class);
		applyLinearFilter(starting1);
		
		ending1 = assetManager.a("ending1.png", Texture.class);
		applyLinearFilter(ending1);
		
		fourLine = assetManager.a("fourline.png", Texture.class);
		applyLinearFilter(fourLine);
		
		curve10 = assetManager.a("curve10.png", Texture.class);
		applyLinearFilter(curve10);
		
		speedUp = assetManager.a("speedup.png", Texture.class);
		applyLinearFilter(speedUp);
		
		speedUp1 = assetManager.a("speedup1.png", Texture.class);
		applyLinearFilter(speedUp1);
		
		part = assetManager.a("part.png", Texture.class);
		applyLinearFilter(part);
		
		gameBg = assetManager.a("gamebg.png", Texture.class);
		applyLinearFilter(gameBg);
		
		gameBg1 = assetManager.a("gamebg1.png",Texture.class);
		applyLinearFilter(gameBg1);
		
		// Audio gets no filter call. Each file is requested with the same Music or Sound class it
		// is paired with in queueAssets, so a change of class must be made in both places.
		mainMusic = assetManager.a("mainmusic.mp3", Music.class);
		clickSound = assetManager.a("click.mp3",Sound.class);
		bombSound = assetManager.a("bomb_fruit.ogg",Sound.class);
		
		movingTrainMusic = assetManager.a("movingtrain.mp3", Music.class);
	}

	/**
	 * Passes TextureFilter.Linear for both arguments of the texture's a call. This is the one
	 * place that sets the same choice for every plain texture loaded above.
	 */
	private static void applyLinearFilter(Texture texture) {
		texture.a(TextureFilter.Linear, TextureFilter.Linear);
	}
	/**
	 * Overload for atlas regions. It calls e on the region and then makes the same Linear, Linear
	 * call on what e returns, not on the region object itself.
	 */
	private static void applyLinearFilter(TextureRegion region) {
		region.e().a(TextureFilter.Linear, TextureFilter.Linear);
	}
	
	/**
	 * Builds five fonts straight from font files rather than through assetManager, so
	 * queueAssets never touches them.
	 */
	public static void loadFonts() {
		// Each of the five fonts follows the same steps: open a generator on a font file, fill a
		// fresh parameter object, build the font with a, then call c on that generator. Only after
		// that is the variable rebound to the next generator, so no generator is left referenced
		// once its font is made.
		FreeTypeFontGenerator fontGen = new FreeTypeFontGenerator(Gdx.e.b("WoodLook.ttf"));
		// A fresh FreeTypeFontParameter per font keeps one font's settings out of the next. The
		// candy fonts set d_3 rather than h, so a reused object would carry the previous h into
		// them.
		FreeTypeFontParameter params = new FreeTypeFontParameter();
		// The two WoodLook fonts differ only in this value and the color. This one uses 27 with
		// Color.B; the second uses 30 with Color.i. Each comes from its own new generator on the
		// same file.
		params.a = 27;
		params.g = 1.0f;
		params.h= Color.B;
		// The chained assignment gives y and then z the same TextureFilter.Linear value, matching
		// the filter applied to the loaded textures.
		params.z = params.y = TextureFilter.Linear;
		woodLookFont27 = fontGen.a(params);
		fontGen.c();
		
		// The digital font shares the settings of the larger WoodLook font apart from its file and
		// the value 25 given to a.
		fontGen = new FreeTypeFontGenerator(Gdx.e.b("digital-7.ttf"));
		params = new FreeTypeFontParameter();
		params.a = 25;
		params.g = 1.0f;
		params.h = Color.i;
		params.z = params.y = TextureFilter.Linear;
		digitalFont25 = fontGen.a(params);
		fontGen.c();
		
		fontGen = new FreeTypeFontGenerator(Gdx.e.b("WoodLook.ttf"));
		params = new FreeTypeFontParameter();
		params.a = 30;
		params.g = 1.0f;
		params.h = Color.i;
		params.z = params.y = TextureFilter.Linear;
		woodLookFont30 = fontGen.a(params);
		fontGen.c();
		
		// candyFont28 and candyFont32 differ only in the value given to a, 28 against 32. Both set
		// d_3 to Color.B and never assign h, so h keeps whatever a new parameter object starts
		// with.
		fontGen = new FreeTypeFontGenerator(Gdx.e.b("candystr.ttf"));
		params = new FreeTypeFontParameter();
		params.a = 28;
		params.g = 1.0f;
		params.d_3 = Color.B;
		params.z= params.y = TextureFilter.Linear;
		candyFont28 = fontGen.a(params);
		fontGen.c();
		
		fontGen = new FreeTypeFontGenerator(Gdx.e.b("candystr.ttf"));
		params = new FreeTypeFontParameter();
		params.a = 32;
		params.g = 1.0f;
		params.d_3 = Color.B;
		params.z = params.y = TextureFilter.Linear;
		candyFont32 = fontGen.a(params);
		fontGen.c();
	}
	
	/**
	 * Hands the manager every path with its class. The order here differs from the order in
	 * loadTextures, and neither method relies on positions, only on each path being paired with
	 * the same class in both. Any path that loadTextures reads must appear here with that class.
	 */
	public static void queueAssets() {
		assetManager.b("dialogboxrail2.png", Texture.class);
		assetManager.b("noads.png", Texture.class);
		assetManager.b("showads.png", Texture.class);
		assetManager.b("whitefog.pack", TextureAtlas.class);
		assetManager.b("blastimg.pack", TextureAtlas.class);
		assetManager.b("bg.png", Texture.class);
		assetManager.b("finish1.png", Texture.class);
		assetManager.b("finish2.png", Texture.class);
		assetManager.b("finish3.png", Texture.class);
		assetManager.b("finish4.png", Texture.class);
		assetManager.b("finish5.png", Texture.class);
		assetManager.b("exit1.png", Texture.class);
		assetManager.b("backp.png",Texture.class);
		assetManager.b("roto1.png",Texture.class);
		assetManager.b("roto2.png",Texture.class);
		assetManager.b("roto3.png",Texture.class);
		assetManager.b("roto4.png",Texture.class);
		assetManager.b("roto5.png",Texture.class);
		assetManager.b("roto6.png",Texture.class);
		assetManager.b("finish29.png", Texture.class);
		assetManager.b("exit.png",Texture.class);
		assetManager.b("textbox.png", Texture.class);
		assetManager.b("failed.png", Texture.class);
		assetManager.b("textbox1.png",Texture.class);
		assetManager.b("levelcomplete.png",Texture.class);
		assetManager.b("on.png",Texture.class);
		assetManager.b("off.png",Texture.class);
		assetManager.b("settings.png",Texture.class);
		assetManager.b("mainmenu.png",Texture.class);
		assetManager.b("trainbox.png",Texture.class);
		assetManager.b("trainbox2.png",Texture.class);
		assetManager.b("rateit.png",Texture.class);
		assetManager.b("simpleplain.png",Texture.class);
		assetManager.b("trainpath.png", Texture.class);
		assetManager.b("waterbg.png", Texture.class);
		assetManager.b("icebg.png", Texture.class);
		assetManager.b("desbg.png", Texture.class);
		assetManager.b("icehead.png", Texture.class);
		assetManager.b("desertbg.png", Texture.class);
		assetManager.b("level.png", Texture.class);
		assetManager.b("iceplain.png",Texture.class);
		assetManager.b("level1.png", Texture.class);
		assetManager.b("desertlevel.png", Texture.class);
		assetManager.b("bg.png", Texture.class);
		assetManager.b("bg1.png", Texture.class);
		assetManager.b("name.png", Texture.class);
		assetManager.b("level.png", Texture.class);
		assetManager.b("level1.png", Texture.class);
		assetManager.b("level2.png", Texture.class);
		assetManager.b("backbutton.png", Texture.class);
		assetManager.b("levellock.png",Texture.class);
		assetManager.b("unlock.png",Texture.class);
		assetManager.b("tunnel1.png", Texture.class);
		assetManager.b("tunnel2.png",Texture.class);
		assetManager.b("tunnel3.png",Texture.class);
		assetManager.b("tunnel4.png",Texture.class);
		assetManager.b("desplain.png",Texture.class);
		assetManager.b("plain.png", Texture.class);
		// The audio class must match the one loadTextures passes for the same file. mainmusic.mp3
		// and movingtrain.mp3 go as Music; click.mp3 and bomb_fruit.ogg go as Sound.
		assetManager.b("mainmusic.mp3", Music.class);
		assetManager.b("click.mp3",Sound.class);
		assetManager.b("bomb_fruit.ogg",Sound.class);
		assetManager.b("movingtrain.mp3", Music.class);
		assetManager.b("gamebg.png", Texture.class);
		assetManager.b("gamebg1.png",Texture.class);
		// Track pieces come last in this list but are read midway through loadTextures. Each path
		// matches one Texture field there.
		assetManager.b("simpletrack.png", Texture.class);
		assetManager.b("curvetrack.png", Texture.class);
		assetManager.b("simpletrack1.png", Texture.class);
		assetManager.b("curvetrack1.png", Texture.class);
		assetManager.b("curvetrack2.png", Texture.class);
		assetManager.b("curvetrack18.png",Texture.class);
		assetManager.b("curvetrack3.png", Texture.class);
		assetManager.b("doubletrack.png", Texture.class);
		assetManager.b("doubletrack1.png", Texture.class);
		assetManager.b("doubletrack3.png",Texture.class);
		assetManager.b("doubletrack4.png", Texture.class);
		assetManager.b("train.png",Texture.class);
		assetManager.b("starting1.png", Texture.class);
		assetManager.b("ending1.png", Texture.class);
		assetManager.b("fourline.png", Texture.class);
		assetManager.b("curve10.png", Texture.class);
		assetManager.b("speedup.png", Texture.class);
		assetManager.b("speedup1.png", Texture.class);
		assetManager.b("part.png", Texture.class);
	}

}
