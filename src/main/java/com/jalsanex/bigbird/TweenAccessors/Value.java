/*
 * Mutable holder for one float that starts at 1.
 */
package com.jalsanex.bigbird.TweenAccessors;

public class Value {
	private float val = 1;
	
	public float getValue(){
		return val;
	}
	
	public void setValue(float newVal){
		this.val = newVal;
	}
}
