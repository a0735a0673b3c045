package com.jalsanex.bigbird;

import com.badlogic.gdx.Game;
import com.jalsanex.bigbird.Screens.GameScreen;
import com.jalsanex.bigbird.ZBHelpers.ActionResolver;
import com.jalsanex.bigbird.ZBHelpers.AssetLoader;

/**
 * The game: loads the assets and shows the game screen. Each platform's launcher hands in its own
 * ActionResolver.
 */
public class BigBirdGame extends Game {

	private ActionResolver actionResolver;

	public BigBirdGame(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		AssetLoader.load();
		setScreen(new GameScreen(actionResolver));
	}

	@Override
	public void dispose() {
		super.dispose();
		AssetLoader.dispose();
	}
}
