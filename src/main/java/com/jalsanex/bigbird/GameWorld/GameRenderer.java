/*
 * Draws each frame of the game and runs its screen transitions. The constructor looks up the game
 * objects once from GameWorld and its ScrollHandler, and the art once from AssetLoader; render
 * then reads their current positions every frame. render first fills the sky with a ShapeRenderer,
 * in a colour that drifts slowly, then draws everything else in one SpriteBatch pass, back to
 * front, with content chosen by the world's state. The prepare methods reset sprite alpha or
 * position and queue tweens on the shared TweenManager; render advances these by delta. makeChange
 * picks which of three bird skins every bird-drawing method uses.
 */
package com.jalsanex.bigbird.GameWorld;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.jalsanex.bigbird.GameObjects.Bird;
import com.jalsanex.bigbird.GameObjects.Grass;
import com.jalsanex.bigbird.GameObjects.Pipe;
import com.jalsanex.bigbird.GameObjects.ScrollHandler;
import com.jalsanex.bigbird.TweenAccessors.SpriteAccessor;
import com.jalsanex.bigbird.ZBHelpers.AssetLoader;
import com.jalsanex.bigbird.ZBHelpers.InputHandler;
import com.jalsanex.bigbird.ui.SimpleButton;
import com.jalsanex.bigbird.ui.ToggleButton;

import java.util.List;
import java.util.Random;

public class GameRenderer {

	// Game Objects
	private Bird bird;
	/**
	 * Source of every scrolling layer and pipe below; only their position and size are read, each
	 * frame.
	 */
	private ScrollHandler scroller;
	/**
	 * Clouds and mountains reuse the Grass type; drawing reads only getX, getY, getWidth and
	 * getHeight from them.
	 */
	private Grass frontGrass, backGrass, frontclouds, backclouds, frontmountains, backmountains;
	private Pipe pipe1, pipe2, pipe3;
	/**
	 * Skin index set by makeChange: 0 and 1 pick the first two skins, and any other value falls
	 * through to the third.
	 */
	private int RndBird;
	/**
	 * Kept false during the game-over slide-in and set true by the scoreboard tween's callback; it
	 * gates the medals, the scores, the "New" badge and the game-over buttons.
	 */
	public boolean showOnScoreboard;

	// Game Assets
	private TextureRegion barUp, barDown, grass, clouds, mountains,
	 bgNight;
	private Animation<TextureRegion> bird1Animation, bird2Animation, bird3Animation,
	 bird1Animationfast, bird2Animationfast, bird3Animationfast;
	
	private TextureRegion bird1Mid, bird2Mid, bird3Mid;
	private Sprite zbLogo, ready, info, gameOver, scoreboard, medalSilver, medalGold, medalSilverlite, medalGoldlite, New;
	/**
	 * Full-screen overlays, drawn last in every frame, so their alpha alone decides how much of
	 * the scene is washed out.
	 */
	private Sprite whiteShade, blackShade; 

	// Tween stuff
	private TweenManager manager;
	
	// Game Objects
	private GameWorld myWorld;
	/**
	 * Lists obtained from the InputHandler; drawGameOverUI indexes them directly, so they need at
	 * least two buttons and one toggle.
	 */
	private List<SimpleButton> menuButtons;
	private List<ToggleButton> menuToggleButtons;

	// Game Helpers
	private OrthographicCamera cam;
	private ShapeRenderer shapeRenderer;

	private SpriteBatch batcher;
	/**
	 * Vertical centre of the game area; nearly every sprite and text y-coordinate is an offset
	 * from it.
	 */
	private int midPointY;
	//-------------------------------
	//Color Shift Background Values
	Color c;
	Random rnd;
	float r,g,b;
	/**
	 * Change per frame to each colour channel, on a 0 to 255 scale; r moves over 0 to 75, so one
	 * full sweep takes about 75 / 0.05 = 1500 frames.
	 */
	float diff =0.05f;
	/**
	 * Direction of the colour drift, read only while r is strictly between 0 and 75.
	 */
	boolean increaser = true;
	boolean increaseg = true;
	boolean increaseb = true;

