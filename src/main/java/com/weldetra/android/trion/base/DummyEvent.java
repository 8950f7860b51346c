/*
 * Empty event class that BaseDialogFragment's onEvent method subscribes to.
 */
package com.weldetra.android.trion.base;

public class DummyEvent {}
