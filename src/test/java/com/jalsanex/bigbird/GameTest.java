/*
 * Drives the real game from end to end. Each test opens a 288x512 window, runs its body inside
 * create, then exits and disposes the game. Frames are advanced by hand at 1/60 s, and touches go
 * straight to the input processor in window pixels. Proxies replace the platform services and the
 * sounds and record each call, so the tests can check the order of requests and which sounds
 * played. Preferences persist between play calls, which lets two tests check what survives a
 * restart.
 */
package com.jalsanex.bigbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalsanex.bigbird.GameObjects.Bird;
import com.jalsanex.bigbird.GameObjects.Pipe;
import com.jalsanex.bigbird.GameObjects.ScrollHandler;
import com.jalsanex.bigbird.GameWorld.GameWorld;
import com.jalsanex.bigbird.Screens.GameScreen;
import com.jalsanex.bigbird.ZBHelpers.ActionResolver;
import com.jalsanex.bigbird.ZBHelpers.AssetLoader;
import com.jalsanex.bigbird.ZBHelpers.InputHandler;

/**
 * Plays the game in a real 288x512 window (under Xvfb where there is no screen), clicking where a
 * player would, with preferences kept under target/.
 */
public class GameTest {

	private static final float FRAME = 1 / 60f;

	private final List<String> calls = new ArrayList<String>();
	private final List<String> sounds = new ArrayList<String>();
	private GameScreen screen;
	private GameWorld world;

