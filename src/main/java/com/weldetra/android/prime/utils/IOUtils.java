/*
 * Reads and writes whole files as strings and deletes file trees. Reads decode UTF-8 through
 * readStreamWithCharset, which closes the stream whether reading succeeds or not.
 */
package com.weldetra.android.prime.utils;

import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class IOUtils {

  /**
   * Children go first, depth first, since a directory must be empty to delete. After a failed
   * delete one more is tried, then an IllegalStateException is thrown; a missing file is passed
   * over.
   */
  public static void deleteRecursively(File file) {
    if (file.isDirectory()) {
      for (File child : file.listFiles()) {
        deleteRecursively(child);
      }
    }

    if (file.exists() && !file.delete()) {
      if (!file.delete()) {
        throw new IllegalStateException("Delete file fail");
      }
    }
  }

  /**
   * A missing file throws when throwIfNotExist is set and otherwise returns null, so callers can
   * tell absent from empty.
   */
  public static String readFile(File file, boolean throwIfNotExist) throws IOException {

    if (!file.exists()) {
      if (throwIfNotExist) {
        throw new FileNotFoundException();
      }

      return null;
    }

    return readStream(new FileInputStream(file));
  }

  public static String readStream(InputStream stream) throws IOException {
    return readStreamWithCharset(stream, Charsets.UTF_8);
  }

  /**
   * Read InputStream with charset.
   *
   * @param stream  Input stream
   * @param charset charset of the stream
   * @return content
   * @throws IOException if I/O error occurs
   */
  public static String readStreamWithCharset(InputStream stream, Charset charset)
    throws IOException {
    String content;
    Closeable closeable = stream;

    try {
      InputStreamReader streamReader = new InputStreamReader(stream, charset);
      // Once the reader exists, closing it also closes the stream under it; before that the raw
      // stream is what gets closed.
      closeable = streamReader;
      content = CharStreams.toString(streamReader);
    } finally {
      // Passing true logs and swallows an IOException from close, so it cannot hide the result or
      // the read's own exception.
      Closeables.close(closeable, true); // also close the backing stream
    }

    return content;
  }

  /**
   * Creates the file if needed, then overwrites any existing content.
   */
  public static void writeFile(File file, String content) throws IOException {

    if (!file.exists() && !file.createNewFile()) {
      throw new IOException("Creating file fails");
    }

    FileOutputStream fileOutputStream = new FileOutputStream(file);
    fileOutputStream.write(content.getBytes());
    fileOutputStream.close();
  }
}
