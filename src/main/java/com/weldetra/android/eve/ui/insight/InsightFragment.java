/*
 * Shows one Insight record. onCreate takes it from the saved state or from the fragment arguments,
 * and onCreateView then writes its fields into the layout and wires three actions: the source
 * link, share and add-to-moment. The insight field is shared by every callback and is read without
 * null checks, so one of those bundles must carry it under "insight". Each user action, and every
 * resume, also passes an event name and an "insight_type" parameter to Blaster.logEvent.
 */
package com.weldetra.android.eve.ui.insight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.FragmentInsightBinding;
import com.weldetra.android.eve.db.model.Insight;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.journal.JournalElement;
import com.weldetra.android.eve.model.quiz.QuizShare;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.ui.journal.JournalActivity;
import com.weldetra.android.eve.util.IntentUtils;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.eve.util.ShareUtil;
import com.weldetra.android.prime.ui.widget.OnSingleClickListener;
import com.weldetra.android.prime.utils.HtmlUtil;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.log.Blaster;

import dagger.android.support.AndroidSupportInjection;

public class InsightFragment extends LexieBaseFragment {
    public FragmentInsightBinding binding;
    public Insight insight;

    public InsightService insightService;

    public UserManager userManager;

    public UserClient userClient;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state bundle wins over the arguments. If neither holds the key, insight stays
        // null and onCreateView and onResume would dereference it.
        if (savedInstanceState != null && savedInstanceState.containsKey("insight")) {
            insight = (Insight) savedInstanceState.get("insight");
        } else if (getArguments() != null && getArguments().containsKey("insight")) {
            insight = (Insight) getArguments().get("insight");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insight, container, false);

        // Fields go by binding id: the title is placed in dateText, and the source link is placed
        // in titleText further down.
        binding.dateText.setText(insight.getTitle());
        binding.contentText.setText(insight.getBody());
        // The resource string is formatted with the link and then the source, and the result is
        // parsed as HTML so that it can carry a clickable anchor.
        Spanned link = Html.fromHtml(getString(R.string.insight_popup_source, insight.getLink(), insight.getSource()));
        binding.titleText.setText(link);
        binding.titleText.setMovementMethod(HtmlUtil.LINK_MOVEMENT_METHOD);
        // Returning false leaves the event unconsumed, so the link movement method still receives
        // it and can open the link. The log call runs for every touch event delivered, not only
        // for a completed tap.
        binding.titleText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Blaster.logEvent("button_click_insight_link", LoggingUtil.buildParams("insight_type", String.valueOf(insight.getType())));
                return false;
            }
        });
        // The stored date string is parsed by SimpleDate, turned into a java.util.Date and
        // formatted with the device's long date format before it is put into the resource text.
        binding.subtitleText.setText(getString(R.string.insight_data_detected,
                DateFormat.getLongDateFormat(getContext()).format(SimpleDate.parse(
                        insight.getDate()).getDate().toDate())));
        // TextUtils.isEmpty is true for both null and "", so the web view is hidden in either
        // case.
        if (TextUtils.isEmpty(insight.getHtmlBody())) {
            binding.webView.setVisibility(View.GONE);
        } else {
            binding.webView.setVisibility(View.VISIBLE);
            binding.webView.loadData(insight.getHtmlBody(), "text/html", "utf-8");
        }
        // The action bar is only shown for premium insights.
        binding.actionsLayout.setVisibility(insight.isPremium() ? View.VISIBLE : View.GONE);
        binding.momentAndShareBar.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Blaster.logEvent("button_click_insight_share", LoggingUtil.buildParams("insight_type", String.valueOf(insight.getType())));
                // The insight id is passed as a string. The shared text is the insight body, then
                // a blank line, then the item returned in the share callback.
                ShareUtil.shareQuiz(getActivity(), userClient, ShareUtil.ShareType.INSIGHT, Long.toString(insight.getId()), new ShareUtil.ShareCallback() {
                    @Override
                    public void onShared(QuizShare share) {
                        String text = insight.getBody() + "\n\n" + share.getItem();
                        IntentUtils.shareText(getActivity(), text, null);

                    }
                });
            }
        });
        binding.momentAndShareBar.leftButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Blaster.logEvent("button_click_insight_add_to_moment", LoggingUtil.buildParams("insight_type", String.valueOf(insight.getType())));
                // The new journal entry opens with a fixed text element followed by the insight
                // itself. JournalActivity is started with those elements and the source "insight".
                JournalElement[] elements = {
                        JournalElement.createTextElement(getString(R.string.journal_insight_share_text)),
                        JournalElement.createInsightElement(insight),
                };
                Intent intent = JournalActivity.createIntentWithElements(getActivity(), elements, "insight");
                startActivity(intent);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the fragment logs another impression.
        Blaster.logEvent("page_impression_insight", LoggingUtil.buildParams("insight_type", String.valueOf(insight.getType())));
    }
}
