/*
 * Shows a premium upsell dialog during onboarding. showIfPremiumAvailable shows it only after the
 * premium plan availability check reports true, while showPopup shows it at once. The badge icon
 * dismisses with a keep-free event. The subscribe button and the title text each log their own
 * event, launch the premium flow tagged CONTENT with source "onboarding", and then dismiss.
 */
package com.weldetra.android.eve.ui.home;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.databinding.FragmentPremiumPopupBinding;
import com.weldetra.android.eve.ui.utils.LexieDialogFragment;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.swerve.Constants;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.prefs.AfterLandingPrefs;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.utils.RXUtils;

import rx.functions.Action1;

import a.a.a_2;

public class OnboardingPremiumPopupFragment extends LexieDialogFragment {
  PremiumUtil premiumUtil;
  FragmentPremiumPopupBinding binding;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The click listeners below read premiumUtil, so injection has to happen before any of them
    // can fire.
    LexieApplication.getComponent(getContext()).inject(this);

    setStyle(2, 2131558877);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, 2130968829, container, false);
    binding.badgeIcon.setColorFilter(getResources().getColor(2131755209));

    binding.badgeIcon.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Dismissing with state loss allowed avoids the exception that a plain dismiss raises when
        // the click arrives after the host has saved its state.
        dismissAllowingStateLoss();
        Blaster.logEvent("button_click_iap_onboarding_keep_free");
      }
    });

    binding.subscribeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Blaster.logEvent("button_click_iap_onboarding_get_premium");
        premiumUtil.launchPremium(getContext(), Constants.FeatureTag.CONTENT, "onboarding");
        dismissAllowingStateLoss();
      }
    });

    binding.titleText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Blaster.logEvent("button_click_iap_onboarding_image");
        premiumUtil.launchPremium(getContext(), Constants.FeatureTag.CONTENT, "onboarding");
        dismissAllowingStateLoss();
      }
    });

    // The span offsets are fixed positions in the string resource: the first style covers
    // characters 8 to 18 and the second covers 32 to 36, since end indices are exclusive. The
    // resource text must therefore be at least 37 characters long, or setSpan throws.
    SpannableString ss1 =  new SpannableString(getString(2131428198));
    ss1.setSpan(new TextAppearanceSpan(getContext(), 2131558999),8,19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss1.setSpan(new TextAppearanceSpan(getContext(), 2131558998),32,37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.priceText.setText(ss1);
    return binding.getRoot();
  }

  public static void showIfPremiumAvailable(final BaseActivity activity) {
    // Captured final so the callback can mark the popup as shown.
    final AfterLandingPrefs prefs = new AfterLandingPrefs(activity.getApplicationContext());
    // The chain receives activity.bindUntilEvent(STOP) and RXUtils.applySchedulers(). A failure of
    // the availability check goes to the second Action1, not the first.
    Swerve.getInstance().isPlanAvailable(Constants.Plans.PREMIUM).a(activity.bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .a(RXUtils.applySchedulers()).a(new Action1<Boolean>() {
      @Override public void call(Boolean availble) {
        if (availble) {
          FragmentManager fm = activity.getSupportFragmentManager();
          // The preference is marked shown only when this check passes, that is, only when the
          // dialog is actually shown.
          if (!fm.e()) {
            prefs.setShowed(true);
            new OnboardingPremiumPopupFragment().show(fm, "OnboardingPremiumPopupFragment");
          }
        }
      }
    }, new Action1<Throwable>() {
      @Override public void call(Throwable throwable) {
        a_2.c(throwable, "Onboarding Premium Popup");
      }
    });
  }

  public static void showPopup(BaseActivity activity) {
    // Unlike showIfPremiumAvailable, this marks the preference shown before the FragmentManager
    // check, so it is set even when the dialog is not shown.
    new AfterLandingPrefs(activity.getApplicationContext()).setShowed(true);

    FragmentManager fm = activity.getSupportFragmentManager();
    if (!fm.e()) {
      new OnboardingPremiumPopupFragment().show(fm, "OnboardingPremiumPopupFragment");
    }
  }
}
