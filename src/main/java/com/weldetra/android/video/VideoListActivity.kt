/*
 * Injects videoApi when created and adds nothing else to BaseActivity.
 */
package com.weldetra.android.video

import android.os.Bundle
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.video.rest.VideoApi
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The video list's first host, which the DI component still binds with its VideoApi; the feed is
 * hosted by videolist.VideoListActivity2 now, and nothing starts this one.
 */
class VideoListActivity : BaseActivity() {
  @Inject
  lateinit var videoApi: VideoApi

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes before super.onCreate so videoApi is already set when the base class runs.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
  }
}
