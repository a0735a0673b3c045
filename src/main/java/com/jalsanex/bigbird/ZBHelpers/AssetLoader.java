/*
 * Loads and holds, in static fields, the texture regions, bird animations, sounds and fonts the
 * game uses, plus the saved high score and sound setting. load must run before any field or
 * preference accessor is used, because every field starts null and the accessors read prefs
 * directly. Regions are cut from one atlas texture by pixel rectangle, and most are flipped
 * vertically to match the negative vertical font scale. dispose releases the textures, sounds and
 * fonts that load created.
 */
package com.jalsanex.bigbird.ZBHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {

	/**
	 * logoTexture holds only the logo; atlas is the source of every other region, so disposing it
	 * invalidates all of them.
	 */
	public static Texture logoTexture, atlas;
	public static TextureRegion logo, bird1, bird2, bird3, bgDay, bgNight, zbLogo;
	public static TextureRegion gameOver, highscoreButton, playButton, ready, scoreboard, info, rateButton;
	public static TextureRegion medalGold, medalSilver, medalGoldlite, medalSilverlite, grass, clouds, mountains, New;
	public static TextureRegion bird1Down, bird1Up, bird2Down, bird2Up, bird3Down, bird3Up, barUp, barDown, soundONButton, soundOFFButton;
	public static TextureRegion blackShade, whiteShade;
	public static Animation<TextureRegion> bird1Animation, bird2Animation, bird3Animation;
	public static Animation<TextureRegion> bird1Animationfast, bird2Animationfast, bird3Animationfast;
	public static Sound fall, hit, coin, flap, swoosh;
	public static BitmapFont font, shadow, whiteFont;
	public static Preferences prefs;
	public static void load() {

		logoTexture = new Texture(Gdx.files.internal("gfx/logo.png"));
		// Linear filtering smooths the logo when scaled, while the atlas below uses Nearest so its
		// small pixel images stay sharp.
		logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		logo = new TextureRegion(logoTexture,0,0,512,512);
		
		atlas = new Texture(Gdx.files.internal("gfx/atlas.png"));
		atlas.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		
		// Arguments are x, y, width and height in atlas pixels. flip(false, true) turns a region
		// upside down; barUp, blackShade and whiteShade are the only atlas regions left unflipped.
		playButton = new TextureRegion(atlas, 708,236,104,58);
		playButton.flip(false, true);
		highscoreButton = new TextureRegion(atlas, 828,236,104,58);
		highscoreButton.flip(false, true);
		rateButton = new TextureRegion(atlas, 930,2,62,36);
		rateButton.flip(false, true);
		
		ready = new TextureRegion(atlas, 602,576,206,50);
		ready.flip(false, true);
		info = new TextureRegion(atlas, 875,574,50,112);
		info.flip(false, true);
		gameOver = new TextureRegion(atlas, 602,627,209,42);
		gameOver.flip(false, true);
		scoreboard = new TextureRegion(atlas, 6,518,226,114);
		scoreboard.flip(false, true);
		New = new TextureRegion(atlas, 214,1001,52,18);
		New.flip(false, true);
		medalGoldlite = new TextureRegion(atlas, 242,565,44,44);
		medalGoldlite.flip(false, true);
		medalGold = new TextureRegion(atlas, 224,954,44,44);
		medalGold.flip(false, true);
		medalSilverlite = new TextureRegion(atlas, 242,516,44,44);
		medalSilverlite.flip(false, true);
		medalSilver = new TextureRegion(atlas, 224,906,44,44);
		medalSilver.flip(false, true);
		zbLogo = new TextureRegion(atlas, 602,672,209,48);
		zbLogo.flip(false, true);
		
		bgDay = new TextureRegion(atlas, 0,0,288,512);
		bgDay.flip(false, true);
		bgNight = new TextureRegion(atlas, 292,518,288,144);
		bgNight.flip(false, true);
		grass = new TextureRegion(atlas, 584,0,336,112);
		grass.flip(false, true);
		clouds = new TextureRegion(atlas, 0,256,336,256);
		clouds.flip(false, true);
		mountains = new TextureRegion(atlas, 0,0,336,256);
		mountains.flip(false, true);
		
		bird1Down = new TextureRegion(atlas, 230,762,34,24);
		bird1Down.flip(false, true);
		bird1 = new TextureRegion(atlas,230, 814,34,24);
		bird1.flip(false, true);
		bird1Up = new TextureRegion(atlas,230, 866,34,24);
		bird1Up.flip(false, true);
		
		TextureRegion[] birds1 = { bird1Down, bird1, bird1Up };
		// Frames run down, mid, up, and LOOP_PINGPONG plays them as 0, 1, 2, 1 and repeats. One
		// wing beat is therefore 4 frames: 0.48 s at 0.12 s per frame, or 0.2 s for the fast
		// variant.
		bird1Animation = new Animation<TextureRegion>(0.12f, birds1);
		bird1Animation.setPlayMode(PlayMode.LOOP_PINGPONG);
		bird1Animationfast = new Animation<TextureRegion>(0.05f, birds1);
		bird1Animationfast.setPlayMode(PlayMode.LOOP_PINGPONG);
		
		bird2Down = new TextureRegion(atlas, 174,982,34,24);
		bird2Down.flip(false, true);
		bird2 = new TextureRegion(atlas, 230,658,34,24);
		bird2.flip(false, true);
		bird2Up = new TextureRegion(atlas,230, 710,34,24);
		bird2Up.flip(false, true);
		
		TextureRegion[] birds2 = { bird2Down, bird2, bird2Up };
		bird2Animation = new Animation<TextureRegion>(0.12f, birds2);
		bird2Animation.setPlayMode(PlayMode.LOOP_PINGPONG);
		bird2Animationfast = new Animation<TextureRegion>(0.05f, birds2);
		bird2Animationfast.setPlayMode(PlayMode.LOOP_PINGPONG);
		
		bird3Down = new TextureRegion(atlas, 6,982,34,24);
		bird3Down.flip(false, true);
		bird3 = new TextureRegion(atlas, 62,982,34,24);
		bird3.flip(false, true);
		bird3Up = new TextureRegion(atlas,118, 982,34,24);
		bird3Up.flip(false, true);
		
		TextureRegion[] birds3 = { bird3Down, bird3, bird3Up };
		bird3Animation = new Animation<TextureRegion>(0.12f, birds3);
		bird3Animation.setPlayMode(PlayMode.LOOP_PINGPONG);
		bird3Animationfast = new Animation<TextureRegion>(0.05f, birds3);
		bird3Animationfast.setPlayMode(PlayMode.LOOP_PINGPONG);
		
		barUp = new TextureRegion(atlas, 0,646,52,320);
		// barDown copies barUp's rectangle and then flips it, giving the same 52x320 bar upside
		// down while barUp stays as cut.
		barDown = new TextureRegion(barUp);
		barDown.flip(false, true);
		
		blackShade = new TextureRegion(atlas, 584,412,32,32);
		whiteShade = new TextureRegion(atlas, 584,448,32,32);
		
		soundONButton = new TextureRegion(atlas, 708,303,40,36);
		soundONButton.flip(false, true);
		soundOFFButton = new TextureRegion(atlas, 828,303,40,36);
		soundOFFButton.flip(false, true);
		
		// Each Sound holds native audio resources and is released in dispose.
		fall = Gdx.audio.newSound(Gdx.files.internal("sounds/die.mp3"));
		hit = Gdx.audio.newSound(Gdx.files.internal("sounds/hit.mp3"));
		flap = Gdx.audio.newSound(Gdx.files.internal("sounds/wing.mp3"));
		coin = Gdx.audio.newSound(Gdx.files.internal("sounds/coin.mp3"));
		swoosh = Gdx.audio.newSound(Gdx.files.internal("sounds/swoosh.mp3"));
		
		font = new BitmapFont(Gdx.files.internal("gfx/whitetext.fnt"));
		// The negative y scale flips the glyphs to match the flipped regions. font and shadow
		// share 0.58 so both render at the same size, while whiteFont reuses the same font file at
		// the smaller 0.38.
		font.getData().setScale(.58f, -.58f);
		whiteFont = new BitmapFont(Gdx.files.internal("gfx/whitetext.fnt"));
		whiteFont.getData().setScale(.38f, -.38f);
		shadow = new BitmapFont(Gdx.files.internal("gfx/shadow.fnt"));
		shadow.getData().setScale(.58f, -.58f);
		
		// Defaults are written only when a key is missing, so saved values survive restarts; they
		// stay in memory until one of the setters below flushes.
		prefs = Gdx.app.getPreferences("FlabbyBird");

		if (!prefs.contains("highScore")) {
			prefs.putInteger("highScore", 0);
		}
		
		if (!prefs.contains("sound")) {
			prefs.putBoolean("sound", true);
		}
	}

	public static void setHighScore(int val) {
		// Overwrites without checking; comparing against the current best is left to the caller.
		// flush writes the change to storage at once.
		prefs.putInteger("highScore", val);
		prefs.flush();
	}

	public static int getHighScore() {
		// Returns 0 until a score is saved, since load stores 0 as the default.
		return prefs.getInteger("highScore");
	}
	
	public static void setSound(boolean val) {
		prefs.putBoolean("sound", val);
		prefs.flush();
	}

	public static boolean getSound() {
		// The true fallback matches the default that load stores.
		return prefs.getBoolean("sound", true);
	}

	/**
	 * Regions and animations point into the disposed textures, so none should be drawn after this
	 * unless load runs again; prefs are not released.
	 */
	public static void dispose() {
		logoTexture.dispose();
		atlas.dispose();
		fall.dispose();
		flap.dispose();
		coin.dispose();
		swoosh.dispose();
		hit.dispose();
		font.dispose();
		whiteFont.dispose();
		shadow.dispose();
	}

}
