/*
 * Gson model for one agreement-dialog action: the action value the code matches on and the button
 * label.
 */
package com.weldetra.android.prime.service

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

class Action : UnStripable() {
    @SerializedName("action") var action: String = ""
    @SerializedName("text") var text: String = ""
}
