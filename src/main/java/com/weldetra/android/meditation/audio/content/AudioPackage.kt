/*
 * Holds one audio package that Gson decodes from JSON, mapping keys through serialized names; the
 * companion parses a whole sync document that contains the package list.
 */
package com.weldetra.android.meditation.audio.content

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioPackage(
    @SerializedName("package_id")
    val id: String,
    @SerializedName("color_dark")
    private val darkColor: Int,
    @SerializedName("color_light")
    private val lightColor: Int,
    val theme: String,
    @SerializedName("bg_image")
    val backgroundImage: String,
    @SerializedName("brief_v2")
    val brief: List<PackageBriefItem>,
    val sessions: List<MTSession>
) : UnStripable(), Serializable {

    /**
     * OR-ing sets the alpha byte to 0xFF, so a stored 0x336699 becomes the opaque colour
     * 0xFF336699.
     */
    val darkColorWithAlpha
        get() = darkColor or 0xFF000000.toInt()

    val lightColorWithAlpha
        get() = lightColor or 0xFF000000.toInt()

    companion object {
        // Returns the whole sync payload, not a single package, and builds a fresh Gson on each
        // call.
        fun fromJson(jsonStr: String): MeditationSyncAttr {
            return Gson().fromJson(jsonStr, MeditationSyncAttr::class.java)
        }

        @JvmStatic
        fun getPackageListFrom(json: String): MeditationSyncAttr {
            return fromJson(json)
        }
    }
}
