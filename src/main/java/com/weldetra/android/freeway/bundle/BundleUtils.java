package com.weldetra.android.freeway.bundle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.common.base.Preconditions;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BundleUtils {

  /**
   * Returns the asset bundle first, then every valid installed bundle in directory-listing order,
   * so index 0 is always the asset copy.
   */
  public static synchronized List<BundleInfo> getBundles(Context context, String bundleId) {
    List<BundleInfo> bundles = new ArrayList<>();
    // readAssetBundleInfo fails a precondition when the asset package.json is missing, so a
    // bundleId without an asset bundle never reaches the directory scan.
    BundleInfo assetInfo = readAssetBundleInfo(context, bundleId);
    bundles.add(assetInfo);

    String bundleDir = BundleUtils.getBundleDir(context, bundleId);
    // list() returns null when the directory does not exist yet, which leaves only the asset entry
    // in the result.
    String[] listFiles = new File(bundleDir).list();
    if (listFiles != null) {
      for (String file : listFiles) {
        File unzipRoot = new File(bundleDir, file);
        // Only directories holding unzip.complete, main.jsbundle and a package.json with a name
        // are reported; partial unzips are skipped.
        if (BundleUtils.isBundleValid(unzipRoot, bundleId)) {
          BundleInfo bundleInfo = BundleUtils.readBundleInfo(FileUtils.joinPathSegments(bundleDir, file), bundleId);
          bundles.add(bundleInfo);
        }
      }
    }
    Timber.i(bundleId + "-> getBundles: " + bundles);
    return bundles;
  }

  public static String getAssetBundlePath(String bundleId) {
    return "assets://" + FileUtils.joinPathSegments(bundleId, "main.jsbundle");
  }

  /**
   * Return an installed bundle path and BundleInfo object for given bundleId and the stored commitHash,
   * null if bundle with the commitHash does not exists
   *
   * @param context  android context
   * @param bundleId bundle id, also the directory name used during deployment
   * @return Pair<String, BundleInfo> of bundle path and BundleInfo object
   */

  public static synchronized Pair<String, BundleInfo> findBundleByCommitHash(
      Context context, String bundleId) {
    String bundleDir = getBundleDir(context, bundleId);
    String[] listFiles = new File(bundleDir).list();
    // With no stored hash the loop is skipped and null is returned even if bundles are installed.
    String commitHash = getCommitHash(context);
    Timber.i("current commitHash: " + commitHash + " ," + bundleId);
    if (listFiles != null && commitHash != null) {
      for (String file : listFiles) {
        File unzipRoot = new File(bundleDir, file);
        if (BundleUtils.isBundleValid(unzipRoot, bundleId)) {
          String bundlePath =
              FileUtils.joinPathSegments(bundleDir, file, "main.jsbundle");
          BundleInfo bundleInfo =
              BundleUtils.readBundleInfo(FileUtils.joinPathSegments(bundleDir, file), bundleId);
          // Matches on the commit_hash field of package.json, not on the directory name; the first
          // match in listing order wins.
          if (commitHash.equals(bundleInfo.commit_hash)) {
            return Pair.create(bundlePath, bundleInfo);
          }
        }
      }
    }
    return null;
  }

  /**
   * Get the installed bundle file path by comparing version in Asset folder and Files folder
   *
   * @param context Android context
   * @return Pair<String, BundleInfo> Path hierarchy: bundleDir/version/main.jsbundle,
   * or the asset bundle path if no newer bundle is installed
   */
  public static synchronized Pair<String, BundleInfo> getLatestBundle(Context context, String bundleId, boolean removeOld) {
    // Picks the highest version among the asset bundle and valid installed directories, whose
    // names are the versions, e.g. asset 1.2 vs installed 1.10 gives 1.10.
    String bundleDir = getBundleDir(context, bundleId);
    String[] listFiles = new File(bundleDir).list();

    boolean useAssetBundle = true;
    BundleInfo latestBundle = readAssetBundleInfo(context, bundleId);
    String latestBundleVersion = latestBundle.version;

    if (listFiles != null) {
      for (String file : listFiles) {

        try {
          File unzipRoot = new File(bundleDir, file);
          // Starts as the scanned directory, so with removeOld set every non-winning installed
          // entry is deleted, valid or not.
          String oldBundleVersion = file;

          /* if version in filesDir folder is greater */
          if (BundleUtils.isBundleValid(unzipRoot, bundleId)
              && VersionUtils.compareVersions(file, latestBundleVersion) > 0) {
            // When the previous winner was the asset bundle there is nothing on disk to delete,
            // hence null; otherwise the superseded installed version is removed.
            oldBundleVersion = useAssetBundle ? null : latestBundleVersion;
            latestBundleVersion = file;
            useAssetBundle = false;
          }

          /* remove old bundle in filesDir folder */
          if (removeOld && !TextUtils.isEmpty(oldBundleVersion)) {
            FileUtils.deletePath(FileUtils.joinPathSegments(bundleDir, oldBundleVersion));
            Timber.d("Old bundle %s removed", oldBundleVersion);
          }
        } catch (NumberFormatException ex) {
          // ignore random directory files
        }
      }
    }

    String bundlePath;
    if (useAssetBundle) {
      bundlePath = getAssetBundlePath(bundleId);
    } else {
      bundlePath = FileUtils.joinPathSegments(bundleDir, latestBundleVersion, "main.jsbundle");
      // Re-read from disk because latestBundle still holds the asset info until here.
      latestBundle = BundleUtils.readBundleInfo(FileUtils.joinPathSegments(bundleDir, latestBundleVersion), bundleId);
    }

    return Pair.create(bundlePath, latestBundle);
  }

  /**
   * Read BundleInfo from package.json
   *
   * @param bundleDir bundle root directory where package.json is located
   * @param bundleId bundle id
   * @return BundleInfo object
   */

  public static BundleInfo readBundleInfo(String bundleDir, String bundleId) {
    File file = new File(FileUtils.joinPathSegments(bundleDir, "package.json"));
    FileReader reader = null;
    try {
      reader = new FileReader(file);
      BundleInfo bundleInfo = new Gson().fromJson(reader, BundleInfo.class);
      if (bundleInfo != null) {
        return bundleInfo;
      }
    } catch (FileNotFoundException e) {
      Timber.e(e, "Open file %s failed", file.getPath());
    } catch (JsonParseException e) {
      Timber.e(e, "Error parsing %s", file.getPath());
    } finally {
      FileUtils.closeQuietly(reader, file.getPath());
    }

    return new BundleInfo();
  }

  /**
   * Read asset file, String bundleId as arg is only used to limit bundle range
   *
   * @param context Android context
   * @param bundleId bundle id
   * @return BundleInfo object hierarchy follow package.json
   */
  public static BundleInfo readAssetBundleInfo(Context context, String bundleId) {
    String relativePath = FileUtils.joinPathSegments(bundleId, "package.json");
    InputStream inputStream = null;
    try {
      inputStream = context.getResources().getAssets().open(relativePath);
      // Gson returns null for an empty asset file, so callers can get null here even though the
      // file opened.
      return new Gson().fromJson(new InputStreamReader(inputStream), BundleInfo.class);
    } catch (IOException e) {
      Timber.e(e, "Open asset %s failed", relativePath);
    } finally {
      FileUtils.closeQuietly(inputStream, relativePath);
    }

    // Reached only after an IOException; the check always fails here, so the return below is
    // reached only if that precondition does not throw.
    Preconditions.checkState(false, "Bundle not found in asset: %s", relativePath);
    return new BundleInfo();
  }


  /**
   * Create and touch file "unzip.complete" as the flag of succeed unzip
   *
   * @param bundleDir bundle root directory
   * @throws IOException
   */
  public static void markUnzipComplete(File bundleDir) throws IOException {
    // Written last by the installer; isBundleValid relies on this file to tell a finished unzip
    // from an interrupted one.
    Files.touch(new File(bundleDir, "unzip.complete"));
  }

  /**
   * check whether bundle is unzipped, then try to read package.json
   *
   * @param unzipRoot bundle root directory
   * @param bundleId  String bundleId
   * @return true if the bundle is ready to use
   */
  public static boolean isBundleValid(File unzipRoot, String bundleId) {

    boolean unzipSucceeded = new File(unzipRoot, "unzip.complete").exists() &&
        new File(unzipRoot, "main.jsbundle").exists();

    // Both marker files are checked before parsing so half-extracted directories are rejected
    // without reading JSON.
    if (unzipSucceeded) {
      BundleInfo bundleInfo = readBundleInfo(unzipRoot.toString(), bundleId);
      return !TextUtils.isEmpty(bundleInfo.getName());
    }

    return false;
  }

  /**
   * Get the download directory
   *
   * @param context  Android context
   * @param bundleId bundleId
   * @return download directory in terms of "bundle_download/bundleId"
   */
  public static String getDownloadDir(Context context, String bundleId) {
    return FileUtils.joinFilePath(context.getFilesDir(), "bundle_download", bundleId);
  }

  /**
   * Get the unzip directory
   *
   * @param context  Android context
   * @param bundleId bundleId
   * @return unzip directory in terms of "bundle_unzip/bundleId"
   */
  public static String getUnzipDir(Context context, String bundleId) {
    return FileUtils.joinFilePath(context.getFilesDir(), "bundle_unzip", bundleId);
  }


  /**
   * @param context  Android context
   * @param bundleId bundleId
   * @return installation directory "bundle/bundleId"
   */
  public static String getBundleDir(Context context, String bundleId) {
    return FileUtils.joinFilePath(context.getFilesDir(), "bundle", bundleId);
  }

  /**
   * store commitHash to shared preferences
   *
   * @param context    Android context
   * @param commitHash lastest bundle commit hash
   */
  public static void saveCommitHash(Context context, String commitHash) {
    // commit() writes synchronously so the hash is on disk before findBundleByCommitHash can run
    // after a restart.
    context.getSharedPreferences("bundle_manager", Context.MODE_PRIVATE)
        .edit().putString("commit_hash", commitHash)
        .commit();
  }

  /**
   * @param context Android context
   * @return commitHash stored in shared preferences
   */
  public static String getCommitHash(Context context) {
    return context.getSharedPreferences("bundle_manager", Context.MODE_PRIVATE)
        .getString("commit_hash", null);
  }
}
