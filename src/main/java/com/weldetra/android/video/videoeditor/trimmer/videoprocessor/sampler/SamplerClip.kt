package com.weldetra.android.video.videoeditor.trimmer.videoprocessor.sampler

import android.net.Uri

/**
 * One input video for VideoResampler.
 */
class SamplerClip(val uri: Uri)
