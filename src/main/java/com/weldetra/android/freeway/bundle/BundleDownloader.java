/*
 * Downloads a zipped JS bundle over HTTP into one fixed file per user agent, checks its MD5
 * against an expected hex string, and unpacks it into a directory named for its version. download
 * sets the order: fetch, then checkHash, then unzipBundle. All three steps resolve the same path
 * through BundleUtils.getDownloadDir, so they must run in that order on one download at a time.
 * The progress variant also sends progress, success and failure events to JS through the injected
 * RNPubSub. Failures are logged and returned as false instead of thrown, except for the empty-URL
 * check.
 */
package com.weldetra.android.freeway.bundle;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.log.Blaster;
import com.google.common.base.Preconditions;
import com.google.common.hash.HashCode;
import com.google.common.hash.Hashing;
import com.google.common.io.Files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import timber.log.Timber;

public class BundleDownloader {
  /**
   * Set after construction by the members injector. Only downloadWithProgress uses it, and it must
   * be non-null by the time that runs.
   */
  public RNPubSub pubSub;

  public final IAppInfo appInfo;
  public final Context context;

  public BundleDownloader(Context context, IAppInfo appInfo) {
    this.appInfo = appInfo;
    this.context = context;
  }

  /**
   * Synchronized because every download writes the same file, so overlapping calls would mix their
   * bytes. A failed download or a hash mismatch skips the unzip step, so the bundles already
   * installed stay as they are. A null or empty url throws IllegalArgumentException.
   */
  public synchronized void download(String url, String expectedHash, boolean isProgressEnabled) {
    Preconditions.checkArgument(!TextUtils.isEmpty(url), "Download URL cannot be empty");

    boolean isDownloaded =
      isProgressEnabled ? downloadWithProgress(url) : downloadToFile(url);

    if (isDownloaded) {
      if (checkHash(expectedHash)) {
        unzipBundle();
      } else {
        Timber.i("Hash not match");
      }
    } else {
      Timber.i("Download failed %s", url);
    }
  }

  /**
   * Streams the response body into the download file and returns true when the copy finishes. The
   * HTTP status code is not examined, so whatever body arrives is written and checkHash judges it
   * afterwards.
   */
  public final boolean downloadToFile(String url) {
    String destination = BundleUtils.getDownloadDir(context, appInfo.getUserAgent());
    Timber.i("Downloading %s", url);
    Timber.i("Destination %s", destination);

    OkHttpClient client = new OkHttpClient();
    Request request = new Request.Builder().url(url).build();
    // try-with-resources closes the body on every path, including the early false return.
    try (ResponseBody body = client.newCall(request).execute().body()) {
      //noinspection ConstantConditions
      if (body == null) return false;
      File destinationFile = new File(destination);
      // Creates any missing parent directories; the sink then creates the file or truncates an
      // existing one.
      Files.createParentDirs(destinationFile);
      try (BufferedSink sink = Okio.buffer(Okio.sink(destinationFile))) {
        sink.writeAll(body.source());
      }
      Timber.i("Download completed");
    } catch (IOException e) {
      Timber.e(e, "IO Error during download");
      return false;
    }
    return true;
  }

