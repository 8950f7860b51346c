/*
 * A size-bounded file cache in a single directory. Each key maps to a file name through fileFor.
 * get refreshes a file's modification time, and after each put, trimToSize deletes the
 * oldest-modified files until the total fits maxSize. All public methods synchronize on the
 * instance, so trimming never overlaps a read or write.
 */
package com.weldetra.android.trion.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A cache of files in one directory, limited in total size: storing past the limit removes the
 * least recently used files first.
 */
public final class DiskLruCache {
  public final File directory;
  public final int appVersion;
  public final int valueCount;
  public final long maxSize;

  private DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
    this.directory = directory;
    this.appVersion = appVersion;
    this.valueCount = valueCount;
    this.maxSize = maxSize;
  }

  public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize)
      throws IOException {
    // Creates the directory when needed; throws if it is neither present nor creatable.
    if (!directory.isDirectory() && !directory.mkdirs()) {
      throw new IOException("Cannot create " + directory);
    }
    return new DiskLruCache(directory, appVersion, valueCount, maxSize);
  }

  private File fileFor(String key) {
    // Name is the hex hashCode, a dash, then the key length. For example, "ab" has hashCode 3105,
    // giving "c21-2". Keys with the same hashCode and length share one file.
    return new File(directory, Integer.toHexString(key.hashCode()) + "-" + key.length());
  }

  /** The cached file of the key, or null; reading it counts as a use. */
  public synchronized File get(String key) {
    File file = fileFor(key);
    if (!file.isFile()) {
      return null;
    }
    // Refreshing the modification time is what marks a use, since trimToSize sorts on it.
    file.setLastModified(System.currentTimeMillis());
    return file;
  }

  /** Stores the stream's bytes under the key and returns the file. */
  public synchronized File put(String key, InputStream in) throws IOException {
    File file = fileFor(key);
    try (OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      // Copies until read returns 0 or -1; the caller still owns the stream and closes it.
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    }
    trimToSize();
    return file;
  }

  public synchronized void remove(String key) {
    fileFor(key).delete();
  }

  private void trimToSize() {
    File[] files = directory.listFiles();
    if (files == null) return;
    long size = 0;
    for (File f : files) size += f.length();
    Arrays.sort(files, Comparator.comparingLong(File::lastModified));
    // Deletes the oldest files first but always keeps the newest one, so a single file larger than
    // maxSize survives. Example: maxSize 100 with files of 40, 50 and 70 (oldest first) totals
    // 160. Deleting 40 leaves 120, deleting 50 leaves 70, and then it stops.
    for (int i = 0; size > maxSize && i < files.length - 1; i++) {
      size -= files[i].length();
      files[i].delete();
    }
  }
}
