package com.jalsanex.bigbird.desktop;

import com.badlogic.gdx.Gdx;
import com.jalsanex.bigbird.ZBHelpers.ActionResolver;

/**
 * Stand-in for the platform's ad, leaderboard, achievement and sharing services, which a desktop
 * has none of: it logs each request with its value and does nothing else.
 */
public class DesktopActionResolver implements ActionResolver {

	private static final String TAG = "ActionResolver";

	@Override
	public void showbanner() {
		Gdx.app.log(TAG, "showbanner");
	}

	@Override
	public void hidebanner() {
		Gdx.app.log(TAG, "hidebanner");
	}

	@Override
	public void Share(int score) {
		Gdx.app.log(TAG, "Share " + score);
	}

	@Override
	public void getLeaderboard() {
		Gdx.app.log(TAG, "getLeaderboard");
	}

	@Override
	public void getAchievements() {
		Gdx.app.log(TAG, "getAchievements");
	}

	@Override
	public void submitScore(int highscore) {
		Gdx.app.log(TAG, "submitScore " + highscore);
	}

	@Override
	public void unlockAchievement(int score) {
		Gdx.app.log(TAG, "unlockAchievement " + score);
	}
}
