package com.jalsanex.bigbird.GameObjects;

import com.jalsanex.bigbird.GameWorld.GameWorld;
import com.jalsanex.bigbird.ZBHelpers.AssetLoader;

/**
 * Moves the background pairs and the three pipes, and puts each back behind the other once it has
 * scrolled off the left edge, so the strips never end.
 */
public class ScrollHandler {

	public static final int SCROLL_SPEED = -59;
	public static final int MOUNTAIN_SPEED = -20;
	public static final int CLOUD_SPEED = -10;
	public static final int PIPE_GAP = 100;
	// Pipes start just off the right edge of the 288-wide world.
	public static final int PIPE_START = 288;

	private GameWorld gameWorld;
	private Grass frontGrass, backGrass, frontClouds, backClouds, frontMountains, backMountains;
	private Pipe pipe1, pipe2, pipe3;
	private Grass[] strips;
	private Pipe[] pipes;
	private boolean isStopped;

	public ScrollHandler(GameWorld gameWorld, float groundY) {
		this.gameWorld = gameWorld;
		frontClouds = new Grass(0, 0, 336, 256, CLOUD_SPEED);
		backClouds = new Grass(frontClouds.getTailX(), 0, 336, 256, CLOUD_SPEED);
		// Mountains end where the skyline strip, drawn 32 above the ground, begins.
		frontMountains = new Grass(0, groundY - 288, 336, 256, MOUNTAIN_SPEED);
		backMountains = new Grass(frontMountains.getTailX(), groundY - 288, 336, 256, MOUNTAIN_SPEED);
		frontGrass = new Grass(0, groundY, 336, 112, SCROLL_SPEED);
		backGrass = new Grass(frontGrass.getTailX(), groundY, 336, 112, SCROLL_SPEED);

		pipe1 = new Pipe(0, 0, 52, SCROLL_SPEED, groundY);
		pipe2 = new Pipe(0, 0, 52, SCROLL_SPEED, groundY);
		pipe3 = new Pipe(0, 0, 52, SCROLL_SPEED, groundY);
		strips = new Grass[] { frontClouds, backClouds, frontMountains, backMountains, frontGrass, backGrass };
		pipes = new Pipe[] { pipe1, pipe2, pipe3 };
		onRestart();
	}

	/** The background alone, for the menu and ready screens. */
	public void updateReady(float delta) {
		for (Grass strip : strips) {
			strip.update(delta);
		}
		leapfrog(frontClouds, backClouds, 0);
		leapfrog(backClouds, frontClouds, 0);
		leapfrog(frontMountains, backMountains, 0);
		leapfrog(backMountains, frontMountains, 0);
		leapfrog(frontGrass, backGrass, 0);
		leapfrog(backGrass, frontGrass, 0);
	}

	public void update(float delta) {
		if (isStopped) {
			return;
		}
		updateReady(delta);
		pipe1.update(delta);
		pipe2.update(delta);
		pipe3.update(delta);
		leapfrog(pipe1, pipe3, PIPE_GAP);
		leapfrog(pipe2, pipe1, PIPE_GAP);
		leapfrog(pipe3, pipe2, PIPE_GAP);
	}

	private void leapfrog(Scrollable scrollable, Scrollable ahead, float gap) {
		if (scrollable.isScrolledLeft()) {
			scrollable.reset(ahead.getTailX() + gap);
		}
	}

	/**
	 * Scores each pipe whose middle the bird's middle has passed, once, and tells whether the bird
	 * touches any pipe.
	 */
	public boolean collides(Bird bird) {
		boolean collides = false;
		for (Pipe pipe : pipes) {
			if (!pipe.isScored() && pipe.getX() + pipe.getWidth() / 2 < bird.getX() + bird.getWidth() / 2) {
				pipe.setScored(true);
				gameWorld.addScore(1);
				if (AssetLoader.getSound())
					AssetLoader.coin.play();
			}
			collides |= pipe.collides(bird);
		}
		return collides;
	}

	public void stop() {
		isStopped = true;
	}

	public void onRestart() {
		isStopped = false;
		pipe1.reset(PIPE_START);
		pipe2.reset(pipe1.getTailX() + PIPE_GAP);
		pipe3.reset(pipe2.getTailX() + PIPE_GAP);
	}

	public Grass getFrontGrass() {
		return frontGrass;
	}

	public Grass getBackGrass() {
		return backGrass;
	}

	public Grass getFrontClouds() {
		return frontClouds;
	}

	public Grass getBackClouds() {
		return backClouds;
	}

	public Grass getFrontMountains() {
		return frontMountains;
	}

	public Grass getBackMountains() {
		return backMountains;
	}

	public Pipe getPipe1() {
		return pipe1;
	}

	public Pipe getPipe2() {
		return pipe2;
	}

	public Pipe getPipe3() {
		return pipe3;
	}
}
