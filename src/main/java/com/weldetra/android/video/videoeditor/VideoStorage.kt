/*
 * Keeps video files under cacheDir/video with a temp subfolder; the getters create a folder on
 * demand and return its absolute path, while the clear methods delete a folder tree.
 */
package com.weldetra.android.video.videoeditor

import android.content.Context
import java.io.File

// Use this class to keep all file storage logic.
object VideoStorage {
  @JvmStatic
  fun getVideoDirectoryPath(app: Context): String {
    return ensureFolder("${app.cacheDir.absolutePath}/video")
  }

  @JvmStatic
  fun getVideoFolderPath(app: Context): String {
    // Returns the same path as getVideoDirectoryPath.
    return ensureFolder("${app.cacheDir.absolutePath}/video")
  }

  @JvmStatic
  fun getTempFolderPath(app: Context): String {
    return ensureFolder("${app.cacheDir.absolutePath}/video/temp")
  }

  @JvmStatic
  fun clearVideoCache(app: Context) {
    // temp lies inside video, so this also removes the temp files.
    val dir = File("${app.cacheDir.absolutePath}/video")
    if (dir.exists()) {
      deleteRecursive(dir)
    }
  }

  @JvmStatic
  fun clearTempCache(app: Context) {
    val dir = File("${app.cacheDir.absolutePath}/video/temp")
    if (dir.exists()) {
      deleteRecursive(dir)
    }
  }

  private fun ensureFolder(folderPath: String): String {
    val folder = File(folderPath)
    if (!folder.exists()) {
      folder.mkdirs()
    }
    return folder.absolutePath
  }

  /**
   * Children are deleted first because File.delete does not remove a non-empty directory.
   */
  private fun deleteRecursive(fileOrDirectory: File) {
    if (fileOrDirectory.isDirectory) {
      for (child in fileOrDirectory.listFiles()) {
        deleteRecursive(child)
      }
    }
    fileOrDirectory.delete()
  }

}
