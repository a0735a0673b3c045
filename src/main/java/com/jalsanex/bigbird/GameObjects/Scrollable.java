package com.jalsanex.bigbird.GameObjects;

import com.badlogic.gdx.math.Vector2;

/**
 * Anything that moves left at a fixed speed and is put back behind another once it has left the
 * screen on the left.
 */
public class Scrollable {

	protected Vector2 position;
	protected Vector2 velocity;
	protected int width;
	protected int height;
	protected boolean isScrolledLeft;

	public Scrollable(float x, float y, int width, int height, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		this.width = width;
		this.height = height;
	}

	public void update(float delta) {
		position.mulAdd(velocity, delta);
		if (position.x + width < 0) {
			isScrolledLeft = true;
		}
	}

	public void reset(float newX) {
		position.x = newX;
		isScrolledLeft = false;
	}

	public boolean isScrolledLeft() {
		return isScrolledLeft;
	}

	public float getTailX() {
		return position.x + width;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
