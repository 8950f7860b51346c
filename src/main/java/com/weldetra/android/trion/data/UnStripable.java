/*
 * Declares an empty public class with no fields or methods.
 */
package com.weldetra.android.trion.data;

public class UnStripable {
}
