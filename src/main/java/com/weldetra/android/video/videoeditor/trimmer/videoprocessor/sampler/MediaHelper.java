/*
 * Reads one integer metadata field of a media file by URI, falling back to a default when the
 * field is absent.
 */
package com.weldetra.android.video.videoeditor.trimmer.videoprocessor.sampler;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

public class MediaHelper {

  /**
   * Gives milliseconds, or 0 when no duration is stored.
   */
  public static int getVideoDuration(Uri videoUri) {
    return extractIntMetadata(videoUri, MediaMetadataRetriever.METADATA_KEY_DURATION, 0);
  }

  public static int extractIntMetadata(Uri uri, int metaDataKey, int defaultValue) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(uri.toString());
      String extractedMetadata = retriever.extractMetadata(metaDataKey);
      // A non-numeric value throws NumberFormatException. The finally block still releases the
      // retriever.
      return extractedMetadata == null ? defaultValue : Integer.parseInt(extractedMetadata);
    } finally {
      try {
        retriever.release();
      } catch (Exception ignored) {
      }
    }
  }
}
