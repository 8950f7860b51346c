/* Stand-in for React Native 0.64's ReactProp: marks a view manager setter for a JS prop. */
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactProp {
  String name();

  boolean defaultBoolean() default false;

  /**
   * Lacks React Native's defaultFloat and defaultDouble.
   */
  int defaultInt() default 0;
}
