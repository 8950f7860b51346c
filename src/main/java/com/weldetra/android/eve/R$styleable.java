/*
 * Holds fixed groups of integer constants as public static int arrays, with no logic of its own.
 */
package com.weldetra.android.eve;

public final class R$styleable {
	public static final int[] a = {
		2130969354
	};
	/**
	 * Empty array, so its length is zero and any index into it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] b = {
	};
	public static final int[] c = {
		2130969018, 2130969186, 2130969488
	};
	/**
	 * Largest group, seven values, so valid indexes run from 0 to 6.
	 */
	public static final int[] d = {
		2130969308, 2130969309, 2130969310, 2130969311,
		2130969394, 2130969462, 2130969496
	};
	public static final int[] e = {
		2130968632, 2130969005, 2130969066
	};
	public static final int[] f = {
		2130968659, 2130969020
	};
	public static final int[] g = {
		2130969033, 2130969034, 2130969035, 2130969036, 2130969037
	};
	/**
	 * Three values, so valid indexes are 0 to 2.
	 */
	public static final int[] h = {
		2130968809, 2130968892, 2130969370
	};
}
