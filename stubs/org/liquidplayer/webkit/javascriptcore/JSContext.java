/*
 * Stand-in for LiquidCore's JSContext (org.liquidplayer JavaScriptCore binding, not served; it needs
 * a native JS engine). There is no engine here: a script is not run, and its value is undefined.
 */
package org.liquidplayer.webkit.javascriptcore;

public class JSContext {
  public JSValue evaluateScript(String script) {
    return new JSValue();
  }
}
