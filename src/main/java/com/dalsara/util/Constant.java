package com.dalsara.util;

/**
 * With clickCount at 0, the fifth counted click shows an ad and resets the count to 0.
 */
public class Constant {
	/** How many clicks pass between two ads. */
	public static final int SIZE_SHOW_ADS = 5;
}
