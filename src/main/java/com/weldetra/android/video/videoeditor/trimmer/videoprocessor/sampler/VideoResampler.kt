package com.weldetra.android.video.videoeditor.trimmer.videoprocessor.sampler

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLUtils
import android.opengl.Matrix
import android.view.Surface
import com.weldetra.android.video.videoeditor.trimmer.utils.Progress
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Re-encodes the video tracks of its clips, one after another, into one H.264 mp4 at the output
 * resolution: each decoded frame is drawn upright (turned by VideoInfo.rotation) with the
 * watermark bitmap in its bottom right corner, then encoded. Audio is not copied (AudioMux adds
 * it back).
 */
class VideoResampler private constructor(
  private val clips: List<SamplerClip>,
  private val output: Uri,
  width: Int,
  height: Int
) {
  // The encoder wants even sizes.
  private val width = width and 1.inv()
  private val height = height and 1.inv()

  class Builder {
    private val clips = ArrayList<SamplerClip>()
    private var output: Uri? = null
    private var width = 0
    private var height = 0

    fun addClip(clip: SamplerClip) = apply { clips.add(clip) }

    fun setOutput(uri: Uri) = apply { output = uri }

    fun setOutputResolution(width: Int, height: Int) = apply {
      this.width = width
      this.height = height
    }

    fun build(): VideoResampler = VideoResampler(clips, checkNotNull(output), width, height)
  }

  private lateinit var encoder: MediaCodec
  private lateinit var inputSurface: InputSurface
  private lateinit var outputSurface: OutputSurface
  private lateinit var muxer: MediaMuxer
  private var trackIndex = -1
  private var muxerStarted = false
  private val bufferInfo = MediaCodec.BufferInfo()

  @Throws(IOException::class)
  fun resample(progress: Progress, watermark: Bitmap?, info: VideoInfo) {
    check(width > 0 && height > 0) { "No output resolution" }
    val totalUs = clips.sumOf { MediaHelper.getVideoDuration(it.uri).toLong() } * 1000
    val format = MediaFormat.createVideoFormat(MIME_TYPE, width, height).apply {
      setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
      setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE)
      setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE)
      setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL)
    }
    encoder = MediaCodec.createEncoderByType(MIME_TYPE)
    encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
    inputSurface = InputSurface(encoder.createInputSurface())
    inputSurface.makeCurrent()
    encoder.start()
    muxer = MediaMuxer(checkNotNull(output.path), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    outputSurface = OutputSurface(width, height, info.rotation, watermark)
    try {
      var offsetUs = 0L
      for (clip in clips) {
        offsetUs = resampleClip(clip, offsetUs, totalUs, progress)
      }
      encoder.signalEndOfInputStream()
      drainEncoder(true)
    } finally {
      outputSurface.release()
      inputSurface.release()
      encoder.stop()
      encoder.release()
      if (muxerStarted) muxer.stop()
      muxer.release()
    }
  }

  /** Decodes one clip onto the encoder's surface; returns the time offset for the next clip. */
  private fun resampleClip(clip: SamplerClip, offsetUs: Long, totalUs: Long, progress: Progress): Long {
    val extractor = MediaExtractor()
    extractor.setDataSource(clip.uri.path ?: clip.uri.toString())
    val track = (0 until extractor.trackCount).firstOrNull {
      extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
    } ?: throw IOException("No video track in ${clip.uri}")
    extractor.selectTrack(track)
    val inputFormat = extractor.getTrackFormat(track)
    val decoder = MediaCodec.createDecoderByType(checkNotNull(inputFormat.getString(MediaFormat.KEY_MIME)))
    decoder.configure(inputFormat, outputSurface.surface, null, 0)
    decoder.start()
    var lastUs = 0L
    var inputDone = false
    var decoderDone = false
    val info = MediaCodec.BufferInfo()
    try {
      while (!decoderDone) {
        if (!inputDone) {
          val index = decoder.dequeueInputBuffer(TIMEOUT_US)
          if (index >= 0) {
            val size = extractor.readSampleData(checkNotNull(decoder.getInputBuffer(index)), 0)
            if (size < 0) {
              decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
              inputDone = true
            } else {
              decoder.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
              extractor.advance()
            }
          }
        }
        drainEncoder(false)
        val index = decoder.dequeueOutputBuffer(info, TIMEOUT_US)
        if (index >= 0) {
          val render = info.size > 0
          decoder.releaseOutputBuffer(index, render)
          if (render) {
            outputSurface.awaitNewImage()
            outputSurface.drawImage()
            lastUs = info.presentationTimeUs
            inputSurface.setPresentationTime((offsetUs + lastUs) * 1000)
            inputSurface.swapBuffers()
            if (totalUs > 0) progress.updateProgress(minOf(1f, (offsetUs + lastUs).toFloat() / totalUs))
          }
          if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
            decoderDone = true
          }
        }
      }
    } finally {
      decoder.stop()
      decoder.release()
      extractor.release()
    }
    return offsetUs + lastUs + 1_000_000L / FRAME_RATE
  }

  private fun drainEncoder(endOfStream: Boolean) {
    while (true) {
      val index = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US)
      when {
        index == MediaCodec.INFO_TRY_AGAIN_LATER -> if (!endOfStream) return
        index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
          check(!muxerStarted) { "format changed twice" }
          trackIndex = muxer.addTrack(encoder.outputFormat)
          muxer.start()
          muxerStarted = true
        }
        index >= 0 -> {
          val data = checkNotNull(encoder.getOutputBuffer(index))
          if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
            // Already in the format handed to the muxer.
            bufferInfo.size = 0
          }
          if (bufferInfo.size != 0 && muxerStarted) {
            data.position(bufferInfo.offset)
            data.limit(bufferInfo.offset + bufferInfo.size)
            muxer.writeSampleData(trackIndex, data, bufferInfo)
          }
          encoder.releaseOutputBuffer(index, false)
          if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
        }
      }
    }
  }

  /** The encoder's input surface, wrapped in an EGL window surface that can be drawn on. */
  private class InputSurface(private val surface: Surface) {
    private val display: EGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    private val context: EGLContext
    private val eglSurface: EGLSurface

    init {
      val version = IntArray(2)
      check(EGL14.eglInitialize(display, version, 0, version, 1)) { "unable to initialize EGL14" }
      val attribs = intArrayOf(
        EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE
      )
      val configs = arrayOfNulls<EGLConfig>(1)
      val count = IntArray(1)
      EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0)
      context = EGL14.eglCreateContext(
        display, configs[0], EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
      )
      eglSurface = EGL14.eglCreateWindowSurface(display, configs[0], surface, intArrayOf(EGL14.EGL_NONE), 0)
    }

    fun makeCurrent() {
      check(EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)) { "eglMakeCurrent failed" }
    }

    fun swapBuffers() = EGL14.eglSwapBuffers(display, eglSurface)

    fun setPresentationTime(nanos: Long) {
      EGLExt.eglPresentationTimeANDROID(display, eglSurface, nanos)
    }

    fun release() {
      EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
      EGL14.eglDestroySurface(display, eglSurface)
      EGL14.eglDestroyContext(display, context)
      EGL14.eglReleaseThread()
      EGL14.eglTerminate(display)
      surface.release()
    }
  }

  /**
   * The decoder's output: a SurfaceTexture in the current EGL context, drawn turned by rotation
   * degrees, with the watermark on top.
   */
  private class OutputSurface(private val width: Int, private val height: Int, rotation: Int, watermark: Bitmap?) :
    SurfaceTexture.OnFrameAvailableListener {
    private val lock = Object()
    private var frameAvailable = false
    private val videoProgram = program(VERTEX_SHADER, VIDEO_FRAGMENT_SHADER)
    private val bitmapProgram = program(VERTEX_SHADER, BITMAP_FRAGMENT_SHADER)
    private val videoTexture = texture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
    private val surfaceTexture = SurfaceTexture(videoTexture).also { it.setOnFrameAvailableListener(this) }
    val surface = Surface(surfaceTexture)
    private val mvp = FloatArray(16).also { Matrix.setRotateM(it, 0, -rotation.toFloat(), 0f, 0f, 1f) }
    private val texMatrix = FloatArray(16)
    private val identity = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    // The video's texture coordinates go through the SurfaceTexture's matrix, with t = 0 at the bottom.
    private val fullQuad = buffer(floatArrayOf(-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f))
    private var watermarkTexture = 0
    private var watermarkQuad: FloatBuffer? = null

    init {
      if (watermark != null) {
        watermarkTexture = texture(GLES20.GL_TEXTURE_2D)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, watermark, 0)
        val margin = 16f
        val right = 1f - 2 * margin / width
        val bottom = -1f + 2 * margin / height
        watermarkQuad = quad(right - 2f * watermark.width / width, bottom, right, bottom + 2f * watermark.height / height)
      }
    }

    override fun onFrameAvailable(st: SurfaceTexture) {
      synchronized(lock) {
        frameAvailable = true
        lock.notifyAll()
      }
    }

    fun awaitNewImage() {
      synchronized(lock) {
        val deadline = System.currentTimeMillis() + FRAME_WAIT_MS
        while (!frameAvailable) {
          val left = deadline - System.currentTimeMillis()
          if (left <= 0) throw IOException("frame wait timed out")
          lock.wait(left)
        }
        frameAvailable = false
      }
      surfaceTexture.updateTexImage()
    }

    fun drawImage() {
      GLES20.glViewport(0, 0, width, height)
      GLES20.glClearColor(0f, 0f, 0f, 1f)
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
      surfaceTexture.getTransformMatrix(texMatrix)
      draw(videoProgram, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTexture, fullQuad, mvp, texMatrix)
      watermarkQuad?.let {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        draw(bitmapProgram, GLES20.GL_TEXTURE_2D, watermarkTexture, it, identity, identity)
        GLES20.glDisable(GLES20.GL_BLEND)
      }
    }

    fun release() {
      surface.release()
      surfaceTexture.release()
      GLES20.glDeleteProgram(videoProgram)
      GLES20.glDeleteProgram(bitmapProgram)
    }

    private fun draw(program: Int, target: Int, texture: Int, quad: FloatBuffer, mvp: FloatArray, st: FloatArray) {
      GLES20.glUseProgram(program)
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
      GLES20.glBindTexture(target, texture)
      val position = GLES20.glGetAttribLocation(program, "aPosition")
      val coord = GLES20.glGetAttribLocation(program, "aTextureCoord")
      quad.position(0)
      GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad)
      GLES20.glEnableVertexAttribArray(position)
      quad.position(2)
      GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, quad)
      GLES20.glEnableVertexAttribArray(coord)
      GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvp, 0)
      GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uSTMatrix"), 1, false, st, 0)
      GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    private fun quad(left: Float, bottom: Float, right: Float, top: Float): FloatBuffer {
      // x, y, s, t for a strip; the bitmap's first row is t = 0, at the top.
      return buffer(floatArrayOf(left, bottom, 0f, 1f, right, bottom, 1f, 1f, left, top, 0f, 0f, right, top, 1f, 0f))
    }

    private fun buffer(data: FloatArray): FloatBuffer =
      ByteBuffer.allocateDirect(data.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(data)

    private fun texture(target: Int): Int {
      val textures = IntArray(1)
      GLES20.glGenTextures(1, textures, 0)
      GLES20.glBindTexture(target, textures[0])
      GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
      GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
      GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
      GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
      return textures[0]
    }

    private fun program(vertexSource: String, fragmentSource: String): Int {
      val program = GLES20.glCreateProgram()
      for ((type, source) in listOf(GLES20.GL_VERTEX_SHADER to vertexSource, GLES20.GL_FRAGMENT_SHADER to fragmentSource)) {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        GLES20.glAttachShader(program, shader)
      }
      GLES20.glLinkProgram(program)
      return program
    }
  }

  companion object {
    private const val MIME_TYPE = "video/avc"
    private const val BIT_RATE = 2048000
    private const val FRAME_RATE = 30
    private const val I_FRAME_INTERVAL = 1
    private const val TIMEOUT_US = 10000L
    private const val FRAME_WAIT_MS = 2500L
    private const val EGL_RECORDABLE_ANDROID = 0x3142

    private const val VERTEX_SHADER = """
      uniform mat4 uMVPMatrix;
      uniform mat4 uSTMatrix;
      attribute vec4 aPosition;
      attribute vec4 aTextureCoord;
      varying vec2 vTextureCoord;
      void main() {
        gl_Position = uMVPMatrix * aPosition;
        vTextureCoord = (uSTMatrix * aTextureCoord).xy;
      }"""

    private const val VIDEO_FRAGMENT_SHADER = """
      #extension GL_OES_EGL_image_external : require
      precision mediump float;
      varying vec2 vTextureCoord;
      uniform samplerExternalOES sTexture;
      void main() {
        gl_FragColor = texture2D(sTexture, vTextureCoord);
      }"""

    private const val BITMAP_FRAGMENT_SHADER = """
      precision mediump float;
      varying vec2 vTextureCoord;
      uniform sampler2D sTexture;
      void main() {
        gl_FragColor = texture2D(sTexture, vTextureCoord);
      }"""
  }
}
