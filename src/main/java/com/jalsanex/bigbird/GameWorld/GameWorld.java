/*
 * Runs the game's state machine: MENU and READY only hover the bird and scroll the background,
 * RUNNING moves the bird and pipes and checks hits, and GAMEOVER and HIGHSCORE freeze the scene. A
 * pipe hit stops the pipes while the dead bird keeps falling, and touching the ground ends the
 * round. setRenderer must be called before ready, restart or the end of a round, because each of
 * them calls the renderer.
 */
package com.jalsanex.bigbird.GameWorld;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.jalsanex.bigbird.GameObjects.Bird;
import com.jalsanex.bigbird.GameObjects.ScrollHandler;
import com.jalsanex.bigbird.ZBHelpers.ActionResolver;
import com.jalsanex.bigbird.ZBHelpers.AssetLoader;

/**
 * The game's state and rules: menu, ready, a running round, and its end on the scoreboard.
 */
public class GameWorld {

	public enum GameState {
		MENU, READY, RUNNING, GAMEOVER, HIGHSCORE
	}

	private Bird bird;
	private ScrollHandler scroller;
	private Rectangle ground;
	private int score = 0;
	private GameState currentState;
	private GameRenderer renderer;
	private ActionResolver actionResolver;

	public GameWorld(int midPointY, ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
		// The grass, and so the ground, takes the bottom 112 of the 512-high view.
		float groundY = midPointY + 144;
		// The bird starts 5 above the middle, so in a 512-high view it sits at y 251, with the
		// ground top at 400.
		bird = new Bird(33, midPointY - 5, 34, 24);
		scroller = new ScrollHandler(this, groundY);
		ground = new Rectangle(0, groundY, 288, 112);
		currentState = GameState.MENU;
		actionResolver.showbanner();
	}

	public void update(float delta, float runTime) {
		switch (currentState) {
		case MENU:
		case READY:
			bird.updateReady(runTime);
			scroller.updateReady(delta);
			break;
		case RUNNING:
			updateRunning(delta);
			break;
		default:
			break;
		}
	}

	private void updateRunning(float delta) {
		bird.update(delta);
		scroller.update(delta);

		// The isAlive check keeps a bird already killed by a pipe from crashing again, and
		// replaying the sounds, as it falls through the pipes.
		if (bird.isAlive() && scroller.collides(bird)) {
			crash();
		}

		// The ground ends the round whether the bird is alive or dead; only a bird still alive
		// crashes here, so the hit and fall sounds play just once.
		if (Intersector.overlaps(bird.getBoundingCircle(), ground)) {
			if (bird.isAlive()) {
				crash();
			}
			bird.decelerate();
			endRound();
		}
	}

	private void crash() {
		scroller.stop();
		bird.die();
		if (AssetLoader.getSound()) {
			AssetLoader.hit.play();
			AssetLoader.fall.play();
		}
	}

	private void endRound() {
		// The test is strictly greater, so equalling the best score gives a plain game over.
		if (score > AssetLoader.getHighScore()) {
			AssetLoader.setHighScore(score);
			currentState = GameState.HIGHSCORE;
		} else {
			currentState = GameState.GAMEOVER;
		}
		renderer.prepareGameOverTransition();
		// The leaderboard gets the stored best rather than this round's score, while the
		// achievement check gets the round's score.
		actionResolver.submitScore(AssetLoader.getHighScore());
		actionResolver.unlockAchievement(score);
		actionResolver.showbanner();
	}

	public void ready() {
		currentState = GameState.READY;
		renderer.prepareReadyInTransition();
	}

	public void start() {
		currentState = GameState.RUNNING;
		actionResolver.hidebanner();
	}

	public void restart() {
		score = 0;
		bird.onRestart();
		scroller.onRestart();
		renderer.makeChange();
		ready();
	}

	public void addScore(int increment) {
		score += increment;
	}

	public int getScore() {
		return score;
	}

	public Bird getBird() {
		return bird;
	}

	public ScrollHandler getScroller() {
		return scroller;
	}

	public GameRenderer getRenderer() {
		return renderer;
	}

	public void setRenderer(GameRenderer renderer) {
		this.renderer = renderer;
	}

	public ActionResolver getActionResolver() {
		return actionResolver;
	}

	public boolean isMenu() {
		return currentState == GameState.MENU;
	}

	public boolean isReady() {
		return currentState == GameState.READY;
	}

	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}

	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}

	public boolean isHighScore() {
		return currentState == GameState.HIGHSCORE;
	}
}
