/*
 * Field-less class; its instances carry meaning only through their type.
 */
package com.weldetra.android.eve.event;

public class DailyGemsUpdateEvent {}
