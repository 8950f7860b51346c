/*
 * Shows a RecyclerView feed that mixes date headers, insight cards and ad views. Each item reports
 * a type code: getItemViewType passes it on, and onCreateViewHolder uses it to pick a holder.
 * onBindViewHolder then hands the item to that holder's bindItem. Insight cards use their position
 * code (0 to 3) to pick rounded backgrounds and a bottom margin. An ad's separator style depends
 * on the item after it. The premium flag is read once, when the adapter is built, so locked cards
 * stay locked until a new adapter is made.
 */
package com.weldetra.android.eve.ui.insight

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.weldetra.android.ads.AdRequestConfig
import com.weldetra.android.eve.R
import com.weldetra.android.eve.api.user.UserClient
import com.weldetra.android.eve.db.model.Insight
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.model.quiz.QuizShare
import com.weldetra.android.eve.util.IntentUtils
import com.weldetra.android.eve.util.LoggingUtil
import com.weldetra.android.eve.util.PixelUtil
import com.weldetra.android.eve.util.ShareUtil
import com.weldetra.android.freeway.premium.Constants.FeatureTag
import com.weldetra.android.prime.ui.widget.OnSingleClickListener
import com.weldetra.android.prime.utils.HtmlUtil
import com.weldetra.log.Blaster
import com.squareup.picasso.Picasso

import java.lang.ref.WeakReference

import timber.log.Timber