  public final boolean downloadWithProgress(String url) {
    String destination = BundleUtils.getDownloadDir(context, appInfo.getUserAgent());
    Timber.i("Downloading %s", url);
    Timber.i("Destination %s", destination);

    OkHttpClient client = new OkHttpClient();
    Request request = new Request.Builder().url(url).build();
    InputStream inputStream = null;
    FileOutputStream outputStream = null;
    try {
      Response response = client.newCall(request).execute();
      // Reads in 10 KB chunks and sends one progress event per chunk.
      byte[] buffer = new byte[10240];
      boolean isDownloaded = false;
      try {
        inputStream = response.body().byteStream();
        long totalBytes = response.body().contentLength();

        File destinationFile = new File(destination);
        Files.createParentDirs(destinationFile);

        outputStream = new FileOutputStream(destinationFile);
        long totalDownloadedBytes = 0;

        int downloaded;
        while ((downloaded = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, downloaded);
          totalDownloadedBytes += downloaded;

          // Example: 5120 of 10240 bytes gives progress 0.5 and percent 50. The int cast
          // truncates, so 1023 of 10240 gives 9.
          final float progress = totalDownloadedBytes * 1f / totalBytes;
          int percent = (int) (progress * 100);
          WritableMap params = Arguments.createMap();
          params.putInt("percent", percent);
          pubSub.sendEvent("GLRNNotificationBundleDownloadProgress", params, true);
          Timber.i("progress: " + percent);
        }
        outputStream.flush();
        Timber.i("Download completed");

        WritableMap successParams = Arguments.createMap();
        successParams.putString("massage", "success");
        pubSub.sendEvent("GLRNNotificationBundleDidUpdate", successParams, true);
        // Set only after the stream has ended and the success event has been sent, so any
        // exception before this point leaves it false.
        isDownloaded = true;
      } catch (Exception e) {
        e.printStackTrace();
        Timber.e(e, "download failed: " + e.getMessage());
      } finally {
        // Both streams are closed on every path and close errors are ignored, which releases the
        // file before checkHash and unzipBundle read it.
        if (inputStream != null) {
          try {
            inputStream.close();
          } catch (IOException ignore) {}
        }
        if (outputStream != null) {
          try {
            outputStream.close();
          } catch (IOException ignore) {}
        }
      }
      // Covers read, write and event failures caught by the inner try, so the failure event is
      // sent exactly once for them.
      if (!isDownloaded) {
        WritableMap failedParam = Arguments.createMap();
        failedParam.putString("massage", "failed");
        pubSub.sendEvent("GLRNNotificationBundleFailedUpdate", failedParam, true);
      }
      return isDownloaded;
    } catch (IOException e) {
      e.printStackTrace();
      Timber.e(e, "IO Error during download");
      WritableMap failedParam = Arguments.createMap();
      failedParam.putString("massage", "failed");
      pubSub.sendEvent("GLRNNotificationBundleFailedUpdate", failedParam, true);
      return false;
    }
  }

  /**
   * Extracts the downloaded zip into the unzip directory and reads its BundleInfo to learn the
   * version. It then moves that directory to targetPath/version, replacing any copy with the same
   * version, and marks it complete. Example: a bundle with version 42 ends up in targetPath/42.
   * Any IOException is reported through Blaster and the method returns false.
   */
  public final boolean unzipBundle() {
    String bundleName = appInfo.getUserAgent();
    String filePath = BundleUtils.getDownloadDir(context, appInfo.getUserAgent());
    String unzipPath = BundleUtils.getUnzipDir(context, bundleName);
    String targetPath = BundleUtils.getBundleDir(context, bundleName);
    InputStream source = null;

    Timber.i("Unzipping %s to %s", filePath, unzipPath);

    boolean result = true;
    try {
      source = new FileInputStream(new File(filePath));

      FileUtils.extractZipStream(source, unzipPath);
      BundleInfo bundleInfo = BundleUtils.readBundleInfo(unzipPath, bundleName);
      Timber.i("Unzipped version: %s", bundleInfo.version);

      File source_unzip = new File(unzipPath);
      File targetLatestUnzip = new File(targetPath, String.valueOf(bundleInfo.version));
      // Deleting first lets a re-download of the same version replace the existing directory,
      // because the move needs a free target.
      FileUtils.deleteRecursively(targetLatestUnzip);
      Files.createParentDirs(targetLatestUnzip);
      Files.move(source_unzip, targetLatestUnzip);
      // The completion mark is written only after the move has succeeded.
      BundleUtils.markUnzipComplete(targetLatestUnzip);
    } catch (IOException e) {
      Timber.e(e, "Unzip error");
      Blaster.reportError(e);
      result = false;
    } finally {
      // Closes the zip stream on all paths, including when extraction throws.
      FileUtils.closeQuietly(source, filePath);
    }

    if (result) {
      Timber.i("Unzip success");
    }
    return result;
  }

  /**
   * Hashes the whole downloaded file with MD5 and compares it with expectedHash parsed as hex. A
   * read error gives false. A malformed expectedHash makes HashCode.fromString throw
   * IllegalArgumentException, and nothing here catches it.
   */
  public final boolean checkHash(String expectedHash) {
    String filePath = BundleUtils.getDownloadDir(context, appInfo.getUserAgent());
    boolean result = false;
    try {
      HashCode hashCode = Files.hash(new File(filePath), Hashing.md5());
      HashCode expected = HashCode.fromString(expectedHash);
      Timber.d("Hash: %s", hashCode.toString());
      result = hashCode.equals(expected);
    } catch (IOException e) {
      Timber.e(e, "Error calculating hash of file %s", filePath);
    }
    return result;
  }
}
