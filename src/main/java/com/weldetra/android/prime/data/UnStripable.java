package com.weldetra.android.prime.data;

/**
 * Empty base of the beans that Gson fills, so that none of their fields are stripped.
 */
public class UnStripable {
}
