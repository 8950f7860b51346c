/*
 * Adapts a BaseAdView to RecyclerView. bind sets the required style before setData, so the style
 * is in place when a native fill runs.
 */
package com.weldetra.android.eve.ui.ads

import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.ads.AdRequestConfig
import java.lang.ref.WeakReference

class BaseAdViewHolder(val adView: BaseAdView) : RecyclerView.ViewHolder(adView) {

  fun bind(adRequestConfig: AdRequestConfig, style: Int = -1) {
    adView.requiredStyle = style;
    adView.setData(adRequestConfig)
  }

  fun attachRecyclerView(recyclerViewRef: WeakReference<RecyclerView>, position: Int) {
    adView.attachRecyclerView(recyclerViewRef, position)
  }
}
