/*
 * Turns an image, given by content URI or by file, into a three-part Layer message: the full JPEG,
 * a downscaled JPEG preview, and JSON holding an orientation code with the displayed width and
 * height. createMessageFromUri resolves the URI to a file path through the MediaStore DATA column
 * and passes the file to createMessageFromFile. That method checks the file, maps its EXIF
 * orientation to a code from 0 to 3, and calls buildMessage. buildMessage reads the image bounds,
 * writes a subsampled and scaled preview into the cache directory with the original EXIF tag
 * copied, then creates the message from the parts.
 */
package com.weldetra.android.blurr.chat.utils;

import com.weldetra.log.ErrorLogger;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import com.layer.atlas.messagetypes.threepartimage.ThreePartImageUtils;
import com.layer.atlas.util.Util;
import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Message;
import com.layer.sdk.messaging.MessagePart;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class BlurrThreePartImageUtils extends ThreePartImageUtils {

  /**
   * Creates a message from an image URI using the supplied LayerClient.
   */
  public static Message createMessageFromUri(Context context, LayerClient layerClient, Uri contentUri) throws IOException {
    Message message = null;
    Cursor cursor = context.getContentResolver().query(contentUri, new String[]{android.provider.MediaStore.MediaColumns.DATA}, null, null, null);
    try {
      // Returns null without creating a message when the query gives no cursor or no row.
      if (cursor != null && cursor.moveToFirst()) {
        String imagePath = cursor.getString(0);
        File imageFile = new File(imagePath);
        message = createMessageFromFile(context, layerClient, imageFile);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return message;
  }

  /**
   * Creates a message from an image File using the supplied LayerClient.
   */
  public static Message createMessageFromFile(Context context, LayerClient layerClient, File imageFile) throws IOException {
    if (imageFile == null) throw new IllegalArgumentException("Null image file");
    if (!imageFile.exists()) throw new IllegalArgumentException("Image file does not exist");
    if (!imageFile.canRead()) throw new IllegalArgumentException("Cannot read image file");
    // Each failed check throws IllegalArgumentException before any EXIF or bitmap work starts.
    if (imageFile.length() <= 0) throw new IllegalArgumentException("Image file is empty");

    // Read EXIF orientation of the image file
    int originEXIF = 0; // raw EXIF orientation
    // Codes: 3 for ROTATE_90 or TRANSPOSE, 2 for ROTATE_270 or TRANSVERSE, 1 for ROTATE_180 or
    // FLIP_VERTICAL, and 0 for every other value, including a missing tag.
    int orientEXIF = 0; // orientation reported in the image info part
    try {
      ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
      originEXIF = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
      ErrorLogger.debug("Found Exif orientation: " + originEXIF, new Object[0]);
      switch (originEXIF) {
        case ExifInterface.ORIENTATION_TRANSPOSE:
        case ExifInterface.ORIENTATION_ROTATE_90:
          orientEXIF = 3;
          break;
        case ExifInterface.ORIENTATION_TRANSVERSE:
        case ExifInterface.ORIENTATION_ROTATE_270:
          orientEXIF = 2;
          break;
        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
        case ExifInterface.ORIENTATION_ROTATE_180:
          orientEXIF = 1;
          break;
        default:
          break;
      }

    } catch (IOException e) {
      ErrorLogger.error(e.getMessage());
      // On failure the code falls back to 0, and originEXIF keeps whatever was read before the
      // exception (0 if the constructor threw).
      orientEXIF = 0;
    }

    return buildMessage(context, layerClient, originEXIF, orientEXIF, imageFile);
  }

  /**
   * Largest preview width and height, in pixels.
   */
  private static final int PREVIEW_DIMENSION_MAX = 512;

  /**
   * Builds a 3-part message: full image, preview and image info.
   */
  private static Message buildMessage(Context context, LayerClient layerClient, int originEXIF, int orientEXIF, File imageFile) throws IOException {
    if (layerClient == null) throw new IllegalArgumentException("Null LayerClient");
    if (imageFile == null) throw new IllegalArgumentException("Null image file");
    if (!imageFile.exists()) throw new IllegalArgumentException("No image file");
    if (!imageFile.canRead()) throw new IllegalArgumentException("Cannot read image file");

    // Read image size
    BitmapFactory.Options imageFileBounds = new BitmapFactory.Options();
    // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
    // outHeight.
    imageFileBounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(imageFile.getAbsolutePath(), imageFileBounds);
    int imageWidth = imageFileBounds.outWidth;
    int imageHeight = imageFileBounds.outHeight;

    // Build full-size part
    MessagePart fullPart = layerClient.newMessagePart("image/jpeg", new FileInputStream(imageFile), imageFile.length());

    // Build size part
    boolean sideways = orientEXIF == 3 || orientEXIF == 2;
    String infoJson = "{\"orientation\":" + orientEXIF +
        ", \"width\":" + (sideways ? imageHeight : imageWidth) +
        ", \"height\":" + (sideways ? imageWidth : imageHeight) +
        "}";
    MessagePart infoPart = layerClient.newMessagePart("application/json+imageSize", infoJson.getBytes());
    ErrorLogger.debug("Creating image info: " + infoJson, new Object[0]);

    // Build preview part
    ErrorLogger.debug("Creating Preview from '" + imageFile.getAbsolutePath() + "'", new Object[0]);
    int[] previewAxes = Util.scaleDownInside(imageWidth, imageHeight, PREVIEW_DIMENSION_MAX, PREVIEW_DIMENSION_MAX);
    ErrorLogger.debug("Preview size: " + previewAxes[0] + "x" + previewAxes[1], new Object[0]);

    // Get a good sample size
    int sampleSize = 1;
    // Halves both sides while both still exceed the preview, then steps back once so the decoded
    // bitmap is not smaller than the preview. With a 4000x3000 image and a 512x384 preview, the
    // loop reaches 500x375 at sample size 8, and the step back gives 4, which decodes to about
    // 1000x750.
    while (imageWidth > previewAxes[0] && imageHeight > previewAxes[1]) {
      imageWidth >>= 1;
      imageHeight >>= 1;
      sampleSize <<= 1;
    }
    if (sampleSize != 1) {
      sampleSize >>= 1;
    }
    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
    bitmapOptions.inSampleSize = sampleSize;
    ErrorLogger.debug("Preview sampled size: " + (imageWidth << 1) + "x" + (imageHeight << 1), new Object[0]);

    // Load and resize sampled bitmap
    Bitmap sampledBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bitmapOptions);
    // createScaledBitmap can return its source when the size already matches, so the source is
    // recycled only when it is a different bitmap.
    Bitmap previewBitmap = Bitmap.createScaledBitmap(sampledBitmap, previewAxes[0], previewAxes[1], true);
    if (sampledBitmap != previewBitmap) {
      sampledBitmap.recycle();
    }

    // Compress resized bitmap
    File previewFile = new File(context.getCacheDir(), ThreePartImageUtils.class.getSimpleName() + "." + System.nanoTime() + ".jpg");
    FileOutputStream fileOutputStream = new FileOutputStream(previewFile);
    ErrorLogger.debug("Compressing preview to '" + previewFile.getAbsolutePath() + "'", new Object[0]);
    // Compresses at JPEG quality 75; the stream is closed only afterwards, so the file is complete
    // before EXIF is written to it.
    previewBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
    previewBitmap.recycle();
    fileOutputStream.close();
    ExifInterface exif = new ExifInterface(previewFile.getAbsolutePath());
    // The compressed preview is written from pixels only, so the raw orientation tag is copied
    // into it; the preview then rotates the same way as the full image.
    exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(originEXIF));
    exif.saveAttributes();
    ErrorLogger.debug("Exif orientation preserved in preview", new Object[0]);
    MessagePart previewPart = layerClient.newMessagePart("image/jpeg+preview", new FileInputStream(previewFile), previewFile.length());

    ErrorLogger.debug(String.format(Locale.US, "Full image bytes: %d, preview bytes: %d, info bytes: %d", fullPart.getSize(), previewPart.getSize(), infoPart.getSize()), new Object[0]);

    // Part order is full image, preview, then image info.
    return layerClient.newMessage(fullPart, previewPart, infoPart);
  }
}
