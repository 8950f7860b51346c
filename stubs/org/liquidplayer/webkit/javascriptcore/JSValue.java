/*
 * Stand-in for LiquidCore's JSValue: the value of a script (see JSContext), as JavaScript turns it
 * into a string.
 */
package org.liquidplayer.webkit.javascriptcore;

import org.mozilla.javascript.Context;

public class JSValue {
  private final Object value;

  JSValue(Object value) {
    this.value = value;
  }

  @Override public String toString() {
    return Context.toString(value);
  }
}
