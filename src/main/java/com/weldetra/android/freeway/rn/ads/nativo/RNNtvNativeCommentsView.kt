/*
 * Keeps every native ad view id and swaps only the template layout for the comments one;
 * commentsContainerId copies adContainerId.
 */
package com.weldetra.android.freeway.rn.ads.nativo

import com.weldetra.android.prime.R

class RNNtvNativeCommentsView : RNNtvNativeAdsView() {
    override fun getTemplateLayoutId(): Int {
        // Used as comments layout
        return commentsLayoutId
    }

    companion object {
        val commentsLayoutId: Int = R.layout.ntv_native_comments_view
        val commentsContainerId: Int = RNNtvNativeAdsView.adContainerId
    }
}
