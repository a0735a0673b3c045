/*
 * Opens a fixed-size desktop window that runs the game, with an ActionResolver that only logs each
 * request.
 */
package com.jalsanex.bigbird.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalsanex.bigbird.BigBirdGame;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Big Bird");
		// 288:512 fits the 288-wide world and the 288x512 shades.
		config.setWindowedMode(288, 512);
		// GameScreen works out the world height from the window size once, so a resize would not
		// rescale it.
		config.setResizable(false);
		new Lwjgl3Application(new BigBirdGame(new DesktopActionResolver()), config);
	}
}
