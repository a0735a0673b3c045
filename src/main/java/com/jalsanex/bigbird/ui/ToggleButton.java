/*
 * Keeps an on/off flag, drawn with the on or the off picture, that flips only when SimpleButton
 * reports a completed press. The caller supplies the start state, such as the stored sound
 * setting.
 */
package com.jalsanex.bigbird.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A button with an on and an off picture; each press switches between them.
 */
public class ToggleButton extends SimpleButton {

	private TextureRegion offRegion;
	private boolean isOn;

	public ToggleButton(float x, float y, float width, float height, TextureRegion onRegion,
			TextureRegion offRegion, boolean isOn) {
		super(x, y, width, height, onRegion);
		this.offRegion = offRegion;
		this.isOn = isOn;
	}

	@Override
	public void draw(SpriteBatch batcher) {
		// SimpleButton holds the on picture, so the on state draws through the parent.
		if (isOn) {
			super.draw(batcher);
		} else {
			batcher.draw(offRegion, x, y, width, height);
		}
	}

	@Override
	public boolean isTouchUp(float screenX, float screenY) {
		if (super.isTouchUp(screenX, screenY)) {
			isOn = !isOn;
			return true;
		}
		return false;
	}

	public boolean isOn() {
		return isOn;
	}
}
