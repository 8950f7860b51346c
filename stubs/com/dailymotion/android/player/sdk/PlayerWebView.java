/*
 * Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk), which is not served:
 * it plays nothing remote. Only the members that the app calls.
 */
package com.dailymotion.android.player.sdk;

import android.content.Context;
import android.webkit.WebView;

import com.dailymotion.android.player.sdk.events.PauseEvent;
import com.dailymotion.android.player.sdk.events.PlayEvent;
import com.dailymotion.android.player.sdk.events.PlaybackReadyEvent;
import com.dailymotion.android.player.sdk.events.PlayerEvent;

import java.util.Map;

/**
 * Keeps the loaded video id and the play state; it reports ready when a video is loaded and
 * play or pause when they change. Nothing is fetched.
 */
public class PlayerWebView extends WebView {
  public interface EventListener {
    void onEvent(PlayerEvent event);
  }

  private EventListener eventListener;
  private String videoId;
  private double position;
  private boolean playWhenReady;
  private boolean playing;

  public PlayerWebView(Context context) {
    super(context);
  }

  public PlayerWebView(Context context, android.util.AttributeSet attrs) {
    super(context, attrs);
  }

  public void setEventListener(EventListener listener) {
    eventListener = listener;
  }

  /**
   * Empty body: the SDK loads its player page into this web view here, while nothing is loaded in
   * this stub.
   */
  public void initialize(String baseUrl, Map<String, String> queryParameters, Map<String, String> httpHeaders) {
  }

  public void load(Map<String, Object> params) {
    videoId = String.valueOf(params.get("video"));
    position = 0;
    playing = false;
    send(new PlaybackReadyEvent());
    if (playWhenReady) play();
  }

  public void setPlayWhenReady(boolean playWhenReady) {
    this.playWhenReady = playWhenReady;
  }

  public void play() {
    if (videoId == null || playing) return;
    playing = true;
    send(new PlayEvent());
  }

  public void pause() {
    if (!playing) return;
    playing = false;
    send(new PauseEvent());
  }

  public void togglePlay() {
    if (playing) pause(); else play();
  }

  public void seek(double time) {
    // Only the kept position changes; the SDK passes the seek on to its player.
    position = time;
  }

  public void setFullscreenButton(boolean fullScreen) {
  }

  public void release() {
    pause();
    eventListener = null;
    videoId = null;
  }

  public String getVideoId() {
    return videoId;
  }

  public double getPosition() {
    return position;
  }

  /** The duration is unknown: nothing was fetched. */
  public double getDuration() {
    return 0;
  }

  private void send(PlayerEvent event) {
    if (eventListener != null) eventListener.onEvent(event);
  }
}
