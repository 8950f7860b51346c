/* Stand-in for React Native 0.64's JavaScriptModule: the JS side's interface, called from Java. */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
