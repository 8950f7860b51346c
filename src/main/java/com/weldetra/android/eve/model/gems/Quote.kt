/*
 * Serializable Gson model for a quote's content and author, each defaulting to empty.
 */
package com.weldetra.android.eve.model.gems

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Quote : Serializable {
    @SerializedName("content")
    var content: String = ""
    @SerializedName("author")
    var author: String = ""
}
