/*
 * Turns an image at a URL into a JPEG upload body. writeTo calls encodeJpeg, which loads the image
 * through Picasso scaled to fit inside a size-by-size box, compresses it at quality 75 and keeps
 * the result in imageBytes, so later writes reuse those bytes. Two instances are equal when their
 * url and size match.
 */
package com.weldetra.android.prime.mime;

import android.graphics.Bitmap;

import com.google.common.base.Objects;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * A request body that streams an image, re-encoded as JPEG, to the server.
 */
public class TypedImage extends RequestBody {

  public final Picasso picasso;
  public final String url;
  public final int size;
  public byte[] imageBytes;

  public TypedImage(Picasso picasso, String url) {
    // 640 is the default edge of the bounding box, in pixels.
    this(picasso, url, 640);
  }

  public TypedImage(Picasso picasso, String url, int size) {
    this.picasso = picasso;
    this.url = url;
    this.size = size;
  }

  @Override public MediaType contentType() {
    return MediaType.parse("image/jpeg; charset=UTF-8");
  }

  public static class ImageProcessException extends IOException {

    public ImageProcessException(IOException cause) {
      super(cause);
    }
  }

  @Override public void writeTo(BufferedSink sink) throws IOException {
    try {
      byte[] bytes = encodeJpeg();
      sink.write(bytes);
    } catch (IOException e) {
      // Any IOException, from loading the image or from the sink, is rethrown wrapped in
      // ImageProcessException, which is itself an IOException.
      throw new ImageProcessException(e);
    }
  }

  /**
   * Synchronized so that a second caller waits and then reuses the cached bytes instead of
   * encoding again; Picasso's get() blocks and cannot run on the main thread.
   */
  public final synchronized byte[] encodeJpeg() throws IOException {
    if (imageBytes == null) {
      Bitmap bitmap =
          picasso.load(url).resize(size, size).centerInside().get();
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
      bitmap.recycle();
      imageBytes = byteArrayOutputStream.toByteArray();
    }
    return imageBytes;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TypedImage that = (TypedImage) o;
    return Objects.equal(url, that.url) &&
        Objects.equal(size, that.size);
  }
}
