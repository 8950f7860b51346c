/*
 * Compares dotted numeric version strings part by part after checking both against a
 * digits-and-dots pattern, which throws IllegalArgumentException otherwise. Missing parts count as
 * zero, so "1.2" equals "1.2.0", and "1.10" beats "1.9" numerically. A part too large for int
 * throws NumberFormatException.
 */
package com.weldetra.android.freeway.bundle;

import com.google.common.base.Preconditions;

public class VersionUtils {

  public static int compareVersions(String version1, String version2) {
    int comparisonResult = 0;

    checkVersionFormat(version1);
    checkVersionFormat(version2);

    String[] version1Parts = version1.split("\\.");
    String[] version2Parts = version2.split("\\.");

    int length = Math.max(version1Parts.length, version2Parts.length);
    for (int i = 0; i < length; i++) {
      Integer v1 = i < version1Parts.length ?
          Integer.parseInt(version1Parts[i]) : 0;
      Integer v2 = i < version2Parts.length ?
          Integer.parseInt(version2Parts[i]) : 0;
      comparisonResult = v1.compareTo(v2);
      if (comparisonResult != 0) {
        return comparisonResult;
      }
    }

    return comparisonResult;
  }

  public static void checkVersionFormat(String version) {
    Preconditions.checkArgument(version.matches("[0-9]+(\\.[0-9]+)*"),
        version + " is not a valid version string");
  }

}
