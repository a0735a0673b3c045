package com.jalsanex.bigbird.GameObjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.jalsanex.bigbird.ZBHelpers.AssetLoader;

/**
 * The player's bird: falls under gravity, flaps up on a tap, tilts with its speed.
 */
public class Bird {

	private static final float GRAVITY = 460;
	private static final float MAX_FALL_SPEED = 200;
	private static final float FLAP_SPEED = -140;

	private Vector2 position;
	private Vector2 velocity;
	private Vector2 acceleration;
	private float rotation;
	private int width;
	private int height;
	private float originalY;
	private boolean isAlive = true;
	private Circle boundingCircle = new Circle();

	public Bird(float x, float y, int width, int height) {
		this.width = width;
		this.height = height;
		this.originalY = y;
		position = new Vector2(x, y);
		velocity = new Vector2(0, 0);
		acceleration = new Vector2(0, GRAVITY);
	}

	public void update(float delta) {
		velocity.mulAdd(acceleration, delta);
		if (velocity.y > MAX_FALL_SPEED) {
			velocity.y = MAX_FALL_SPEED;
		}
		position.mulAdd(velocity, delta);
		boundingCircle.set(position.x + width / 2f, position.y + height / 2f, height / 2f);

		// Tilts up while rising, and turns nose down once it falls fast or is dead.
		if (velocity.y < 0) {
			rotation = Math.max(rotation - 600 * delta, -20);
		}
		if (isFalling() || !isAlive) {
			rotation = Math.min(rotation + 480 * delta, 90);
		}
	}

	/** Hovers around its start height, for the menu and ready screens. */
	public void updateReady(float runTime) {
		position.y = 2 * MathUtils.sin(7 * runTime) + originalY;
	}

	public boolean isFalling() {
		return velocity.y > 110;
	}

	public boolean shouldntFlap() {
		return velocity.y > 70 || !isAlive;
	}

	public void onClick() {
		if (isAlive) {
			if (AssetLoader.getSound())
				AssetLoader.flap.play();
			velocity.y = FLAP_SPEED;
		}
	}

	public void die() {
		isAlive = false;
		velocity.y = 0;
	}

	/** Stops the bird where it lies. */
	public void decelerate() {
		acceleration.y = 0;
		velocity.y = 0;
	}

	public void onRestart() {
		rotation = 0;
		position.y = originalY;
		velocity.y = 0;
		acceleration.y = GRAVITY;
		isAlive = true;
	}

	public boolean isAlive() {
		return isAlive;
	}

	public Circle getBoundingCircle() {
		return boundingCircle;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getRotation() {
		return rotation;
	}
}
