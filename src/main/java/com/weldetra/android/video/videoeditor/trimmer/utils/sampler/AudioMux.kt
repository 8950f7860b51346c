/*
 * Appends the first sound track of an audio file to an MP4 video and writes the combined movie to
 * a new file beside the video. It returns that file's path, or null if parsing, opening or writing
 * fails. DefaultMp4Builder turns the movie into a container, which is written through
 * BufferedWritableFileByteChannel. That channel gathers bytes in a fixed array and passes them to
 * the file stream in large blocks.
 */
package com.weldetra.android.video.videoeditor.trimmer.utils.sampler

import android.net.Uri
import com.coremedia.iso.boxes.Container
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

object AudioMux {
    fun mixAudioWithVideo(audioFile: String, videoFile: String): String? {
        // Output path: "clip.mp4" becomes "clip_with_audio.mp4", and a name without ".mp4", such
        // as "clip", gets "_with_audio.mp4" appended.
        val uri = Uri.parse(
            if (videoFile.contains(".mp4")) videoFile.replace(".mp4", "_with_audio.mp4")
            else videoFile + "_with_audio.mp4"
        )

        // Create inputs of audio and video
        val videoInputMovie: Movie
        try {
            videoInputMovie = MovieCreator.build(videoFile)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        val audioInputMovie: Movie
        try {
            audioInputMovie = MovieCreator.build(audioFile)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return null
        }

        // A failed track add is only logged, so the video is still written, without the audio.
        try {
            videoInputMovie.addTrack(findAudioTrack(audioInputMovie.tracks))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val container: Container = DefaultMp4Builder().build(videoInputMovie)

        val fileOutStream: FileOutputStream
        try {
            fileOutStream = FileOutputStream(uri.toString())
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        val bufferedWritableFileByteChannelMixed = BufferedWritableFileByteChannel(fileOutStream)
        try {
            container.writeContainer(bufferedWritableFileByteChannelMixed)
            bufferedWritableFileByteChannelMixed.close()
            fileOutStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return null
        }

        return uri.toString()
    }

    private fun findAudioTrack(tracks: List<Track>): Track? {
        // "soun" is the ISO media handler type for audio tracks; only the first such track is
        // taken, and null comes back when there is none.
        return tracks.firstOrNull { it.handler == "soun" }
    }

    class BufferedWritableFileByteChannel(private val outputStream: OutputStream) :
        WritableByteChannel {
        private var isOpen = true
        private val rawBuffer: ByteArray = ByteArray(BUFFER_CAPACITY)
        private val byteBuffer: ByteBuffer = ByteBuffer.wrap(rawBuffer)

        /**
         * Input that does not fit in the free space forces a flush of the buffered bytes first.
         * For example, with 600,000 bytes held, a 500,000-byte write flushes those 600,000 and
         * then stores the new block. A single write larger than the whole 1,000,000-byte buffer
         * throws.
         */
        override fun write(inputBuffer: ByteBuffer): Int {
            val inputBytes = inputBuffer.remaining()
            if (inputBytes > byteBuffer.remaining()) {
                dumpToFile()
                byteBuffer.clear()
                if (inputBytes > byteBuffer.remaining()) {
                    throw BufferOverflowException()
                }
            }
            byteBuffer.put(inputBuffer)
            return inputBytes
        }

        override fun isOpen(): Boolean {
            return isOpen
        }

        /**
         * Flushes whatever is still buffered but leaves the underlying stream open, so the caller
         * closes it.
         */
        @Throws(IOException::class)
        override fun close() {
            dumpToFile()
            isOpen = false
        }

        /**
         * Writes the array from its start up to the buffer position without resetting that
         * position, so write clears the buffer itself afterward. An IOException comes out as a
         * RuntimeException, which mixAudioWithVideo catches.
         */
        private fun dumpToFile() {
            try {
                outputStream.write(rawBuffer, 0, byteBuffer.position())
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }

        companion object {
            private const val BUFFER_CAPACITY = 1000000
        }
    }
}
