/*
 * Feed row holder that shows a title, an optional subtitle and an optional image. bind fills each
 * view from its arguments, and create inflates the row without attaching it, leaving that to the
 * RecyclerView.
 */
package com.weldetra.android.video.dailymotion

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.weldetra.android.prime.R
import com.weldetra.android.video.videolist.VideoFeedAdapter
import com.squareup.picasso.Picasso

class DailyMotionTitleHolder(override val containerView: View) :
    VideoFeedAdapter.BaseVideoFeedItemHolder(containerView) {

    fun bind(title: String, titleColor: String, subtitle: String?, imageUrl: String?) {
        containerView.findViewById<TextView>(R.id.w2).apply {
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, such
            // as an empty one.
            setTextColor(Color.parseColor(titleColor))
            // The title is read as HTML, so tags in it are rendered rather than shown as text.
            text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        containerView.findViewById<TextView>(R.id.C1).apply {

            // Both branches set visibility, so a recycled row never keeps the previous item's
            // choice; null and empty both hide the view.
            if (TextUtils.isEmpty(subtitle)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = subtitle
            }
        }

        containerView.findViewById<ImageView>(R.id.S).apply {
            if (TextUtils.isEmpty(imageUrl)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // Picasso loads asynchronously into the same image view.
                Picasso.with(containerView.context).load(imageUrl)
                    .into(containerView.findViewById<ImageView>(R.id.S))
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): DailyMotionTitleHolder {
            return DailyMotionTitleHolder(inflater.inflate(R.layout.T, parent, false))
        }
    }

}
