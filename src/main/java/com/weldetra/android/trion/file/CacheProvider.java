/*
 * A read-only ContentProvider that serves files from the DiskLruCache directory, named by the
 * uri's last segment. The cache comes through a Dagger Provider, which
 * CacheProvider_MembersInjector sets on the first openFile call. Every file is reported as JPEG,
 * and the query and write operations do nothing.
 */
package com.weldetra.android.trion.file;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import javax.inject.Provider;

import dagger.android.AndroidInjection;

/**
 * Lets other apps read the files of the disk cache (photos to share), by their file name as the
 * uri's last segment; read only.
 */
public class CacheProvider extends ContentProvider {
  public Provider<DiskLruCache> diskLruCacheProvider;

  @Override public boolean onCreate() {
    return true;
  }

  @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // Fields are injected on the first open, not in onCreate, so later calls reuse the same
    // Provider.
    if (diskLruCacheProvider == null) {
      AndroidInjection.inject(this);
    }
    File file = new File(diskLruCacheProvider.get().directory, uri.getLastPathSegment());
    // A segment that holds a path separator, such as "a/b", gives a File named "b" and fails the
    // name check. A directory or a missing file fails isFile.
    if (!file.getName().equals(uri.getLastPathSegment()) || !file.isFile()) {
      throw new FileNotFoundException(uri.toString());
    }
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override public String getType(Uri uri) {
    // Fixed type for every uri; the file itself is never inspected.
    return "image/jpeg";
  }

  @Override public Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override public int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    return 0;
  }
}
