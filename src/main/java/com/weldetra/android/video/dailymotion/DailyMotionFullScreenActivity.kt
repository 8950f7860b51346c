/*
 * Plays one Dailymotion video full screen from a position the caller passes, and sends back the
 * current position and the caller's id when the user leaves. createIntent packs the video,
 * position and id into extras that onCreate reads; onCreate then sets the event listener and loads
 * the embed. Player events drive analytics: a play start records the time, and the next pause or
 * end logs the seconds watched. Back, the close button and the player's fullscreen toggle all
 * leave through returnResult.
 */
package com.weldetra.android.video.dailymotion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.dailymotion.android.player.sdk.PlayerWebView
import com.dailymotion.android.player.sdk.events.EndEvent
import com.dailymotion.android.player.sdk.events.FullScreenToggleRequestedEvent
import com.dailymotion.android.player.sdk.events.PauseEvent
import com.dailymotion.android.player.sdk.events.PlayEvent
import com.dailymotion.android.player.sdk.events.PlaybackReadyEvent
import com.dailymotion.android.player.sdk.events.VolumeChangeEvent
import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.base.Train
import com.weldetra.android.video.events.PlayerMuteEvent
import com.weldetra.log.Blaster

class DailyMotionFullScreenActivity : BaseActivity() {

    /**
     * Limits the seek on PlaybackReadyEvent to the first ready event.
     */
    private var playerReady = false
    /**
     * -1 means no play is being timed; reportPlayEnd checks and resets it.
     */
    private var playStartTime: Long = -1L

    /**
     * Back returns the position like the other exits instead of a plain finish.
     */
    override fun onBackPressed() {
        returnResult()
    }

    /**
     * Divided by 1000 before each seek, e.g. 90000 seeks to 90.0.
     */
    private var playPosition = 0.0

    private lateinit var video: DailyMotionVideo

    companion object {
        fun createIntent(
            context: Context,
            video: DailyMotionVideo,
            playPosition: Double,
            id: String
        ): Intent {
            // Keys match the ones onCreate reads and returnResult writes.
            val intent = Intent(context, DailyMotionFullScreenActivity::class.java)
            intent.putExtra("key.video", video)
            intent.putExtra("key.play.position", playPosition)
            intent.putExtra("key.id", id)
            return intent
        }
    }

    private fun initPlayer() {
        findViewById<PlayerWebView>(R.id.v3).setEventListener {
            when (it) {
                is PlaybackReadyEvent -> {
                    if (!playerReady) {
                        playerReady = true
                        // onCreate issues a seek before the embed loads, and it is sent again here
                        // once the player reports ready.
                        findViewById<PlayerWebView>(R.id.v3).seek(playPosition / 1000)
                    }
                }

                is PlayEvent -> {
                    playStartTime = System.currentTimeMillis()
                    Blaster.logEvent(
                        "ugc_video_dailymotion_play_start",
                        "topic_id", video.topicId.toString(), "from_page", "full screen"
                    )
                }

                is PauseEvent -> {
                    // A pause ends the timed span; an end right after it logs nothing because the
                    // start time was reset.
                    reportPlayEnd(video)
                }

                is EndEvent -> {
                    reportPlayEnd(video)
                }

                is VolumeChangeEvent -> {
                    // Mute changes are posted on the Train bus with the topic id.
                    Train.getInstance().post(PlayerMuteEvent(it.isMuted, video.topicId))
                }

                is FullScreenToggleRequestedEvent -> {
                    // The fullscreen toggle leaves this screen.
                    returnResult()
                }

                else -> {
                }
            }
        }
    }

    private fun reportPlayEnd(video: DailyMotionVideo) {
        // Without a prior PlayEvent nothing is logged, so each start gets at most one end event.
        if (playStartTime < 0) {
            return
        }
        // Whole seconds, truncated: 12500 ms gives 12.
        val playLength = (System.currentTimeMillis() - playStartTime) / 1000
        playStartTime = -1

        Blaster.logEvent(
            "ugc_video_dailymotion_play_end",
            "topic_id", video.topicId.toString(),
            "play_length", playLength.toString(),
            "from_page", "full screen"
        )
    }

    /**
     * Returned unchanged under key.id in the result.
     */
    private var sourceId: String = ""

    private fun returnResult() {
        // The player is paused before its position is read, so the returned position is where
        // playback stopped.
        findViewById<PlayerWebView>(R.id.v3).onPause()

        val result = Intent()
        result.putExtra(
            "key.play.position",
            findViewById<PlayerWebView>(R.id.v3).getPosition().toDouble()
        )
        result.putExtra("key.id", sourceId)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.S)

        findViewById<ImageView>(R.id.C0).setOnClickListener {
            returnResult()
        }

        // A missing video finishes at once without setting a result.
        if (intent.getSerializableExtra("key.video") == null) {
            finish()
            return
        }

        video = intent.getSerializableExtra("key.video") as DailyMotionVideo
        playPosition = intent.getDoubleExtra("key.play.position", 0.toDouble())
        // A missing id becomes an empty string.
        sourceId = intent.getStringExtra("key.id") ?: ""
        findViewById<TextView>(R.id.Y6).apply {
            text = video.title
        }

        // The listener is set before the embed loads so the first ready and play events are
        // caught.
        initPlayer()

        findViewById<PlayerWebView>(R.id.v3).apply {
            seek(playPosition / 1000)
            setFullscreenButton(true)
            loadDefaultEmbed()
            loadVideo(video.videoId)
        }
    }

}
