/*
 * A tap counts only when both touchDown and touchUp land inside the fixed bounds. isTouchDown
 * records whether the press hit the button, and isTouchUp reports a release inside only after such
 * a press.
 */
package com.jalsanex.bigbird.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A picture that counts as pressed when a touch goes down and comes up again inside it.
 */
public class SimpleButton {

	protected float x, y, width, height;
	private TextureRegion region;
	private Rectangle bounds;
	private boolean isPressed = false;

	public SimpleButton(float x, float y, float width, float height, TextureRegion region) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.region = region;
		bounds = new Rectangle(x, y, width, height);
	}

	public void draw(SpriteBatch batcher) {
		batcher.draw(region, x, y, width, height);
	}

	public boolean isTouchDown(float screenX, float screenY) {
		isPressed = bounds.contains(screenX, screenY);
		return isPressed;
	}

	public boolean isTouchUp(float screenX, float screenY) {
		boolean released = isPressed && bounds.contains(screenX, screenY);
		// The flag is cleared on every release, so one press gives at most one action, and a
		// release with no press inside returns false.
		isPressed = false;
		return released;
	}
}
