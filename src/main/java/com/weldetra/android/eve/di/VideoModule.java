/*
 * Supplies the video module's VideoApi from the Retrofit passed in, and a VideoConfigInterface
 * lambda whose single method decodes the icon again on every call, with no caching.
 */
package com.weldetra.android.eve.di;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.weldetra.android.video.di.VideoConfigInterface;
import com.weldetra.android.video.rest.VideoApi;

import retrofit2.Retrofit;

/**
 * Bindings for the video module: its REST API on the shared adapter, and its configuration.
 */
public class VideoModule {

  /**
   * Uses the injected adapter as it is, so the base URL and client match the rest of the app.
   */
  public VideoApi provideVideoApi(Retrofit retrofit) {
    return retrofit.create(VideoApi.class);
  }

  /**
   * The watermark put on posted videos is the app's icon; null when the icon is not a bitmap.
   */
  public VideoConfigInterface provideVideoConfig(final Context context) {
    return () -> BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
  }
}
