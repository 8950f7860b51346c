/*
 * Metadata of a bundle as mapped by Gson, with min_app_version and rn_version taken from
 * snake-case keys.
 */
package com.weldetra.android.freeway.bundle;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * Bundle metadata.
 */

public class BundleInfo extends UnStripable {
  /**
   * These defaults apply when a field is missing, so a bundle without a version is sent to the
   * server as "0" by checkForUpdate.
   */
  public String name = "";
  public String version = "0";
  public String platform;
  public String commit_hash;
  public String release;

  @SerializedName("min_app_version")
  public String minAppVersion;

  @SerializedName("rn_version")
  public String rnVersion;

  public String getCommit_hash() {
    return commit_hash;
  }

  public String getMinAppVersion() {
    return minAppVersion;
  }

  public String getName() {
    return name;
  }

  public String getPlatform() {
    return platform;
  }

  public String getRelease() {
    return release;
  }

  public String getRnVersion() {
    return rnVersion;
  }

  public String getVersion() {
    return version;
  }
}
