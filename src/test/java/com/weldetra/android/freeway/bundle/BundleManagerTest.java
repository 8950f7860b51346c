/*
 * Publishes an RN bundle zip on the in-process backend and drives two syncs to check when the
 * bundle gets installed. The first publication carries the md5 of a one-byte array, not of the
 * zip, so after the onboarding sync the latest bundle is still the built-in version "0". The hash
 * is then corrected in the very map that the server holds, and the next sync installs version "2"
 * in a directory named for that version.
 */
package com.weldetra.android.freeway.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.google.common.hash.Hashing;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.ui.home.HomeStart;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;

/**
 * The sync job's bundle check: the server publishes an RN bundle newer than the built-in one (version
 * 0); the sync that onboarding asks for (a new user from the launcher) downloads it, checks its md5
 * and unzips it, and the RN host then loads it. A download whose md5 does not match is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class BundleManagerTest {
  /**
   * Builds an in-memory zip holding a package.json with the given version and a main.jsbundle
   * entry; try-with-resources closes the stream, which finishes the archive before the bytes are
   * read.
   */
  private static byte[] zip(String version) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      zip.putNextEntry(new ZipEntry("package.json"));
      zip.write(("{\"name\":\"lexie\",\"version\":\"" + version + "\"}").getBytes(StandardCharsets.UTF_8));
      zip.putNextEntry(new ZipEntry("main.jsbundle"));
      zip.write("AppRegistry.registerComponent('main')".getBytes(StandardCharsets.UTF_8));
    }
    return bytes.toByteArray();
  }

  @Test
  public void aNewerBundleIsInstalledOnlyWhenItsHashMatches() throws IOException {
    BackendServer server = AppStart.server();
    LexieApplication app = (LexieApplication) RuntimeEnvironment.getApplication();
    byte[] zip = zip("2");
    // The server looks the zip up by file name, which matches the last path segment of bundle_url.
    server.<Map<String, byte[]>>table("rn_bundle_files", ConcurrentHashMap::new).put("lexie-2.zip", zip);
    // A mutable HashMap wraps Map.of, because Map.of is immutable and the hash is replaced in
    // place later.
    Map<String, Object> published = new HashMap<>(Map.of("bundle_name", "lexie", "bundle_version", "2",
        "bundle_url", "https://account.app-vendor.example/android/rn/bundle/lexie-2.zip",
        "md5_hash", Hashing.md5().hashBytes(new byte[1]).toString()));
    server.<List<Map<String, Object>>>table("rn_bundles", ArrayList::new).add(published);

    HomeStart.open();
    AppStart.runRequestedSync();
    // Version "0" is the built-in bundle, so the download with the wrong hash was not installed.
    assertEquals("0", BundleUtils.getLatestBundle(app, "lexie", false).second.version);

    // The same map object stays in the server's rn_bundles list, so this change is what the next
    // sync sees.
    published.put("md5_hash", Hashing.md5().hashBytes(zip).toString());
    AppStart.sync(); // the next sync
    Pair<String, BundleInfo> latest = BundleUtils.getLatestBundle(app, "lexie", false);
    assertEquals("2", latest.second.version);
    // first is the path of the installed bundle's main.jsbundle, inside a folder named for version
    // 2.
    assertTrue(latest.first.endsWith("/2/main.jsbundle"));
  }
}
