package com.jalsanex.bigbird.GameObjects;

/**
 * One strip of grass, clouds or mountains; ScrollHandler keeps them in front/back pairs.
 */
public class Grass extends Scrollable {

	public Grass(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}
}
