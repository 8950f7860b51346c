/*
 * Coordinates bundle updates. checkForUpdate asks the server about the installed bundle's version
 * and passes a newer, valid result to BundleDownloader without progress events.
 * downloadBundleFromUrl starts a download that does send progress events.
 * applyBetaBundleByCommitHash only saves a commit hash through BundleUtils.
 */
package com.weldetra.android.freeway.bundle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.freeway.rest.response.BundleConfig;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.RetrofitException;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import java.util.List;

import timber.log.Timber;

/**
 * Responsible for checking update, downloading from web and unzipping under app path.
 */
public class BundleManager {
  public Context context;
  public RNApi api;
  public IAppInfo appInfo;
  public BundleDownloader downloader;

  public void applyBetaBundleByCommitHash(String commitHash) {
    Timber.i("applyBetaBundleByCommitHash: " + commitHash);
    BundleUtils.saveCommitHash(context, commitHash);
  }

  /**
   * toBlocking makes the caller wait for the server reply, and also for any download and unzip
   * that follow. Throws IllegalArgumentException when the user agent is empty.
   */
  public void checkForUpdate() {
    String bundleName = appInfo.getUserAgent();
    Preconditions.checkArgument(!TextUtils.isEmpty(bundleName), "Bundle name cannot be empty");
    Pair<String, BundleInfo> bundleConfig = BundleUtils.getLatestBundle(context, bundleName, false);
    BundleInfo info = bundleConfig.second;

    Timber.i("Update Check: bundle version: %s, location: %s\nBundle info: %s",
      info.getVersion(),
      bundleConfig.first,
      new Gson().toJson(info));

    try {
      JsonDataResponse<BundleConfig> resp = api.fetchLatestBundle(String.valueOf(info.version))
        .toBlocking().first();
      // A non-zero rc ends the method without logging. Null data or an empty bundle version counts
      // as already up to date.
      if (resp.getRc() == 0) {
        BundleConfig config = resp.getData();
        if (config == null || TextUtils.isEmpty(config.getBundleVersion())) {
          Timber.i("Already up to date");
          return;
        }
        Timber.i("Latest version on server: %s", config.getBundleVersion());

        // Downloads only when compareVersions reports the server version as greater and the
        // server's bundle name equals this user agent; an empty URL or a different name is only
        // logged.
        if (VersionUtils.compareVersions(config.getBundleVersion(), info.version) > 0) {
          if (!TextUtils.isEmpty(config.getBundleUrl()) &&
            bundleName.equals(config.getBundleName())) {

            downloader.download(config.getBundleUrl(), config.getMd5Hash(), false);
          } else {
            Timber.w("Invalid bundle config: %s", new Gson().toJson(config));
          }
        } else {
          Timber.i("Already up to date");
        }
      }
    }catch (RetrofitException e) {
      Timber.e(e, "Check update failed");
    }
  }

  public void downloadBundleFromUrl(String url, String tag) {
    Timber.i("downloadBundleFromUrl: " + url + " , " + tag);
    // tag is passed as the expected MD5, so it must be the hex hash of the file, or the bundle is
    // downloaded but not unpacked.
    downloader.download(url, tag, true);
  }

  public List<BundleInfo> getBundleInfos() {
    return BundleUtils.getBundles(context, appInfo.getUserAgent());
  }
}
