/*
 * Holds one bundle's name, download URL, version, MD5 hash and urgent value, filled by Gson from
 * the JSON keys named in the annotations. It has getters and no setters, so the values are
 * read-only once parsed.
 */
package com.weldetra.android.freeway.rest.response;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class BundleConfig extends UnStripable {
  @SerializedName("bundle_name")
  private String bundleName;
  @SerializedName("bundle_url")
  private String bundleUrl;
  @SerializedName("bundle_version")
  private String bundleVersion;
  @SerializedName("md5_hash")
  private String md5Hash;
  private int urgent;

  public String getBundleName() {
    return bundleName;
  }

  public String getBundleUrl() {
    return bundleUrl;
  }

  public String getBundleVersion() {
    return bundleVersion;
  }

  public String getMd5Hash() {
    return md5Hash;
  }

  public int getUrgent() {
    return urgent;
  }
}