	/**
	 * Gdx.input must already hold an InputHandler, or the casts below throw ClassCastException.
	 */
	public GameRenderer(GameWorld world, int gameHeight, int midPointY) {
		myWorld = world;

		this.midPointY = midPointY;
		menuButtons = ((InputHandler) Gdx.input.getInputProcessor()).getMenuButtons();
		menuToggleButtons = ((InputHandler) Gdx.input.getInputProcessor()).getMenuToggleButtons();

		cam = new OrthographicCamera();
		// y-down camera 288 units wide, so y grows toward the bottom of the screen.
		cam.setToOrtho(true, 288, gameHeight);

		batcher = new SpriteBatch();
		// Both renderers share the camera matrix, so shapes and sprites use the same coordinates.
		batcher.setProjectionMatrix(cam.combined);

		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);
		///Color shade
		c= new Color();
		// rnd must exist before initAssets, which calls makeChange.
		rnd = new Random();
		
		
		
		// temp is in 0..75 inclusive; g and b keep fixed offsets of 110 and 150 above r, and
		// render shifts all three by the same step.
		int temp =rnd.nextInt(75+1);
		
		 r=(temp+ 0);
		 g=(temp+ 110);
 		 b=(temp+ 150);
		
	

		// Call this before setting up Tween
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		// The waypoint limit must be set before any tween adds a waypoint, as the game-over title
		// tween does.
		Tween.setWaypointsLimit(5);
		manager = new TweenManager();
		// The accessor is registered before initAssets builds the Sprites that later tweens
		// animate through it.
		initGameObjects();
		initAssets();
	}

	private void initGameObjects() {
		bird = myWorld.getBird();
		scroller = myWorld.getScroller();
		frontGrass = scroller.getFrontGrass();
		backGrass = scroller.getBackGrass();
		frontclouds= scroller.getFrontClouds();
		backclouds= scroller.getBackClouds();
		frontmountains= scroller.getFrontMountains();
		backmountains= scroller.getBackMountains();
		pipe1 = scroller.getPipe1();
		pipe2 = scroller.getPipe2();
		pipe3 = scroller.getPipe3();
	}

	private void initAssets() {
		grass= AssetLoader.grass;
		clouds= AssetLoader.clouds;
		
		
		mountains = AssetLoader.mountains;
		barUp= AssetLoader.barUp;
		barDown=AssetLoader.barDown;

		ready = new Sprite(AssetLoader.ready);
		ready.setSize(206, 50);
		ready.setPosition(41, midPointY - 108);

		info = new Sprite(AssetLoader.info);
		info.setSize(50, 112);
		info.setPosition(119, midPointY - 36);

		zbLogo = new Sprite(AssetLoader.zbLogo);
		zbLogo.setSize(209,48);
		// Centres on x = 144 using the region's pixel width, halved with integer division.
		zbLogo.setPosition(144 - (AssetLoader.zbLogo.getRegionWidth() / 2), midPointY - 106);

		gameOver = new Sprite(AssetLoader.gameOver);
		gameOver.setSize(209, 42);
		// The resting place here is also the end point of the game-over title tween.
		gameOver.setPosition(40, midPointY - 124);

		New = new Sprite(AssetLoader.New);
		New.setSize(52, 18);
		New.setPosition(146.8f, midPointY - 5.2f);

		scoreboard = new Sprite(AssetLoader.scoreboard);
		scoreboard.setSize(226, 114);
		// Same spot the scoreboard slides back to in prepareGameOverTransition, which first moves
		// it down to midPointY * 2.
		scoreboard.setPosition(30.8f, midPointY - 61.2f);

		medalSilverlite = new Sprite(AssetLoader.medalSilverlite);
		medalSilverlite.setSize(44, 44);
		// All four medals share one spot; drawScoreboard draws at most one of them.
		medalSilverlite.setPosition(56.8f, midPointY - 19.2f);
		
		medalSilver = new Sprite(AssetLoader.medalSilver);
		medalSilver.setSize(44, 44);
		medalSilver.setPosition(56.8f, midPointY - 19.2f);
		
		medalGoldlite = new Sprite(AssetLoader.medalGoldlite);
		medalGoldlite.setSize(44, 44);
		medalGoldlite.setPosition(56.8f, midPointY - 19.2f);
		
		medalGold = new Sprite(AssetLoader.medalGold);
		medalGold.setSize(44, 44);
		medalGold.setPosition(56.8f, midPointY - 19.2f);

		whiteShade = new Sprite(AssetLoader.whiteShade);
		whiteShade.setSize(288, 512);
		whiteShade.setPosition(0, 0);
		// Transparent at the start; only the prepare methods raise these to 1 before fading them
		// out.
		whiteShade.setAlpha(0);

		blackShade = new Sprite(AssetLoader.blackShade);
		blackShade.setSize(288, 512);
		blackShade.setPosition(0, 0);
		blackShade.setAlpha(0);

		bgNight = AssetLoader.bgNight;
		bird1Animation = AssetLoader.bird1Animation;
		bird1Animationfast = AssetLoader.bird1Animationfast;
		bird2Animation = AssetLoader.bird2Animation;
		bird2Animationfast = AssetLoader.bird2Animationfast;
		bird3Animation = AssetLoader.bird3Animation;
		bird3Animationfast = AssetLoader.bird3Animationfast;
		
		bird1Mid = AssetLoader.bird1;
		bird2Mid = AssetLoader.bird2;
		bird3Mid = AssetLoader.bird3;
		
		// Chooses the first bird skin; later calls can pick again.
		makeChange();

	}

	private void drawGrass() {
		// Draw the grass
				batcher.draw(grass, frontGrass.getX(), frontGrass.getY(), frontGrass.getWidth(), frontGrass.getHeight());
				batcher.draw(grass, backGrass.getX(), backGrass.getY(), backGrass.getWidth(), backGrass.getHeight());
		
	}
	private void drawClouds() {
		// Draw the clouds
				batcher.draw(clouds, frontclouds.getX(), frontclouds.getY(), frontclouds.getWidth(), frontclouds.getHeight());
				batcher.draw(clouds, backclouds.getX(), backclouds.getY(), backclouds.getWidth(), backclouds.getHeight());
		
	}
	private void drawMountains() {
		// Draw the mountains
				batcher.draw(mountains, frontmountains.getX(), frontmountains.getY(), frontmountains.getWidth(), frontmountains.getHeight());
				batcher.draw(mountains, backmountains.getX(), backmountains.getY(), backmountains.getWidth(), backmountains.getHeight());
		
	}
	/**
	 * Each pipe is a top bar whose lower edge sits at getY() + getHeight(), and a bottom bar
	 * starting VERTICAL_GAP lower.
	 */
	private void drawPipes() {
		// Draw the Pipe
				batcher.draw(barUp, pipe1.getX(), pipe1.getY() + (pipe1.getHeight() - Pipe.BAR_LENGTH), pipe1.getWidth(), Pipe.BAR_LENGTH);
				batcher.draw(barDown, pipe1.getX(), pipe1.getY() + pipe1.getHeight() + Pipe.VERTICAL_GAP, pipe1.getWidth(), Pipe.BAR_LENGTH);
				batcher.draw(barUp, pipe2.getX(), pipe2.getY() + (pipe2.getHeight() - Pipe.BAR_LENGTH), pipe2.getWidth(), Pipe.BAR_LENGTH);
				batcher.draw(barDown, pipe2.getX(), pipe2.getY() + pipe2.getHeight() + Pipe.VERTICAL_GAP, pipe2.getWidth(), Pipe.BAR_LENGTH);
				batcher.draw(barUp, pipe3.getX(), pipe3.getHeight() - Pipe.BAR_LENGTH, pipe3.getWidth(), Pipe.BAR_LENGTH);
				batcher.draw(barDown, pipe3.getX(), pipe3.getY() + pipe3.getHeight() + Pipe.VERTICAL_GAP, pipe3.getWidth(), Pipe.BAR_LENGTH);
			
	}

	/**
	 * Menu view: the bird is pinned at x = 126 and drawn 32 units above its world y, while the
	 * rotation origin stays at its centre.
	 */
	private void drawBirdCentered(float runTime) {
		if(RndBird ==0){
		batcher.draw(bird1Animation.getKeyFrame(runTime), 126, bird.getY() - 32,
				bird.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(),
				1, 1, bird.getRotation());
		
		}else if(RndBird ==1){
			batcher.draw(bird2Animation.getKeyFrame(runTime), 126, bird.getY() - 32,
					bird.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(),
					1, 1, bird.getRotation());
		}else{
			batcher.draw(bird3Animation.getKeyFrame(runTime), 126, bird.getY() - 32,
					bird.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(),
					1, 1, bird.getRotation());
			
		}

		
	}

	/**
	 * Three poses: a still middle frame while the bird shouldn't flap, the fast animation while
	 * running, and the normal animation otherwise (ready, game over, high score).
	 */
	private void drawBird(float runTime) {
		// Draw bird
				// Mid-air dive
				if (bird.shouldntFlap()) {
				
					if(RndBird ==0){
						batcher.draw(bird1Mid, bird.getX(), bird.getY(), bird.getWidth() / 2.0f,
								bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(), 1, 1, bird.getRotation());
					}else if(RndBird==1){
						batcher.draw(bird2Mid, bird.getX(), bird.getY(), bird.getWidth() / 2.0f,
								bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(), 1, 1, bird.getRotation());
					}else{
						
						batcher.draw(bird3Mid, bird.getX(), bird.getY(), bird.getWidth() / 2.0f,
								bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(), 1, 1, bird.getRotation());
						
					}
					
					
				}else if (myWorld.isRunning()){
					// Running and not diving, so the fast flap cycle is used.
					if(RndBird==0){
						batcher.draw(bird1Animationfast.getKeyFrame(runTime), bird.getX(), bird.getY(),
								bird.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(), 1, 1, bird.getRotation());
					}else if(RndBird==1){
						batcher.draw(bird2Animationfast.getKeyFrame(runTime), bird.getX(), bird.getY(),
								bird.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(), 1, 1, bird.getRotation());
					}else{
						batcher.draw(bird3Animationfast.getKeyFrame(runTime), bird.getX(), bird.getY(),
								bird.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(), 1, 1, bird.getRotation());
					}
					
				}
				
				else {
				//Fly	
						if(RndBird ==0){ 
						// Also covers the ready state, so the bird flaps at the slower rate before
						// play starts.
						batcher.draw(bird1Animation.getKeyFrame(runTime), bird.getX(), bird.getY(),
						bird.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(), 1, 1, bird.getRotation());
						}else if(RndBird ==1){
							batcher.draw(bird2Animation.getKeyFrame(runTime), bird.getX(), bird.getY(),
							bird.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(), 1, 1, bird.getRotation());
						}else{
							batcher.draw(bird3Animation.getKeyFrame(runTime), bird.getX(), bird.getY(),
							bird.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(), 1, 1, bird.getRotation());
						}		
		}
		
	}

	private void drawMenuUI() {
		zbLogo.draw(batcher);
		for (SimpleButton button : menuButtons) {
			button.draw(batcher);
		}
		for (ToggleButton button : menuToggleButtons) {
			button.draw(batcher);
		}
	}

	/**
	 * Only the title shows until showOnScoreboard turns true at the end of the scoreboard slide.
	 */
	private void drawGameOverUI() {
		gameOver.draw(batcher);
		if (showOnScoreboard) {
			menuButtons.get(0).draw(batcher);
			menuButtons.get(1).draw(batcher);
			menuToggleButtons.get(0).draw(batcher);
		}
	}

	private void drawNew() {
		
		if (showOnScoreboard) {
			New.draw(batcher);
		}
	}

	/**
	 * Medal bands by score: 10–19 medalGold, 20–29 medalSilver, 30–39 medalGoldlite, 40 and above
	 * medalSilverlite, and none below 10.
	 */
	private void drawScoreboard() {
		scoreboard.draw(batcher);
		if (showOnScoreboard) {

			if (myWorld.getScore() >= 10 && myWorld.getScore() < 20) {
				medalGold.draw(batcher);
			} else if (myWorld.getScore() >= 20 && myWorld.getScore() < 30) {
				medalSilver.draw(batcher);
			} else if (myWorld.getScore() >= 30 && myWorld.getScore() < 40) {
				medalGoldlite.draw(batcher);
			} else if (myWorld.getScore() >= 40) {
				medalSilverlite.draw(batcher);
			}

			String scoreD = "" + myWorld.getScore();
			int numOnes = 0;
			for (int i = 0; i < scoreD.length(); i++)
				if (scoreD.charAt(i) == '1') {
					numOnes++;
				}
			// Width estimate used to right-align against x = 235.2: 14 per digit, 8.11 per '1'.
			// Score 112 gives 14·1 + 8.11·2 = 30.22, so the text starts at x = 204.98.
			float sub = 14*(scoreD.length() - numOnes)+8.11f*numOnes;
			AssetLoader.whiteFont.draw(batcher, scoreD, 235.2f - sub, midPointY - 27.2f);

			String high = "" + AssetLoader.getHighScore();
			numOnes = 0;
			for (int i = 0; i < high.length(); i++)
				if (high.charAt(i) == '1') {
					numOnes++;
				}			
			float sub2 = 14*(high.length() - numOnes)+8.11f*numOnes;
			// The high score is aligned the same way, 42 units lower.
			AssetLoader.whiteFont.draw(batcher, high, 235.2f - sub2, midPointY + 14.8f);
		}
	}

	private void drawReady() {
		ready.draw(batcher);
		info.draw(batcher);
	}

	private void drawScore() {
		
		String score = ""+ myWorld.getScore();
		int numOnes=0;
		for (int i=0; i<score.length();i++)
			if(score.charAt(i) == '1')
			{
				numOnes ++;
			}
		// Width estimate for the in-game font: 11 per digit and 6.37 per '1'. Score 25 gives sub =
		// 22, so the text starts at x = 122.
		float sub = 11*(score.length() - numOnes)+6.37f*numOnes;

		// The shadow goes first and 2 units right and down (y-down camera), so the main text lands
		// over it.
		AssetLoader.shadow.draw(batcher, score, 146 - sub, midPointY - 172);
		AssetLoader.font.draw(batcher, score, 144 - sub, midPointY - 174);
	}

	/**
	 * delta advances the tweens; runTime selects animation frames.
	 */
	public void render(float delta, float runTime) {

		// Tweens update before any drawing, so alpha and position changes show in this same frame.
		manager.update(delta);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Fill the background with the slowly shifting sky color.
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		
		
		// The >= and <= tests catch float overshoot, since r seldom lands on exactly 0 or 75.
		// Example: r = 75.03 steps to 74.98 and sets increaser false, then r falls each frame
		// until it reaches 0 or below.
		if(r>=75){ r-=diff;  g-=diff;  b-=diff; increaser = false;}
		else if(r<=0){ r+=diff; g+=diff; b+=diff; increaser = true;}
		else if(increaser==true){ r+=diff; g+=diff; b+=diff;}
		else{r-=diff; g-=diff; b-=diff;}
		
		// c is reused each frame; channels are scaled to libGDX's 0–1 range.
		c.set(r/255,g/255,b/255,1);
		shapeRenderer.setColor(c);
		// The shape pass ends before batcher.begin, since the two renderers are not used inside
		// each other.
		shapeRenderer.rect(0, 0, 288, midPointY + 256);
		shapeRenderer.end();

		batcher.begin();
		batcher.enableBlending();
		
		
		// Painter's order: everything drawn later covers what came before.
		drawClouds();
		drawMountains();
		// Strip placed 112 units below the midpoint, in front of the clouds and mountains and
		// behind the pipes.
		batcher.draw(bgNight, 0, midPointY + 112, 288, 144);
		drawPipes();

		// Ready for the game, or running
		if (myWorld.isRunning()) {
			drawBird(runTime);
			drawScore();
		} else if (myWorld.isReady()) {	
			drawBird(runTime);
			drawReady();
			drawScore();
		} else if (myWorld.isMenu()) {
			drawBirdCentered(runTime);
		} else if (myWorld.isGameOver()) {
			// The scoreboard is drawn before the bird, so the bird passes in front of it.
			drawScoreboard();
			drawBird(runTime);
		} else if (myWorld.isHighScore()) {
			drawScoreboard();
			drawBird(runTime);
			drawNew();
		}

		// Grass covers the bird and pipes, but the menu and game-over UI drawn next stay on top of
		// it.
		drawGrass();
		if (myWorld.isMenu()) {
			drawMenuUI();
		} else if (myWorld.isGameOver()) {
			drawGameOverUI();
		} else if (myWorld.isHighScore()) {
			drawGameOverUI();
		}

		// Overlap shades
		whiteShade.draw(batcher);
		blackShade.draw(batcher);

		batcher.end();
	}

	/**
	 * White flash: the overlay is set fully opaque and faded to clear over the given duration.
	 */
	public void prepareMenuTransition(float duration) {
		whiteShade.setAlpha(1);
		Tween.to(whiteShade, SpriteAccessor.OPACITY, duration).target(0)
				.ease(TweenEquations.easeOutQuad).start(manager);
	}

	/**
	 * The steps run one after another over about 1.5 s: the white flash fades, then the title
	 * moves and fades in, then the scoreboard slides up.
	 */
	public void prepareGameOverTransition() {
		float duration = 0.5f;
		showOnScoreboard = false;
		whiteShade.setAlpha(1);
		gameOver.setAlpha(0);
		// Moves the scoreboard down off its resting place so the later tween can slide it back up.
		scoreboard.setPosition(30.8f, midPointY * 2);

		// The title already rests at its target, so its move tween takes a path through a waypoint
		// 10 units higher and comes back, while its opacity rises from 0.
		Timeline.createSequence()
				/**
				 * Fade the whiteShade overlay out with an easeOutQuad
				 * easing; the callback plays the swoosh sound.
				 */

				.beginSequence()

				.push(Tween.to(whiteShade, SpriteAccessor.OPACITY, duration).target(0)
						.ease(TweenEquations.easeOutQuad).setCallback(new TweenCallback() {

							@Override
							public void onEvent(int type, BaseTween<?> source) {
								// Runs when the flash tween completes (the default callback
								// trigger) and only if sound is enabled.
								if (AssetLoader.getSound())
									AssetLoader.swoosh.play();
							}
						}))

						.beginParallel()
						/***
						 * The tweens in this parallel block start at the same
						 * time: the game over title moves into place and
						 * fades in, playing the swoosh sound.
						 ***/

						.push(Tween.to(gameOver, SpriteAccessor.POS_XY, duration).target(40, midPointY - 124)
														.waypoint(40, midPointY - 124 - 10)
														.ease(TweenEquations.easeOutQuad))											
						
										
										
										.push( Tween.to(gameOver, SpriteAccessor.OPACITY, duration).target(1)
										.ease(TweenEquations.easeOutQuad).setCallback(new TweenCallback() {

											@Override
											public void onEvent(int type, BaseTween<?> source) {
												if (AssetLoader.getSound())
												AssetLoader.swoosh.play();
											}

										}))

										.end() // This is where the parallel block
											   // ends; the sequence continues
											   // once its tweens are over
				.push(Tween.to(scoreboard, SpriteAccessor.POS_XY, duration)
														.target(30.8f, midPointY - 61.2f)
														.ease(TweenEquations.easeOutQuad)
														.setCallback(new TweenCallback() { 
															@Override
															public void onEvent(int type, BaseTween<?> source) {
																// Showing the scoreboard contents only after the
																// slide keeps medals and text from being drawn while
																// the board is still moving.
																showOnScoreboard = true;
															}
														}))
											   
										  					 
				.end() // The sequence ends here, too.
				.start(manager);
	}

	/**
	 * Fades the black overlay out while the ready and info sprites fade in, all together over 1
	 * second.
	 */
	public void prepareReadyInTransition() {
		float duration = 1;
		blackShade.setAlpha(1);
		ready.setAlpha(0);
		info.setAlpha(0);

		Timeline
				.createParallel()
				/***
				 * Tween the blackShade overlay's alpha value to 0, with a quad
				 * easing Tween ready's alpha to 1, with a quad easing Tween the
				 * info's alpha value to 1, with a quad easing All within
				 * the given duration
				 ***/

				.push(Tween.to(blackShade, SpriteAccessor.OPACITY, duration).target(0)
						.ease(TweenEquations.easeOutQuad))

				.push(Tween.to(ready, SpriteAccessor.OPACITY, duration).target(1)
						.ease(TweenEquations.easeOutQuad))

				.push(Tween.to(info, SpriteAccessor.OPACITY, duration).target(1)
						.ease(TweenEquations.easeOutQuad)).start(manager);

		// The swoosh plays at once, not through a tween callback.
		if (AssetLoader.getSound())
			AssetLoader.swoosh.play();
	}
	
	/**
	 * nextInt(3) yields 0, 1 or 2, matching the three skin branches in the bird-drawing methods.
	 */
	public void makeChange(){
		RndBird = rnd.nextInt(3);
	}

}
