package com.weldetra.android.trion.base;

import android.content.Context;

import de.greenrobot.event.EventBus;

/**
 * Process-wide wrapper around the default EventBus.
 */
public class Train {
  public static Train INSTANCE;
  /**
   * Every Train shares the default EventBus, even one built outside getInstance.
   */
  public EventBus eventBus = EventBus.getDefault();

  /**
   * Throws ClassCastException unless the application class is BaseApplication.
   */
  public static Train from(Context context) {
    return ((BaseApplication) context.getApplicationContext()).getTrain();
  }

  /**
   * Getting hold of the singleton Train instance.
   */
  public static synchronized Train getInstance() {
    if (INSTANCE == null) INSTANCE = new Train();
    return INSTANCE;
  }


  /** Returns true if the {@code subscriber} is registered. */
  public boolean isRegistered(Object subscriber) {
    return eventBus.isRegistered(subscriber);
  }

  /**
   * Posts the {@code event} to eventbus.
   */
  public void post(Object event) {
    eventBus.post(event);
  }

  /**
   * Registers all subscriber methods on {@code subscriber} to receive events.
   *
   * @param subscriber object whose subscriber methods should be registered.
   */
  public void register(Object subscriber) {
    eventBus.register(subscriber);
  }

  /**
   * Unregisters all subscriber methods on a registered {@code subscriber}.
   *
   * @param subscriber object whose subscriber methods should be unregistered.
   */
  public void unregister(Object subscriber) {
    eventBus.unregister(subscriber);
  }

}
