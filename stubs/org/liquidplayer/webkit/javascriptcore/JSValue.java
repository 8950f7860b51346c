/*
 * Stand-in for LiquidCore's JSValue: the value of a script, always undefined (see JSContext).
 */
package org.liquidplayer.webkit.javascriptcore;

public class JSValue {
  public boolean isUndefined() {
    return true;
  }

  @Override public String toString() {
    return "undefined";
  }
}
