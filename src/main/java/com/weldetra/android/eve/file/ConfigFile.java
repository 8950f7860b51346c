package com.weldetra.android.eve.file;

import android.content.Context;

import com.weldetra.android.prime.utils.IOUtils;

import java.io.IOException;

/**
 * Helper class that handles reading config files from the assets
 */
public class ConfigFile<T> {
  /**
   * Reads the whole asset as a String; a missing file throws IOException to the caller.
   */
  public static String readAssetAsString(Context context, String filename) throws IOException {
    return IOUtils.readStream(context.getAssets().open(filename));
  }
}
