/*
 * Abstract class whose only member is a checked, field-less NoCodeException.
 */
package com.weldetra.android.eve.interpreter;

public abstract class JsInterpreter {
  public static class NoCodeException extends Exception {}
}
