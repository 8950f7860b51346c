/*
 * Shows a list of Insight cards as pager pages, each 90% of the pager width so the next card shows
 * at the edge. instantiateItem inflates a bound card, fills its title, body, source link and
 * optional HTML body, styles it by premium status, and wires a click that logs an event and opens
 * InsightPopupActivity with the whole list at that position. setInsights swaps the list and tells
 * the pager to refresh. Each page key is the card's root view itself.
 */
package com.weldetra.android.eve.ui.cycleday;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.sync.DbTableOperationResult;
import com.weldetra.android.eve.databinding.ItemInsightBinding;
import com.weldetra.android.eve.db.model.Insight;
import com.weldetra.android.eve.ui.insight.InsightPopupActivity;
import com.weldetra.android.prime.utils.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

public class HealthLogInsightPagerAdapter extends PagerAdapter {

    /**
     * Starts empty, so getCount returns 0 before setInsights runs. The list passed in is kept by
     * reference.
     */
    private List<Insight> insights = new ArrayList<>();

    public void setInsights(List<Insight> insights) {
        this.insights = insights;
        // Without this call the pager keeps its old page count and pages.
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(final ViewGroup parent, final int position) {
        LayoutInflater inflater =
                LayoutInflater.from(parent.getContext());
        // Passing false stops the inflater from attaching the root, because it is added to parent
        // exactly once below.
        ItemInsightBinding viewBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_insight, parent, false);
        viewBinding.setShowDetails(true);
        // position indexes insights directly, so it must lie between 0 and getCount() - 1.
        final Insight insight = insights.get(position);
        viewBinding.title.setText(insight.getTitle());
        viewBinding.body.setText(insight.getBody());
        // The insight_source string is formatted with the link and source, then parsed as HTML, so
        // any markup becomes spans. The link movement method set next makes links in it respond to
        // taps.
        Spanned link = Html.fromHtml(parent.getContext()
                .getString(R.string.insight_source, insight.getLink(), insight.getSource()));
        viewBinding.source.setText(link);
        viewBinding.source.setMovementMethod(HtmlUtil.LINK_MOVEMENT_METHOD);
        // A null or empty HTML body hides the view with GONE, so it takes no space. Otherwise the
        // HTML is loaded as UTF-8 text/html with the vertical scrollbar turned off.
        if (TextUtils.isEmpty(insight.getHtmlBody())) {
            viewBinding.htmlBody.setVisibility(View.GONE);
        } else {
            viewBinding.htmlBody.setVerticalScrollBarEnabled(false);
            viewBinding.htmlBody.setVisibility(View.VISIBLE);
            viewBinding.htmlBody.loadData(insight.getHtmlBody(), "text/html",
                    "utf-8");
        }

        // Premium insights get the medium shadow and secondary top background, and all others get
        // the low shadow and primary top.
        if (insight.isPremium()) {
            viewBinding.cardContainer.setBackgroundResource(R.drawable.img_shadow_medium);
            viewBinding.title.setBackgroundResource(R.drawable.img_card_secondary_top);
        } else {
            viewBinding.cardContainer.setBackgroundResource(R.drawable.img_shadow_low);
            viewBinding.title.setBackgroundResource(R.drawable.img_card_primary_top);
        }
        viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Blaster.logEvent("button_click_health_log_insight",
                        "insight_type", String.valueOf(insight.getType()),
                        "is_premium", String.valueOf(insight.isPremium() ? 1 : 0));
                // insights is read when the click happens, so the popup gets the list current at
                // that moment, with an empty second list. position picks the starting card;
                // tapping the third card passes 2.
                DbTableOperationResult<Insight> status =
                        new DbTableOperationResult<>(insights, new ArrayList<Insight>());
                Intent intent = InsightPopupActivity.createIntent(parent.getContext(), status, position);
                parent.getContext().startActivity(intent);
            }
        });
        // The same root is added and returned, which lets isViewFromObject match pages by
        // identity.
        parent.addView(viewBinding.getRoot());
        return viewBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // view is the root returned by instantiateItem, so removing it undoes the addView there.
        collection.removeView((View) view);
    }

    @Override public int getCount() {
        return insights.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // This works only because instantiateItem uses the view itself as its key.
        return view == object;
    }

    @Override public float getPageWidth(int position) {
        // Each page takes 90% of the pager width, leaving 10% for the edge of the next page.
        return 0.9f;
    }
}
