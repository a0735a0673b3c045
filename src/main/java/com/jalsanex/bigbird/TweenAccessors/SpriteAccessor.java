/*
 * Lets the Universal Tween Engine animate a libGDX Sprite by mapping a numeric tween type to a
 * sprite property: position, center position, scale, rotation, alpha or RGB tint. The engine reads
 * start values through getValues, whose return value says how many floats to interpolate. It then
 * writes interpolated values back through setValues, using the same type and the same slot order.
 */
package com.jalsanex.bigbird.TweenAccessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {
	
	/**
	 * Tween type ids; setValues and getValues must agree on these ids and on which array slot
	 * holds which component.
	 */
	public static final int POS_XY = 1;
    public static final int CPOS_XY = 2;
    public static final int SCALE_XY = 3;
    public static final int ROTATION = 4;
    public static final int OPACITY = 5;
    public static final int TINT = 6;
	@Override
	public void setValues(Sprite target, int type, float[] value) {
		 switch (type) {
	        case POS_XY: target.setPosition(value[0], value[1]); break;
	        // Converts a center point to a corner: a 34x24 sprite centered at (100, 50) is placed
	        // at (83, 38).
	        case CPOS_XY: target.setPosition(value[0]-target.getWidth()/2, value[1]-target.getHeight()/2); break;
	        case SCALE_XY: target.setScale(value[0], value[1]); break;
	        case ROTATION: target.setRotation(value[0]); break;
	        case OPACITY: 
	        	Color c = target.getColor();
				// Only alpha changes and the current RGB is kept; setColor applies the color back
				// to the sprite.
				c.set(c.r,c.g,c.b,value[0]);
				target.setColor(c);
				break;
	        case TINT: 
	        	Color c2 = target.getColor();
				c2.set(value[0],value[1],value[2],c2.a);
				target.setColor(c2);
				break;
	        default: break;
	        }
	}

	@Override
	public int getValues(Sprite target, int type, float[] returnValues) {
		int returnValue = 0;
		
		switch (type) {
		case POS_XY: returnValues[0] = target.getX(); returnValues[1] = target.getY(); returnValue = 2; break;
        case CPOS_XY: returnValues[0] = target.getX()+target.getWidth()/2;
        			returnValues[1] = target.getY()+target.getHeight()/2; returnValue = 2; break;
        case SCALE_XY: returnValues[0] = target.getScaleX(); returnValues[1] = target.getScaleY(); returnValue = 2; break;
        case ROTATION: returnValues[0] = target.getRotation(); returnValue = 1; break;
        case OPACITY: returnValues[0] = target.getColor().a; returnValue = 1; break;
        case TINT: returnValues[0] = target.getColor().r; returnValues[1] = target.getColor().g;
        			returnValues[2] = target.getColor().b; returnValue = 3; break;
        // An unknown type reports zero values, so nothing is interpolated.
        default: returnValue = 0; break;
        }
		return returnValue;
	}
}
