/*
 * Callbacks the game can call for banner visibility, sharing a score, and leaderboard and
 * achievement actions.
 */
package com.jalsanex.bigbird.ZBHelpers;

public interface  ActionResolver {
	
	public void showbanner();
    public void hidebanner();
    
    public void Share(int score);
    
    public void getLeaderboard();
    public void getAchievements();
	public void submitScore(int highscore);
	public void unlockAchievement(int score);
	
}
