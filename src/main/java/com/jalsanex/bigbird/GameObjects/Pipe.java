package com.jalsanex.bigbird.GameObjects;

import java.util.Random;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

/**
 * A pipe pair. Its height is the length of the upper bar; the lower bar starts VERTICAL_GAP below
 * it. Both bars are 320 long, as GameRenderer draws them.
 */
public class Pipe extends Scrollable {

	public static final int VERTICAL_GAP = 96;
	public static final int BAR_LENGTH = 320;
	private static final int MIN_BAR = 60;

	private Random r = new Random();
	private Rectangle barUp = new Rectangle(), barDown = new Rectangle();
	private float groundY;
	private boolean isScored;

	public Pipe(float x, float y, int width, float scrollSpeed, float groundY) {
		super(x, y, width, 0, scrollSpeed);
		this.groundY = groundY;
		pickHeight();
	}

	private void pickHeight() {
		// Leaves at least MIN_BAR of each bar showing above the ground.
		height = MIN_BAR + r.nextInt((int) groundY - VERTICAL_GAP - 2 * MIN_BAR);
	}

	@Override
	public void reset(float newX) {
		super.reset(newX);
		pickHeight();
		isScored = false;
	}

	public boolean collides(Bird bird) {
		barUp.set(position.x, position.y + height - BAR_LENGTH, width, BAR_LENGTH);
		barDown.set(position.x, position.y + height + VERTICAL_GAP, width, BAR_LENGTH);
		return Intersector.overlaps(bird.getBoundingCircle(), barUp)
				|| Intersector.overlaps(bird.getBoundingCircle(), barDown);
	}

	public boolean isScored() {
		return isScored;
	}

	public void setScored(boolean isScored) {
		this.isScored = isScored;
	}
}
