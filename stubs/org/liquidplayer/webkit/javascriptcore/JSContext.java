/*
 * Stand-in for LiquidCore's JSContext (org.liquidplayer JavaScriptCore binding, not served; it needs
 * a native JS engine). Scripts run on Mozilla Rhino (served, pure Java) at its ES6 level; each
 * context has a global scope of its own, as a JavaScriptCore context does.
 */
package org.liquidplayer.webkit.javascriptcore;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class JSContext {
  private final Scriptable scope;

  public JSContext() {
    scope = enter().initStandardObjects();
    Context.exit();
  }

  private static Context enter() {
    Context context = Context.enter();
    context.setLanguageVersion(Context.VERSION_ES6);
    context.setOptimizationLevel(-1); // interpreted: no class is generated for a script
    return context;
  }

  /** The value of the script's last statement; a script error is thrown. */
  public JSValue evaluateScript(String script) {
    try {
      // A script error comes out as Rhino's exception, such as EcmaError or EvaluatorException,
      // not as the JSException that the JavaScriptCore binding throws.
      return new JSValue(enter().evaluateString(scope, script, "script", 1, null));
    } finally {
      Context.exit();
    }
  }
}
