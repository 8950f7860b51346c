/*
 * Shows one fact-or-fiction statement and lets the user vote on it. A tap on questionView counts
 * as a yes vote and a tap on answerView as a no vote. Each tap logs an analytics event, posts the
 * vote through userApi, and then notifies the registered FOFClickListener without waiting for the
 * server reply. The statement comes from the fragment arguments under the key "fact or fiction",
 * so the arguments must be set before onCreateView runs. On request it can also load a sponsor ad
 * into the root frame.
 */
package com.weldetra.android.eve.ui.fact;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.databinding.FragmentFactQuestionBinding;
import com.weldetra.android.eve.model.gems.FactOrFiction;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.ui.ads.GemAdsFragment;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.rest.JsonResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;
import com.google.gson.Gson;

import dagger.android.support.AndroidSupportInjection;

import rx.functions.Action1;

import timber.log.Timber;

public class FactQuestionFragment extends GemAdsFragment {
    AccountManager accountManager;

    UserApi userApi;

    /**
     * The members injector sets this first, then onAttach overwrites it with the attaching
     * context, which is the one WebFailAction later receives.
     */
    Context context;

    EveNativoAdsManger adsManager;

    FragmentFactQuestionBinding binding;

    private FOFClickListener clickListener;

    @Override public void onAttach(Context context) {
        // Injection fills the fields first; the assignment below then replaces the injected
        // context.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        this.context = context;
    }

    @Override public boolean onPremiumLost() {
        Activity activity = getActivity();
        // An ad loads only into a live BaseActivity, and false tells the caller that nothing was
        // loaded. Without a statement the ad key ends in "0", giving "fact-or-fiction:question:0".
        if (activity instanceof BaseActivity && !activity.isFinishing()) {
            FactOrFiction factOrFiction = getFactOrFiction();
            String id = "0";
            if (factOrFiction != null) {
                id = String.valueOf(factOrFiction.getId());
            }
            adsManager.loadAd(
                    (BaseActivity) activity,
                    EveNativoAdsManger.AdUnit.GEM_SPONSOR,
                    "fact-or-fiction:question:" + id,
                    binding.rootFrame
            );
            return true;
        }
        return false;
    }

    @Override public View onCreateView(
            LayoutInflater inflater,
            final ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_fact_question,
                container,
                false
        );

        // Read once and captured by both click handlers, which call getId on it, so the arguments
        // must hold a statement.
        final FactOrFiction fractOfFiction = getFactOrFiction();

        binding.questionView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                Blaster.logEvent("button_click_fact_or_fiction_yes", "content_id",
                        Long.toString(fractOfFiction.getId()));
                postVote(true);
                if (clickListener != null) {
                    clickListener.onYesClicked();
                }
            }
        });
        binding.answerView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Blaster.logEvent("button_click_fact_or_fiction_no", "content_id",
                        Long.toString(fractOfFiction.getId()));
                postVote(false);
                if (clickListener != null) {
                    clickListener.onNoClicked();
                }
            }
        });
        binding.optionOneView.setText(fractOfFiction.getContent());
        return binding.getRoot();
    }

    private FactOrFiction getFactOrFiction() {
        return (FactOrFiction) getArguments().getSerializable("fact or fiction");
    }

    public void setClickListener(FOFClickListener listener) {
        clickListener = listener;
    }

    /**
     * The call is fire-and-forget. A successful response is only logged as JSON at debug level,
     * and failures go to WebFailAction with the attached context.
     */
    private void postVote(boolean isFact) {
        FactOrFiction fractOfFiction = getFactOrFiction();
        userApi.submitFactOrFiction(
                accountManager.getAuthToken(),
                fractOfFiction.getId(),
                isFact
        ).compose(RXUtils.applySchedulers()).subscribe(new Action1<JsonResponse>() {
            @Override public void call(JsonResponse jsonResponse) {
                Timber.d(new Gson().toJson(jsonResponse));
            }
        }, new WebFailAction(context));
    }

    /**
     * Called after the vote request has been sent, so the host can move to the result step at
     * once.
     */
    public interface FOFClickListener {
        void onNoClicked();

        void onYesClicked();
    }
}
