/*
 * Turns Firebase Cloud Messaging data messages into system notifications. Title, text, category,
 * links and thumbnail are read from the flat data map. The category becomes the notification
 * channel. The links JSON array becomes action buttons, and its first entry becomes the tap
 * target. When a thumbnail URL is present, Fresco loads it before the notification is posted.
 * Every notification uses id 1001, so a new push replaces the one already shown. When Firebase
 * issues a new token, the registered flag in AppPrefs is cleared and RegistrationJob is scheduled
 * to send the token to the server.
 */
package com.weldetra.android.eve.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.log.Blaster;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Receives push notification from 3rd party cloud service
 */
public class GcmReceiverService extends FirebaseMessagingService {

  /**
   * On Android O and later, a notification is only shown if its channel exists. This creates the
   * channel once, with high importance, a green light and vibration. An existing channel is left
   * untouched, and on older versions nothing is done.
   */
  public static void ensureNotificationChannel(NotificationManager nm,
      String channelId, String channelName) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = nm.getNotificationChannel(channelId);
      if (channel == null) {
        channel = new NotificationChannel(channelId, channelName,
            NotificationManager.IMPORTANCE_HIGH);
        channel.setLightColor(Color.GREEN);
        channel.enableVibration(true);
        nm.createNotificationChannel(channel);
      }
    }
  }

  /**
   * Logs two display events tagged with the type and tag, then posts. Reusing the same
   * notificationId replaces a notification that is still visible.
   */
  public void showNotification(NotificationManager nm, int notificationId,
      Notification notification, long ntfType, String tag) {

    Blaster.logEvent("show_push_notification",
        LoggingUtil.buildParams("ntf_type", Long.toString(ntfType), "ntf_tag", tag));
    Blaster.logEvent("android_sys_notification_display",
        LoggingUtil.buildParams("ntf_type", Long.toString(ntfType), "ntf_tag", tag));

    nm.notify(notificationId, notification);
  }

  /**
   * Handles the incoming push message.
   */
  @Override public void onMessageReceived(RemoteMessage message) {
    super.onMessageReceived(message);
    Timber.d("Received notification: " + message.toString());

    // All fields of the message sit at the root level of the data map.
    Map<String, String> data = message.getData();

    // ntf_type
    final String ntfTypeString = data.get("ntf_type");
    // A missing or empty ntf_type gives 0. A non-numeric value makes Long.parseLong throw
    // NumberFormatException out of this method.
    final long ntfType = !TextUtils.isEmpty(ntfTypeString) ? Long.parseLong(ntfTypeString) : 0;

    String title = data.get("title");
    String text = data.get("text");
    // A missing tag becomes "", so the logging params below never receive null.
    final String ntfTag = !TextUtils.isEmpty(data.get("tag")) ? data.get("tag") : "";

    // Receive events are logged for every message, including ones dropped below for lacking a
    // title or text.
    Blaster.logEvent("receive_push_notification",
        LoggingUtil.buildParams("ntf_type", Long.toString(ntfType), "ntf_tag", ntfTag));
    Blaster.logEvent("android_sys_notification_receive",
        LoggingUtil.buildParams("ntf_type", Long.toString(ntfType), "ntf_tag", ntfTag));

    // If the notification doesn't have basic info, skip it
    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
      // category
      String category = data.get("category");
      if (TextUtils.isEmpty(category)) {
        category = "Eve";
      }

      // links
      String links = data.get("links");
      // "[]" parses to an empty array, so a message without links gets no action buttons and keeps
      // the default tap intent.
      if (TextUtils.isEmpty(links)) {
        links = "[]";
      }

      final NotificationManager nm =
          (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

      // Must run before the builder's notification is posted, because the builder targets this
      // channel id.
      ensureNotificationChannel(nm, category, category);

      // Create the default builder
      final NotificationCompat.Builder builder =
          new NotificationCompat.Builder(this, category)
              .setSmallIcon(R.drawable.ic_notification)
              .setColor(ContextCompat.getColor(this, R.color.coral))
              .setContentTitle(title)
              .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
              .setAutoCancel(true)
              .setContentText(text);

      // Configure default action
      JSONArray arr = new JSONArray();
      // Malformed links JSON is only logged. arr stays empty, so the notification still appears
      // with the default intent and no buttons.
      try {
        arr = new JSONArray(links);
      } catch (JSONException e) {
        Timber.e(e, e.toString());
        e.printStackTrace();
      }

      // Default tap target, used only when no link entries exist. FLAG_UPDATE_CURRENT refreshes
      // the extras of a matching pending intent the system already holds.
      builder.setContentIntent(
          PendingIntent.getActivity(
              this, 0,
              LinkDispatcher.createNotificationLinkIntent(
                  this, Uri.parse("http://vendor.example"), false, ntfType, 1001, ntfTag),
              PendingIntent.FLAG_UPDATE_CURRENT));

      // Example: [{"text":"Open","url":"a"},{"url":"b"}] adds one "Open" button for "a", makes "a"
      // the tap target, and adds no button for "b" because it has no text.
      for (int i = 0; i < arr.length(); i++) {
        // If an element is not an object, link stays an empty JSONObject. optString then yields
        // "", and no button is added for it.
        JSONObject link = new JSONObject();
        try {
          link = arr.getJSONObject(i);
        } catch (JSONException e) {
          e.printStackTrace();
          Timber.e(e, e.toString());
        }

        final String linkName = link.optString("text");
        // If JSONArray has JSONObject, create the PendingIntent accordingly
        final PendingIntent pi = PendingIntent.getActivity(
            this, 0,
            LinkDispatcher.createNotificationLinkIntent(this, Uri.parse(link.optString("url")),
                false, ntfType, 1001, ntfTag),
            PendingIntent.FLAG_UPDATE_CURRENT);

        if (!TextUtils.isEmpty(linkName)) {
          // Add action
          builder.addAction(0, linkName, pi);
        }

        // The first entry becomes the tap target even when it has no text and so gets no button.
        if (i == 0) {
          // The first link becomes the default action
          builder.setContentIntent(pi);
        }
      }

      // Same builder instance, referenced by the anonymous subscriber below.
      final NotificationCompat.Builder finalBuilder = builder;

      // Before showing the notification, check if there is a thumbnail image
      String thumbnail = data.get("thumbnail");

      // With a thumbnail, posting happens later on the image callback. Without one, it happens at
      // once.
      if (!TextUtils.isEmpty(thumbnail)) {
        // Use Fresco to load the thumbnail image and show the notification
        final DataSubscriber<CloseableReference<CloseableImage>> subscriber =
            new BaseBitmapDataSubscriber() {
              // With a thumbnail, the notification is posted only after the image load has
              // finished.
              @Override public void onNewResultImpl(Bitmap bitmap) {
                // Set thumbnail image and show notification
                finalBuilder.setLargeIcon(bitmap);
                // build() runs inside the callback, which is where BaseBitmapDataSubscriber hands
                // over the bitmap.
                showNotification(nm, 1001, finalBuilder.build(), ntfType, ntfTag);
              }

              // If the thumbnail fails to load, the notification is shown without it.
              @Override public void onFailureImpl(
                  DataSource<CloseableReference<CloseableImage>> dataSource) {
                // A failed load still posts the notification, just without a large icon.
                showNotification(nm, 1001, finalBuilder.build(), ntfType, ntfTag);
              }
            };

        final ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Uses Fresco's small-image disk cache for the thumbnail.
        final ImageRequest imageRequest =
            ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(thumbnail))
                .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                .build();
        final DataSource<CloseableReference<CloseableImage>> dataSource =
            imagePipeline.fetchDecodedImage(imageRequest, null);
        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, so
        // posting happens off this method's thread.
        dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
      } else {
        // Show notification
        showNotification(nm, 1001, finalBuilder.build(), ntfType, ntfTag);
      }
    }
  }

  /**
   * Marks the token as not registered and schedules its registration.
   */
  @Override
  public void onNewToken(String newToken) {
    super.onNewToken(newToken);
    if (newToken != null) {
      Timber.d("Firebase token refreshed: " + newToken);
    }
    // Clearing the flag stops onRunJob from returning early, so the new token is sent.
    new AppPrefs(this).setIsFcmRegistered(false);
    // Replaces any pending registration request, so repeated token refreshes do not stack jobs.
    RegistrationJob.scheduleRegistration();
  }
}
