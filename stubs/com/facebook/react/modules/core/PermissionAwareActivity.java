/* Stand-in for React Native 0.64's PermissionAwareActivity: an activity that asks permissions for JS. */
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {
  void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