	private void play(Consumer<GameWorld> body) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(288, 512);
		config.setPreferencesConfig("target/test-prefs/", FileType.Local);
		config.disableAudio(true);
		// Each call is logged as its method name plus its first argument, if any; for example,
		// submitScore(5) is logged as "submitScore 5".
		ActionResolver resolver = (ActionResolver) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ActionResolver.class },
				(proxy, method, args) -> {
					calls.add(method.getName() + (args == null ? "" : " " + args[0]));
					return null;
				});
		BigBirdGame game = new BigBirdGame(resolver);
		new Lwjgl3Application(new ApplicationAdapter() {
			@Override
			public void create() {
				game.create();
				// These are swapped in after game.create has loaded the assets, so every later
				// play call is recorded.
				AssetLoader.fall = recording("die");
				AssetLoader.hit = recording("hit");
				AssetLoader.flap = recording("wing");
				AssetLoader.coin = recording("coin");
				AssetLoader.swoosh = recording("swoosh");
				screen = (GameScreen) game.getScreen();
				world = screen.getWorld();
				body.accept(world);
				Gdx.app.exit();
			}

			@Override
			public void dispose() {
				game.dispose();
			}
		}, config);
	}

	private Sound recording(String name) {
		return (Sound) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					if (method.getName().equals("play"))
						sounds.add(name);
					// play returns a long, and a null there would fail to unbox, so calls that
					// return a long get 0.
					return method.getReturnType() == long.class ? 0L : null;
				});
	}

	private void frames(float seconds) {
		// The loop steps by FRAME, so frames(1) renders about 60 frames; float rounding may add
		// one more.
		for (float t = 0; t < seconds; t += FRAME) {
			screen.render(FRAME);
		}
	}

	private void click(int x, int y) {
		Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
		Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
	}

	private void clickPlay() {
		// At scale 1 with midPointY 256, (84, 340) falls inside the play button's 32..136 by
		// 312..370. The high-score and sound points hit their buttons the same way, and (144, 100)
		// hits no button.
		click(84, 340);
	}

	private void clickHighScore() {
		click(204, 340);
	}

	private void clickSound() {
		click(144, 392);
	}

	/**
	 * Clicks whenever the bird is below the middle of the next pipe's gap, until it has scored, then
	 * flies on for a second, still short of the next pipe.
	 */
	private void flyUntilScore(int score) {
		// The loop is capped at 30 seconds of frames, so a failing run ends at the assert instead
		// of looping forever.
		for (int frame = 0; world.getScore() < score && frame < 60 * 30; frame++) {
			steer();
		}
		for (int frame = 0; frame < 60; frame++) {
			steer();
		}
		assertEquals(score, world.getScore());
	}

	private void steer() {
		Bird bird = world.getBird();
		ScrollHandler scroller = world.getScroller();
		Pipe next = null;
		for (Pipe pipe : new Pipe[] { scroller.getPipe1(), scroller.getPipe2(), scroller.getPipe3() }) {
			// The next pipe is the leftmost one whose right edge is still ahead of the bird's left
			// edge.
			if (pipe.getTailX() > bird.getX() && (next == null || pipe.getX() < next.getX()))
				next = pipe;
		}
		// The gap runs from the pipe's height to 96 below it, so its middle is height + 48; a bird
		// whose centre is lower than that gets a flap.
		if (bird.getY() + bird.getHeight() / 2 > next.getHeight() + Pipe.VERTICAL_GAP / 2)
			click(144, 100);
		screen.render(FRAME);
	}

	/** From the menu or the board, through the ready screen, into a running round. */
	private void startRound() {
		clickPlay();
		// The first click moves the world to READY; this tap starts the round and also flaps the
		// bird.
		click(144, 100);
		assertTrue(world.isRunning());
	}

	private void untilRoundEnds() {
		for (int frame = 0; world.isRunning() && frame < 60 * 10; frame++) {
			screen.render(FRAME);
		}
	}

	/** Waits out the game-over transition, after which the board shows its buttons. */
	private void untilBoardShows() {
		untilRoundEnds();
		frames(2);
		assertTrue(world.getRenderer().showOnScoreboard);
	}

	@Test
	public void startsOnTheMenuAndDisposesOnClose() {
		play(world -> {
			InputHandler input = (InputHandler) Gdx.input.getInputProcessor();
			assertEquals(2, input.getMenuButtons().size());
			assertEquals(1, input.getMenuToggleButtons().size());
			float grassX = world.getScroller().getFrontGrass().getX();
			float pipeX = world.getScroller().getPipe1().getX();
			float birdY = world.getBird().getY();
			frames(1);
			assertTrue(world.isMenu());
			assertNotEquals(birdY, world.getBird().getY(), 0.1f);
			assertTrue(world.getScroller().getFrontGrass().getX() < grassX);
			assertEquals(pipeX, world.getScroller().getPipe1().getX(), 0);
		});
		// A deleted texture reports handle 0, so this checks that the assets were disposed on
		// exit.
		assertEquals(0, AssetLoader.atlas.getTextureObjectHandle());
	}

	@Test
	public void playOnTheMenuLeadsToTheReadyScreen() {
		play(world -> {
			AssetLoader.setSound(true);
			clickPlay();
			assertTrue(world.isReady());
			assertEquals(List.of("swoosh"), sounds);
			frames(1);
			assertTrue(world.isReady());
		});
	}

	@Test
	public void backgroundStripsLeapfrogSoTheyNeverEnd() {
		play(world -> {
			frames(12);
			float front = world.getScroller().getFrontGrass().getX();
			float back = world.getScroller().getBackGrass().getX();
			assertTrue(front > -336 && back > -336);
			// Twelve seconds at 59 per second is about 708, more than one 336-wide strip, so both
			// strips have wrapped and still sit one width apart.
			assertEquals(336, Math.abs(front - back), 1);
		});
	}

	@Test
	public void clicksFlapTheBirdThroughPipesAndEachPipeScoresOnce() {
		play(world -> {
			AssetLoader.setSound(true);
			Bird bird = world.getBird();
			startRound();
			assertEquals(List.of("swoosh", "wing"), sounds);
			float y = bird.getY();
			frames(0.1f);
			// A flap sets the speed to -140, and gravity adds 460 per second. After 0.1 s the
			// speed is about -94, so the bird is still rising and tilted up. By 0.7 s it is about
			// 182, past both the 110 falling limit and the 70 no-flap limit.
			assertTrue(bird.getY() < y);
			assertTrue(bird.getRotation() < 0);
			frames(0.6f);
			assertTrue(bird.shouldntFlap());
			assertTrue(bird.getRotation() > 0);

			flyUntilScore(4);
			assertTrue(world.isRunning());
			// Four pipes passed means the first came back behind the last one.
			assertEquals(4, sounds.stream().filter("coin"::equals).count());
		});
	}

	@Test
	public void hittingTheGroundEndsTheRoundOnTheBoard() {
		play(world -> {
			AssetLoader.setSound(true);
			AssetLoader.setHighScore(0);
			startRound();
			untilRoundEnds();
			// A score of 0 does not beat a best of 0, so the board shows GAMEOVER and nothing is
			// saved.
			assertTrue(world.isGameOver());
			assertFalse(world.getBird().isAlive());
			assertTrue(sounds.containsAll(List.of("hit", "die")));
			float pipeX = world.getScroller().getPipe1().getX();
			untilBoardShows();
			assertEquals(pipeX, world.getScroller().getPipe1().getX(), 0);
			assertEquals(0, AssetLoader.getHighScore());
		});
	}

	@Test
	public void birdKilledByAPipeDropsToTheGround() {
		play(world -> {
			Bird bird = world.getBird();
			startRound();
			for (int frame = 0; bird.isAlive() && frame < 60 * 10; frame++) {
				// Flapping whenever the bird is below y 10 keeps it near the top, where every
				// upper bar reaches down to at least y 60.
				if (bird.getY() > 10)
					click(144, 100);
				screen.render(FRAME);
			}
			assertFalse(bird.isAlive());
			// A death by pipe leaves the round running until the bird reaches the ground.
			assertTrue(world.isRunning());
			float pipeX = world.getScroller().getPipe1().getX();
			frames(0.5f);
			assertEquals(pipeX, world.getScroller().getPipe1().getX(), 0);
			click(144, 100);
			untilRoundEnds();
			assertTrue(world.isGameOver());
			assertEquals(0, world.getScore());
		});
	}

	@Test
	public void aNewBestIsSavedAndSurvivesARestart() {
		play(world -> {
			AssetLoader.setHighScore(0);
			startRound();
			flyUntilScore(1);
			untilRoundEnds();
			assertTrue(world.isHighScore());
			assertEquals(1, AssetLoader.getHighScore());
		});
		// A fresh application reads the best score back from the preferences under target/.
		play(world -> assertEquals(1, AssetLoader.getHighScore()));
	}

	@Test
	public void playOnTheBoardStartsANewRound() {
		play(world -> {
			// A best of 100 keeps the board on GAMEOVER after a single point.
			AssetLoader.setHighScore(100);
			startRound();
			flyUntilScore(1);
			untilRoundEnds();
			assertTrue(world.isGameOver());
			// The board's buttons count only once it shows them.
			clickPlay();
			assertTrue(world.isGameOver());
			untilBoardShows();
			startRound();
			assertEquals(0, world.getScore());
			assertTrue(world.getBird().isAlive());
			assertEquals(ScrollHandler.PIPE_START, world.getScroller().getPipe1().getX(), 1);
		});
	}

	@Test
	public void soundToggleSilencesTheGameAndIsKept() {
		play(world -> {
			AssetLoader.setSound(true);
			clickSound();
			assertFalse(AssetLoader.getSound());
			startRound();
			flyUntilScore(1);
			untilBoardShows();
			// Every sound call checks the setting first, so nothing was recorded.
			assertEquals(List.of(), sounds);
			// On the board it switches too; it is left off for the restart.
			clickSound();
			assertTrue(AssetLoader.getSound());
			clickSound();
		});
		play(world -> {
			assertFalse(AssetLoader.getSound());
			// The toggle takes its start state from the stored setting.
			assertFalse(((InputHandler) Gdx.input.getInputProcessor()).getMenuToggleButtons().get(0).isOn());
		});
	}

	@Test
	public void platformActionsFollowTheRound() {
		play(world -> {
			AssetLoader.setHighScore(5);
			clickHighScore();
			startRound();
			untilBoardShows();
			clickHighScore();
		});
		// Building the world shows the banner, the menu's high-score press asks for the
		// leaderboard, and the start hides the banner. The round ends with a score of 0, so
		// submitScore gets the kept best of 5, and the banner returns before the board's own
		// high-score press.
		assertEquals(List.of("showbanner", "getLeaderboard", "hidebanner", "submitScore 5", "unlockAchievement 0",
				"showbanner", "getLeaderboard"), calls);
	}
}