class InsightAdapter(val activity: Activity, private val userClient: UserClient, recyclerView: RecyclerView) :
        RecyclerView.Adapter<InsightAdapter.InsightViewHolder>() {

    /**
     * 16dp in pixels. Used as the left and right margin of every insight card, and as the bottom
     * margin of cards that close a group.
     */
    private val padding: Int = PixelUtil.dpToPx(activity, 16f).toInt()
    private var premium = PremiumManager.isPremium
    private var items = mutableListOf<InsightItem>()
    /**
     * One image loader shared by all holders, for both icons and lock cover images.
     */
    private val picasso: Picasso = Picasso.with(activity)

    /**
     * Handed to each ad view at bind time. It is held weakly, so this field does not keep the
     * RecyclerView alive.
     */
    private val recyclerViewRef = WeakReference(recyclerView)

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * do not affect it until setItems is called again. notifyDataSetChanged rebinds every row.
     */
    fun setItems(items: List<InsightItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Asks ShareUtil for a share entry keyed by the insight id. Only when the callback arrives is
     * the text shared: the body, a blank line, then share.item. The analytics event is logged
     * right away, without waiting for the callback.
     */
    fun shareInsight(insight: Insight) {
        ShareUtil.shareQuiz(activity, userClient, ShareUtil.ShareType.INSIGHT, insight.id.toString(),
                object : ShareUtil.ShareCallback {
                    override fun onShared(share: QuizShare) {
                        IntentUtils.shareText(activity, insight.body + "\n\n" + share.item, null)
                    }
                })

        Blaster.logEvent("button_click_insight_share", LoggingUtil.buildParams("insight_type", insight.type.toString()))
    }

    /**
     * Returns 6, 7 or 8, from the item's own getType.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getType()
    }

    /**
     * Any type other than date or insight falls through to an ad holder, whose view is built in
     * code rather than inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): InsightViewHolder {
        return when (type) {
            DATE_ITEM -> {
                val view = LayoutInflater.from(activity)
                        .inflate(R.layout.item_insight_date, parent, false)
                InsightDateViewHolder(activity, view)
            }
            INSIGHT_ITEM -> {
                val view = LayoutInflater.from(activity)
                        .inflate(R.layout.item_insight, parent, false)
                InsightContentViewHolder(activity, view)
            }
            else -> {
                InsightAdViewHolder(activity, InsightAdView(activity))
            }
        }
    }

    /**
     * The ad view gets the RecyclerView reference and its position before setData runs, and its
     * style only after. Either way, the other holders are just bound.
     */
    override fun onBindViewHolder(holder: InsightViewHolder, position: Int) {
        if (holder is InsightAdViewHolder) {
            holder.bindRecyclerView(recyclerViewRef, position)
        }
        holder.bindItem(items[position])
        if (holder is InsightAdViewHolder) {
            // The ad gets the separator style unless the next item starts a new group or there is none
            var applySeparator = true
            if (position + 1 < items.size) {
                val nextItem = items[position + 1]
                // For example, with an ad followed by a content item at position 0 or 3: no
                // separator. Followed by one at position 1 or 2: separator. Followed by a
                // DateItem: no separator. Followed by another ad: separator.
                applySeparator = when (nextItem) {
                    is InsightContentItem -> !(nextItem.position == 0 || nextItem.position == 3)
                    else -> nextItem !is DateItem
                }
            } else {
                applySeparator = false
            }
            holder.applyStyle(applySeparator)
        }
    }

    /**
     * Ad views stop their animation when they leave the screen to be reused.
     */
    override fun onViewRecycled(holder: InsightViewHolder) {
        super.onViewRecycled(holder)
        if (holder is InsightAdViewHolder) {
            (holder.itemView as InsightAdView).stopAnimation()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Binds one insight card. Because holders are reused, each visibility is set explicitly on
     * every bind instead of relying on the layout's defaults.
     */
    inner class InsightContentViewHolder(context: Context, view: View) : InsightViewHolder(context, view) {

        override fun bindItem(item: InsightItem) {
            // The cast holds because only INSIGHT_ITEM rows get this holder.
            val insightItem = item as InsightContentItem
            val insight = insightItem.insight
            val titleView = view.findViewById<TextView>(R.id.insightTitle)
            titleView.text = insight.title

            val icon = view.findViewById<ImageView>(R.id.insightIcon)
            if (TextUtils.isEmpty(insight.iconUrl)) {
                icon.visibility = View.GONE
            } else {
                icon.visibility = View.VISIBLE
                picasso
                    .load(insight.iconUrl)
                    .into(icon)
            }

            // The premium badge shows only for a premium insight whose icon URL is non-empty. It
            // reads the icon visibility set just above.
            val premiumIcon = view.findViewById<ImageView>(R.id.premiumIcon)
            premiumIcon.visibility = if (insight.isPremium &&
                    (view.findViewById<ImageView>(R.id.insightIcon).visibility == View.VISIBLE)) View.VISIBLE else View.GONE

            val newIcon = view.findViewById<TextView>(R.id.newLabel)
            newIcon.visibility = if (insightItem.new) View.VISIBLE else View.GONE

            val contentView = view.findViewById<TextView>(R.id.insightContent)
            val shareButton = view.findViewById<Button>(R.id.shareButton)
            val htmlBody = view.findViewById<WebView>(R.id.webView)
            val source = view.findViewById<TextView>(R.id.insightSource)

            // Locked for non-premium users. Body, share button, HTML and source are hidden, while
            // the title and icon stay. The lock cover appears only when there is a lock image URL.
            // Tapping the cover logs the tap and opens the premium screen with the insights
            // feature tag.
            if (!premium && insight.isLocked) {
                contentView.visibility = View.GONE
                shareButton.visibility = View.GONE
                htmlBody.visibility = View.GONE
                source.visibility = View.GONE
                if (!TextUtils.isEmpty(insight.lockImageUrl)) {
                    val lockBg = view.findViewById<ConstraintLayout>(R.id.lockCoverLayout)
                    lockBg.visibility = View.VISIBLE
                    picasso
                        .load(insight.lockImageUrl)
                        .into(view.findViewById<View>(R.id.lockCoverImage) as ImageView)
                    lockBg.setOnClickListener { _ ->
                        Blaster.logEvent("button_click_insights_popup_get_premium",
                                LoggingUtil.buildParams("insight_type", "" + insight.id))
                        PremiumManager.startNativeNavigator(context, FeatureTag.INSIGHTS.getTag(), "insights popup")
                    }
                } else {
                    val lockBg = view.findViewById<ConstraintLayout>(R.id.lockCoverLayout)
                    lockBg.visibility = View.GONE
                }

            } else {
                val lockBg = view.findViewById<ConstraintLayout>(R.id.lockCoverLayout)
                lockBg.visibility = View.GONE
                shareButton.visibility = View.VISIBLE
                source.visibility = View.VISIBLE

                if (TextUtils.isEmpty(insight.body)) {
                    contentView.visibility = View.GONE
                } else {
                    contentView.visibility = View.VISIBLE
                    contentView.text = insight.body
                }

                // The string resource is filled with the link and source name, then parsed as
                // HTML. The movement method lets anchor spans in the text take taps.
                val sourceText = Html.fromHtml(
                    context.getString(R.string.insight_popup_source, insight.link, insight.source))
                source.text = sourceText
                source.movementMethod = HtmlUtil.linkMovementMethod

                if (TextUtils.isEmpty(insight.htmlBody)) {
                    htmlBody.visibility = View.GONE
                    view.findViewById<View>(R.id.divider).visibility = View.GONE
                } else {
                    Timber.d("premium insights html: " + insight.htmlBody)
                    htmlBody.visibility = View.VISIBLE
                    // The markup is sent to loadData as base64 of its UTF-8 bytes. That way
                    // characters in it need no URL escaping, and non-ASCII text keeps its charset.
                    val buf = insight.htmlBody.toByteArray(charset("UTF-8"))
                    val base64 = Base64.encodeToString(buf, Base64.DEFAULT)
                    htmlBody.loadData(base64, "text/html; charset=UTF-8", "base64")
                    view.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                }
            }

            // Position codes: 0 rounds the title top, 2 rounds the content bottom and adds a
            // bottom margin, and 3 does all of these. For example, a three-card group could be 0,
            // 1, 2, and a lone card 3. Code 1 gets the plain backgrounds and no bottom margin.
            val paddingBottom = if (insightItem.position == 3 || insightItem.position == 2) padding else 0
            if (insightItem.position == 0 || insightItem.position == 3) {
                view.findViewById<View>(R.id.titleLayout)
                        .setBackgroundResource(if (insight.isPremium)
                            R.drawable.insight_item_title_bg_top_premium
                        else
                            R.drawable.insight_item_title_bg_top)
            } else {
                view.findViewById<View>(R.id.titleLayout)
                        .setBackgroundResource(if (insight.isPremium)
                            R.drawable.insight_item_title_bg_premium
                        else
                            R.drawable.insight_item_title_bg)
            }

            if (insightItem.position == 2 || insightItem.position == 3) {
                view.findViewById<View>(R.id.contentLayout)
                        .setBackgroundResource(R.drawable.insight_item_content_bg_bottom)
            } else {
                view.findViewById<View>(R.id.contentLayout)
                        .setBackgroundResource(R.drawable.insight_item_content_bg)
            }

            val root = view.findViewById<View>(R.id.insightRoot)
            val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            // Changes the root's existing margin params in place: side margins always, bottom
            // margin only for codes 2 and 3.
            layoutParams.setMargins(padding, 0, padding, paddingBottom)

            // Only logs the tap, with the insight type.
            source.setOnClickListener(
                    object : OnSingleClickListener() {
                        override fun onSingleClick(view: View) {
                            Blaster.logEvent("button_click_insight_link",
                                    LoggingUtil.buildParams("insight_type", insight.type.toString()))
                        }
                    })

            shareButton.setOnClickListener(
                    object : OnSingleClickListener() {
                        override fun onSingleClick(view: View) {
                            shareInsight(insight)
                        }
                    })

        }
    }

    /**
     * A nested class, not an inner one, so it has no access to the adapter. Every call casts the
     * view to InsightAdView, which onCreateViewHolder always supplies.
     */
    class InsightAdViewHolder(context: Context, view: InsightAdView) : InsightViewHolder(context, view) {
        override fun bindItem(item: InsightItem) {
            val insightItem = item as AdItem
            (view as InsightAdView).setData(insightItem.adConfig)
        }

        fun bindRecyclerView(recyclerViewRef: WeakReference<RecyclerView>, position: Int) {
            (view as InsightAdView).attachRecyclerView(recyclerViewRef, position)
        }

        fun applyStyle(applySeparator: Boolean) {
            (view as InsightAdView).setStyle(applySeparator)
        }
    }

    /**
     * Uses data class equality, so an item equal in value matches. Returns -1 if there is none.
     */
    fun indexOf(item: InsightItem): Int {
        return items.indexOf(item)
    }

    /**
     * count is mutable and is part of equals and hashCode, so changing it changes what indexOf
     * finds for this header.
     */
    data class DateItem(val dateText: String, val cycleDay: Int, var count: Int) : InsightItem {

        override fun getType(): Int {
            return DATE_ITEM
        }
    }

    data class InsightContentItem(val insight: Insight, val position: Int, val new: Boolean) : InsightItem {

        override fun getType(): Int {
            return INSIGHT_ITEM
        }
    }

    data class AdItem(val adConfig: AdRequestConfig) : InsightItem {

        override fun getType(): Int {
            return AD_ITEM
        }
    }

    companion object {

        /**
         * The view type codes that items return and onCreateViewHolder switches on.
         */
        const val DATE_ITEM = 6

        const val INSIGHT_ITEM = 7

        const val AD_ITEM = 8
    }

    interface InsightItem {
        fun getType(): Int
    }

    /**
     * Keeps the context and root view for the subclasses' bindItem.
     */
    abstract class InsightViewHolder(val context: Context, val view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bindItem(item: InsightItem)
    }

    inner class InsightDateViewHolder(context: Context, view: View) : InsightViewHolder(context, view) {

        override fun bindItem(item: InsightItem) {
            val dateItem = item as DateItem
            val date = view.findViewById<TextView>(R.id.date)
            // If cycleDay is positive, the date text and the formatted cycle day are joined with
            // the _and_ string. For 0 or a negative value, only the date text is shown.
            date.text = if (dateItem.cycleDay > 0)
                context.getString(R.string._and_, dateItem.dateText,
                    context.getString(R.string.insight_date_cycleday_format, dateItem.cycleDay))
            else
                dateItem.dateText
            val insights = view.findViewById<TextView>(R.id.count)
            // Shows the header's count as a plain number.
            insights.text = dateItem.count.toString()
        }
    }
}
