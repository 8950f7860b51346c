/*
 * Helpers for the bundle code's file handling: closing streams while only logging failures,
 * deleting files or directory trees, building paths one segment at a time, and unpacking a zip
 * stream. Extraction first wipes the destination, then checks each entry's canonical path against
 * it, copies each file through one shared 8 KB buffer, and applies an entry's stored modification
 * time when one is present.
 */
package com.weldetra.android.freeway.bundle;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import timber.log.Timber;

public class FileUtils {

  public static void closeQuietly(Closeable closeable, String name) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        Timber.e(e, "Error closing" + name);
      }
    }
  }

  public static void deletePath(String path) {
    File file = new File(path);
    if (file.exists()) {
      deleteRecursively(file);
    }
  }

  /**
   * Only the delete of the given file or directory is checked; a child that fails to delete makes
   * the final directory delete fail, which is logged as a warning.
   */
  public static void deleteRecursively(File file) {
    if (file.isDirectory()) {
      for (File child : file.listFiles()) {
        if (child.isDirectory()) {
          deleteRecursively(child);
        } else {
          child.delete();
        }
      }
    }
    if (!file.delete()) {
      Timber.w("Error deleting file " + file.getName());
    }
  }

  /**
   * Each segment becomes a child of the previous result, so (filesDir, "bundle", "x") gives
   * filesDir/bundle/x.
   */
  public static String joinFilePath(File base, String... paths) {
    for (String path : paths) {
      base = new File(base, path);
    }
    return base.getPath();
  }

  public static String joinPathSegments(String base, String... paths) {
    File result = new File(base);
    for (String path : paths) {
      result = new File(result, path);
    }
    return result.getPath();
  }

  /**
   * Get zip stream, unzip to target destination
   *
   * @param stream      InputStream
   * @param destination unzip target
   * @throws IOException
   */
  public static void extractZipStream(InputStream stream, String destination) throws IOException {
    BufferedInputStream bufferedInputStream = null;
    ZipInputStream zipInputStream = null;
    try {
      bufferedInputStream = new BufferedInputStream(stream);
      zipInputStream = new ZipInputStream(bufferedInputStream);

      File destFile = new File(destination);
      // Clearing the destination first means files from an earlier extraction cannot mix with this
      // archive's contents.
      if (destFile.exists()) {
        deleteRecursively(destFile);
      }
      destFile.mkdirs();

      byte[] buffer = new byte[8192];
      while (true) {
        ZipEntry entry = zipInputStream.getNextEntry();
        if (entry == null) {
          break;
        }

        String zipEntryName = entry.getName();
        File file = new File(destFile, zipEntryName);
        // entries must stay inside the destination directory
        String destPath = destFile.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // With destination /d, entry "../x" resolves to /x and is rejected; appending the
        // separator stops /d2/x from passing as a prefix match of /d.
        if (!filePath.equals(destPath) && !filePath.startsWith(destPath + File.separator)) {
          throw new IOException("Noncanonical path in zip: " + destination + zipEntryName);
        }

        if (entry.isDirectory()) {
          file.mkdirs();
        } else {
          // A file entry may arrive without a directory entry for its parent, so the parent is
          // created here.
          File parent = file.getParentFile();
          if (!parent.exists()) {
            parent.mkdirs();
          }

          FileOutputStream fos = new FileOutputStream(file);
          try {
            while (true) {
              // Read returns -1 at the end of the current entry, not of the whole stream.
              int len = zipInputStream.read(buffer);
              if (len == -1) {
                break;
              }
              fos.write(buffer, 0, len);
            }
          } finally {
            fos.close();
          }
        }

        long modificationTime = entry.getTime();
        // getTime gives -1 when the entry has no time, so only positive values are applied.
        if (modificationTime > 0) {
          file.setLastModified(modificationTime);
        }
      }
    } finally {
      closeQuietly(zipInputStream, "zip stream");
      closeQuietly(bufferedInputStream, "buffered stream");
    }
  }

}
