/*
 * Maps each touch from window pixels to world units and routes it. While the menu, or a finished
 * scoreboard, shows its buttons, presses and releases go to the three buttons. Otherwise a touch
 * starts a READY round and flaps the bird while it runs. A button acts only on release, after
 * SimpleButton has seen the press land inside it.
 */
package com.jalsanex.bigbird.ZBHelpers;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.InputAdapter;
import com.jalsanex.bigbird.GameWorld.GameWorld;
import com.jalsanex.bigbird.ui.SimpleButton;
import com.jalsanex.bigbird.ui.ToggleButton;

/**
 * Turns window touches into world points and hands them to the buttons, or to the bird in play.
 */
public class InputHandler extends InputAdapter {

	private GameWorld myWorld;
	private float scaleFactorX, scaleFactorY;
	private List<SimpleButton> menuButtons = new ArrayList<SimpleButton>();
	private List<ToggleButton> menuToggleButtons = new ArrayList<ToggleButton>();
	private SimpleButton playButton, highscoreButton;
	private ToggleButton soundButton;

	/**
	 * The scale factors are world units per window pixel. The buttons sit below the scoreboard, so
	 * the menu and the game-over board show them in the same place.
	 */
	public InputHandler(GameWorld myWorld, float scaleFactorX, float scaleFactorY, int midPointY) {
		this.myWorld = myWorld;
		this.scaleFactorX = scaleFactorX;
		this.scaleFactorY = scaleFactorY;

		// In a 288x512 window both scale factors are 1 and midPointY is 256, so the play button
		// spans x 32 to 136 and y 312 to 370.
		playButton = new SimpleButton(32, midPointY + 56, 104, 58, AssetLoader.playButton);
		highscoreButton = new SimpleButton(152, midPointY + 56, 104, 58, AssetLoader.highscoreButton);
		soundButton = new ToggleButton(124, midPointY + 118, 40, 36, AssetLoader.soundONButton,
				AssetLoader.soundOFFButton, AssetLoader.getSound());
		menuButtons.add(playButton);
		menuButtons.add(highscoreButton);
		menuToggleButtons.add(soundButton);
	}

	private boolean buttonsShown() {
		// On the board, the buttons count only once the renderer has finished its transition and
		// set showOnScoreboard.
		return myWorld.isMenu()
				|| ((myWorld.isGameOver() || myWorld.isHighScore()) && myWorld.getRenderer().showOnScoreboard);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		float x = screenX * scaleFactorX, y = screenY * scaleFactorY;
		if (buttonsShown()) {
			playButton.isTouchDown(x, y);
			highscoreButton.isTouchDown(x, y);
			soundButton.isTouchDown(x, y);
		} else if (myWorld.isReady()) {
			myWorld.start();
		}
		// This is not an else branch, so the touch that starts a round also flaps the bird.
		if (myWorld.isRunning()) {
			myWorld.getBird().onClick();
		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		float x = screenX * scaleFactorX, y = screenY * scaleFactorY;
		if (!buttonsShown()) {
			return false;
		}
		if (playButton.isTouchUp(x, y)) {
			if (myWorld.isMenu()) {
				myWorld.ready();
			} else {
				// restart itself moves the world back to READY.
				myWorld.restart();
			}
		}
		if (highscoreButton.isTouchUp(x, y)) {
			myWorld.getActionResolver().getLeaderboard();
		}
		if (soundButton.isTouchUp(x, y)) {
			// The button has already flipped, so the stored setting follows its new state.
			AssetLoader.setSound(soundButton.isOn());
		}
		return true;
	}

	public List<SimpleButton> getMenuButtons() {
		return menuButtons;
	}

	public List<ToggleButton> getMenuToggleButtons() {
		return menuToggleButtons;
	}
}
