package com.jalsanex.bigbird.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.jalsanex.bigbird.GameWorld.GameRenderer;
import com.jalsanex.bigbird.GameWorld.GameWorld;
import com.jalsanex.bigbird.ZBHelpers.ActionResolver;
import com.jalsanex.bigbird.ZBHelpers.InputHandler;

/**
 * Joins the world, the input handler and the renderer, and runs them each frame.
 */
public class GameScreen extends ScreenAdapter {

	private GameWorld world;
	private GameRenderer renderer;
	private float runTime;

	public GameScreen(ActionResolver actionResolver) {
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		// The world is 288 wide; its height follows the window's shape.
		float gameWidth = 288;
		float gameHeight = screenHeight / (screenWidth / gameWidth);
		int midPointY = (int) (gameHeight / 2);

		world = new GameWorld(midPointY, actionResolver);
		// The renderer reads its buttons from the input processor, so it is set first.
		Gdx.input.setInputProcessor(new InputHandler(world, gameWidth / screenWidth, gameHeight / screenHeight, midPointY));
		renderer = new GameRenderer(world, (int) gameHeight, midPointY);
		world.setRenderer(renderer);
	}

	@Override
	public void show() {
		renderer.prepareMenuTransition(0.5f);
	}

	@Override
	public void render(float delta) {
		runTime += delta;
		world.update(delta, runTime);
		renderer.render(delta, runTime);
	}

	public GameWorld getWorld() {
		return world;
	}
}
