package com.weldetra.android.video.videoeditor.trimmer.videoprocessor.sampler

/**
 * Size of the video as it is shown (after rotation) and the rotation in degrees that its frames
 * need to be shown upright.
 */
class VideoInfo(val width: Int, val height: Int, val rotation: Int)
