/*
 * Extensions that set up a Dailymotion PlayerWebView with fixed embed options and load one video
 * by id; the full-screen activity calls loadDefaultEmbed before loadVideo.
 */
package com.weldetra.android.video.dailymotion

import com.dailymotion.android.player.sdk.PlayerWebView

import java.util.HashMap
import java.util.Locale

internal fun PlayerWebView.loadDefaultEmbed() {
    val params: MutableMap<String, String> = HashMap()
    params["sharing-enable"] = "false"
    params["watchlater-enable"] = "false"
    params["like-enable"] = "false"
    params["collections-enable"] = "false"
    // trigger_event makes the fullscreen button raise an event instead of switching mode, and the
    // full-screen activity answers it by leaving.
    params["fullscreen-action"] = "trigger_event"
    // The player UI language follows the device's default language code.
    params["locale"] = Locale.getDefault().language
    params["queue-enable"] = "false"
    params["syndication"] = "YOUR_SYNDICATION_ID"
    params["ui-logo"] = "false"
    params["ui-start-screen-info"] = "false"
    params["queue-autoplay-next"] = "false"

    val headers: MutableMap<String, String> = HashMap()
    val url = "https://www.dailymotion.com/embed/"
    this.initialize(url, params, headers)
}

internal fun PlayerWebView.loadVideo(videoId: String) {
    // Several embed options are sent again with this load, here as booleans rather than the
    // strings used at initialize.
    val video = mapOf(
        "syndication" to "YOUR_SYNDICATION_ID",
        "ui-logo" to false,
        "ui-start-screen-info" to false,
        "queue-autoplay-next" to false,
        "video" to videoId)
    this.load(video)
}
