/*
 * Gson model naming a meditation by package and session id, both of which default to empty
 * strings.
 */
package com.weldetra.android.eve.model.gems

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

class GemMeditation : UnStripable() {
    @SerializedName("package_id")
    var packageId: String = ""
    @SerializedName("session_id")
    var sessionId: String = ""
}
