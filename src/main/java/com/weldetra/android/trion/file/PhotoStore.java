/*
 * Turns an image uri (http(s), file or content) into a JPEG in the DiskLruCache. read fetches the
 * bytes, fetchPhotoInfo decodes and scales them, then re-encodes and stores the result. It returns
 * a file uri with the final size. importPhoto and loadPhoto wrap this in a deferred Observable,
 * and saveToGallery copies raw bytes into MediaStore. The cache is reached through a Supplier, so
 * it is opened only when first used.
 */
package com.weldetra.android.trion.file;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.common.base.Supplier;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * Brings photos into the app: a picked image (content or file uri) or a downloaded one is kept as a
 * JPEG in the disk cache, scaled down to a longest side when asked, for uploading or sharing.
 */
public class PhotoStore {
  public final Context context;
  public final OkHttpClient client;
  public final Supplier<DiskLruCache> diskLruCache;

  public PhotoStore(Context context, OkHttpClient client, Supplier<DiskLruCache> diskLruCache) {
    this.context = context;
    this.client = client;
    this.diskLruCache = diskLruCache;
  }

  /** A stored photo: its local file uri and its size in pixels. */
  public static class PhotoInfo {
    public final Uri uri;
    public final int width;
    public final int height;

    public PhotoInfo(Uri uri, int width, int height) {
      this.uri = uri;
      this.width = width;
      this.height = height;
    }

    public Uri getUri() {
      return uri;
    }

    public int getWidth() {
      return width;
    }

    public int getHeight() {
      return height;
    }
  }

  /** Imports a picked image, scaled so that its longest side is at most maxSize (0: as it is). */
  public Observable<PhotoInfo> importPhoto(final Uri uri, final int maxSize) {
    // fromCallable runs nothing until subscription, on the subscriber's scheduler; an IOException
    // reaches onError.
    return Observable.fromCallable(() -> fetchPhotoInfo(uri, maxSize));
  }

  /**
   * Same as importPhoto.
   */
  public Observable<PhotoInfo> loadPhoto(Uri uri, int maxSize) {
    return importPhoto(uri, maxSize);
  }

  /** Reads (or downloads) the image now and stores it; throws when it can't be read. */
  public PhotoInfo fetchPhotoInfo(Uri uri, int maxSize) throws IOException {
    byte[] bytes = read(uri);
    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    if (bitmap == null) {
      throw new IOException("Not an image: " + uri);
    }
    // Scales only when maxSize is positive and the longest side exceeds it. Example: 4000×3000
    // with maxSize 1000 gives a scale of 0.25, so 1000×750. Smaller images keep their size.
    int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
    if (maxSize > 0 && longest > maxSize) {
      float scale = (float) maxSize / longest;
      bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
          Math.round(bitmap.getHeight() * scale), true);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Always re-encodes as JPEG at quality 90, even when not scaled, so the cached file never
    // keeps the source's own format.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    // The key joins the uri and maxSize, so one image at two sizes gets two entries. Importing the
    // same pair again overwrites the file.
    File file = diskLruCache.get().put(uri + "#" + maxSize, new ByteArrayInputStream(out.toByteArray()));
    // The width and height are those after scaling.
    return new PhotoInfo(Uri.fromFile(file), bitmap.getWidth(), bitmap.getHeight());
  }

  /** Puts the image into the device's gallery. */
  public void saveToGallery(Activity activity, Uri uri) throws IOException {
    // Writes the source bytes unchanged, not re-encoded, under an image/jpeg MIME type.
    byte[] bytes = read(uri);
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
    Uri target = activity.getContentResolver()
        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    if (target == null) {
      throw new IOException("Gallery refused the image");
    }
    try (OutputStream out = activity.getContentResolver().openOutputStream(target)) {
      out.write(bytes);
    }
  }

  private byte[] read(Uri uri) throws IOException {
    String scheme = uri.getScheme();
    // The scheme check is case-sensitive, unlike UriUtil. The download runs synchronously on the
    // calling thread, and try-with-resources closes the response.
    if ("http".equals(scheme) || "https".equals(scheme)) {
      try (Response response = client.newCall(new Request.Builder().url(uri.toString()).build())
          .execute()) {
        if (!response.isSuccessful() || response.body() == null) {
          throw new IOException("Download failed: " + response.code());
        }
        return response.body().bytes();
      }
    }
    // Anything not http(s) or file goes to the ContentResolver, which may return null; that case
    // is turned into an IOException.
    try (InputStream in = "file".equals(scheme) ? new FileInputStream(uri.getPath())
        : context.getContentResolver().openInputStream(uri)) {
      if (in == null) {
        throw new IOException("Cannot open " + uri);
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    }
  }
}
