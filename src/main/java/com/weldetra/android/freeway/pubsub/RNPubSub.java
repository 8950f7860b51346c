/*
 * Forwards named events to the React Native JS side as "newEvent" maps of name and data. Events
 * sent before a ReactContext arrives are queued. onReactContextInitialized stores the context and
 * replays the queue. Both methods lock on this instance.
 */
package com.weldetra.android.freeway.pubsub;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RNPubSub implements ReactInstanceManager.ReactInstanceEventListener {
  public List<Event> pendingEvents = new ArrayList<>();
  public ReactContext reactContext;

  public RNPubSub(Context appContext) {
  }

  public synchronized void sendEvent(final String name, final Object data, boolean replay) {
    // This string is used only in the log messages.
    String value = String.valueOf(data);

    // if context is not ready, queue this event until it's ready
    if (reactContext == null && !replay) {
      Timber.d("Queued event %s with data: %s", name, value);
      pendingEvents.add(new Event(name, data));
      return;
    }

    // Queued data is type-checked only here, so an unsupported type queued earlier throws during
    // replay in onReactContextInitialized.
    WritableMap event = Arguments.createMap();
    event.putString("name", name);

    if (data == null) {
      event.putNull("data");
    } else if (data instanceof Boolean) {
      event.putBoolean("data", (Boolean) data);
    } else if (data instanceof Double) {
      event.putDouble("data", (Double) data);
    } else if (data instanceof Integer) {
      event.putInt("data", (Integer) data);
    } else if (data instanceof String) {
      event.putString("data", (String) data);
    } else if (data instanceof WritableArray) {
      event.putArray("data", (WritableArray) data);
    } else if (data instanceof WritableMap) {
      event.putMap("data", (WritableMap) data);
    } else {
      // Other types throw here, including Long, Float and arbitrary objects.
      throw new IllegalArgumentException("data illegal");
    }

    // When replay is true and the context is still null, the map is built but nothing is emitted.
    if (reactContext != null) {
      Timber.d("Emit event to JS with name: %s, data: %s", name, value);
      reactContext.getJSModule(RCTNativeAppEventEmitter.class).emit("newEvent", event);
    }
  }

  @Override
  public synchronized void onReactContextInitialized(ReactContext reactContext) {
    this.reactContext = reactContext;

    // send over pending events
    for (Event event : pendingEvents) {
      // This is a re-entrant call into a synchronized method on the same monitor, so it does not
      // deadlock.
      sendEvent(event.name, event.data, true);
    }
  }

  public class Event {
    public String name;
    public Object data;

    public Event(String name, Object data) {
      this.name = name;
      this.data = data;
    }
  }
}
