/*
 * Routes media session traffic in-process so that controllers and sessions reach each other. The
 * Manager shadow replaces the session manager's service with a proxy whose createSession builds a
 * linked ISession and ISessionController. That pair shares one map of set values and one list of
 * controller listeners. The Controller shadow sends getMetadata and callback registration back to
 * the framework's own MediaController code, which then talks to that binder. proxy gives every
 * interface a Binder and default answers, and call invokes a method reflectively by name and
 * argument count.
 */
package com.weldetra.android.meditation;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.ISessionManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Handler;
import android.os.Process;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.ForType;

/**
 * The system's media session service, which Robolectric lacks (its sessions drop what controllers
 * send, and its MediaController hears nothing from the session). As on a device, each command of a
 * controller (play(pkg), seekTo(pkg, pos), sendCommand(pkg, ...)) reaches its session's callback as
 * onPlay(pkg, pid, uid), onSeekTo(...), onCommand(...), and what the session sets (metadata, state)
 * is answered to controllers and told to their callbacks (onMetadataChanged, ...). Use both shadows:
 * {@code @Config(shadows = {SessionRouting.Manager.class, SessionRouting.Controller.class})}.
 */
public final class SessionRouting {
  @Implements(MediaSessionManager.class)
  public static class Manager extends ShadowMediaSessionManager {
    @RealObject private MediaSessionManager real;

    @Implementation
    @Override
    protected void __constructor__(Context context) {
      super.__constructor__(context);
      // Only createSession is answered, with its second argument as the session's callback; every
      // other manager call gets a default value from proxy.
      ReflectionHelpers.setField(real, "mService", proxy(ISessionManager.class, (method, args) ->
          method.getName().equals("createSession") ? session((ISessionCallback) args[1]) : null));
    }
  }

  /** The framework controller as it is, over the session's binder. */
  @Implements(MediaController.class)
  public static class Controller extends ShadowMediaController {
    @RealObject private MediaController real;

    @Implementation
    @Override
    protected MediaMetadata getMetadata() {
      // @Direct calls skip the shadow and run the framework's own code, so metadata and callbacks
      // go through the session's controller binder.
      return reflector(Real.class, real).getMetadata();
    }

    @Implementation
    @Override
    protected void registerCallback(MediaController.Callback callback, Handler handler) {
      reflector(Real.class, real).registerCallback(callback, handler);
    }

    @Implementation
    @Override
    protected void unregisterCallback(MediaController.Callback callback) {
      reflector(Real.class, real).unregisterCallback(callback);
    }

    @ForType(MediaController.class)
    interface Real {
      @org.robolectric.util.reflector.Direct MediaMetadata getMetadata();

      @org.robolectric.util.reflector.Direct void registerCallback(MediaController.Callback callback, Handler handler);

      @org.robolectric.util.reflector.Direct void unregisterCallback(MediaController.Callback callback);
    }
  }

  /**
   * The session and its controller share values and listeners: setMetadata(m) stores m under
   * "Metadata", the controller's getMetadata() reads it back, and each registered listener gets
   * onMetadataChanged(m).
   */
  private static ISession session(ISessionCallback callback) {
    Map<String, Object> values = new HashMap<>();
    List<ISessionControllerCallback> listeners = new ArrayList<>();
    ISessionController controller = proxy(ISessionController.class, (method, args) -> {
      String name = method.getName();
      if (name.equals("registerCallback")) {
        // The listener is the call's second argument.
        listeners.add((ISessionControllerCallback) args[1]);
      } else if (name.startsWith("get")) {
        // A getter's answer is whatever the session last set under the same suffix, or null if it
        // was never set.
        return values.get(name.substring(3));
      } else {
        // The caller's pid and uid are inserted after the first argument; seekTo(pkg, 5000)
        // becomes onSeekTo(pkg, pid, uid, 5000), and sendCommand(pkg, ...) drops "send" and
        // becomes onCommand(pkg, pid, uid, ...).
        Object[] withCaller = new Object[args.length + 2];
        withCaller[0] = args[0];
        withCaller[1] = Process.myPid();
        withCaller[2] = Process.myUid();
        System.arraycopy(args, 1, withCaller, 3, args.length - 1);
        call(ISessionCallback.class, callback, "on" + capitalized(name.replaceFirst("^send", "")), withCaller);
      }
      return null;
    });
    return proxy(ISession.class, (method, args) -> {
      if (method.getName().equals("getController")) return controller;
      if (method.getName().equals("getBinderForSetQueue")) return new Binder();  // takes the queue, tells no one
      if (method.getName().startsWith("set")) {
        String what = method.getName().substring(3);
        // Only the first argument is kept, and it is passed unchanged to every listener.
        values.put(what, args[0]);
        for (ISessionControllerCallback listener : listeners) call(ISessionControllerCallback.class, listener, "on" + what + "Changed", args[0]);
      }
      return null;
    });
  }

  /**
   * Every public method with this name and argument count is invoked; if none matches, nothing
   * happens.
   */
  private static void call(Class<?> type, Object target, String name, Object... args) throws Exception {
    for (Method method : type.getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) method.invoke(target, args);
    }
  }

  /**
   * Only the first character is raised, so "seekTo" becomes "SeekTo".
   */
  private static String capitalized(String name) {
    return Character.toUpperCase(name.charAt(0)) + name.substring(1);
  }

  /**
   * The interface lets handlers throw the checked exceptions that reflective calls raise.
   */
  private interface Answer {
    Object handle(Method method, Object[] args) throws Exception;
  }

  /** Methods the handler leaves unanswered give null, false or 0. */
  private static <T> T proxy(Class<T> type, Answer handler) {
    // Each proxy keeps one Binder, so asBinder returns the same object on every call.
    Binder binder = new Binder();
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
      // A proxy receives null arguments for no-argument methods; an empty array keeps the indexing
      // below uniform.
      Object[] given = args == null ? new Object[0] : args;
      if (method.getName().equals("asBinder")) return binder;
      if (method.getDeclaringClass() == Object.class) {
        // equals is identity, hashCode is the identity hash and toString is the interface's name,
        // so proxies work as map keys and list members.
        return method.getName().equals("equals") ? self == given[0]
            : method.getName().equals("hashCode") ? System.identityHashCode(self) : type.getName();
      }
      Object answer = handler.handle(method, given);
      Class<?> returns = method.getReturnType();
      // A boxed Integer returned for a long method would fail to unbox, so it is widened first.
      if (answer instanceof Integer && returns == long.class) return ((Integer) answer).longValue();
      // A null answer for a primitive return would fail to unbox, so it becomes false, 0 or null
      // by return type; void methods return null as they are.
      return answer != null || returns == void.class ? answer : ReflectionHelpers.defaultValueForType(returns.getName());
    }));
  }
}
