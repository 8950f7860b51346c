/*
 * Shows a full-screen onboarding dialog that offers premium after landing, but only when the plan
 * manager says the premium popup should appear. The static entry points ask the plan manager, then
 * build an argument bundle and show the fragment. onCreate reads those same bundle keys back.
 * onViewCreated finds the views that the animator started in onResume moves and scales. onPause
 * cancels that animator. Both buttons dismiss the dialog and log an analytics event; the unlock
 * button and the image also open the premium screen.
 */
package com.weldetra.android.swerve.widget;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.freeway.premium.prefs.AfterLandingPrefs;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;

import rx.functions.Action1;

import timber.log.Timber;

public class AfterLandingDialogFragment extends DialogFragment {

  /**
   * Created anew in each onResume and cancelled in onPause, so only one runs while the dialog is
   * visible.
   */
  public ValueAnimator animator;
  /**
   * Looked up in onViewCreated; the animator both posts to it and moves it up and down, so it must
   * exist before onResume.
   */
  public View floatingView;
  public View scaledView;
  public TextView unlockButton;
  /**
   * Read from the arguments in onCreate; the default is the standard unlock string.
   */
  public int unlockButtonTextId;
  /**
   * Zero means no custom background, which keeps the premium badge visible.
   */
  public int premiumBadgeBackgroundId;


  /**
   * Passing 0 as the badge background means the default badge layout is used.
   */
  public static void show(final BaseActivity activity, int unlockButtonTextId) {
    showIfPremium(activity, unlockButtonTextId, 0);
  }

  public static void showIfPremium(
      final BaseActivity activity, int unlockButtonTextId, int premiumBadgeBackgroundId) {

    // A non-positive id falls back to the default unlock text, so callers may pass 0.
    final int finalUnlockButtonTextId =
        unlockButtonTextId > 0 ? unlockButtonTextId : R.string.after_landing_unlock;

    final AfterLandingPrefs prefs = new AfterLandingPrefs(activity.getApplicationContext());

    // The subscription is bound to the activity until STOP, so a result arriving after the
    // activity stops never shows the dialog.
    Swerve.getPlanManager()
        .shouldShowOnboardingPopup(Constants.Plans.PREMIUM)
        .compose(activity.<Boolean>bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .compose(RXUtils.<Boolean>applySchedulers())
        .subscribe(new Action1<Boolean>() {
          @Override
          public void call(Boolean isPremium) {
            if (!isPremium) {
              return;
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Showing a fragment after the state has been saved would throw, so the popup is
            // skipped and the prefs stay unmarked.
            if (fragmentManager.isStateSaved()) {
              return;
            }

            // Recorded before showing, so the popup counts as shown even if the user leaves at
            // once.
            prefs.setShowed(true);

            Bundle bundle = new Bundle();
            // These key strings must match the ones read in onCreate, or the defaults are used.
            bundle.putInt("unlock button text id", finalUnlockButtonTextId);
            // The key is left out when there is no custom background, so onCreate reads its
            // default of 0.
            if (premiumBadgeBackgroundId > 0) {
              bundle.putInt("premium badge background drawable id", premiumBadgeBackgroundId);
            }

            AfterLandingDialogFragment fragment = new AfterLandingDialogFragment();
            fragment.setArguments(bundle);
            fragment.show(fragmentManager, "afterLandingDialogFragment");
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Errors are only logged, and nothing is shown.
            Timber.d(throwable.getMessage());
          }
        });
  }

  public static void showDefault(BaseActivity activity) {
    AfterLandingDialogFragment.show(activity, R.string.after_landing_unlock);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_FRAME, R.style.AfterLandingDialog);
    Blaster.logEvent("page_impression_iap_onboarding");

    // getArguments() is assumed non-null; it is set by showIfPremium before show.
    unlockButtonTextId = getArguments().getInt("unlock button text id", R.string.after_landing_unlock);
    premiumBadgeBackgroundId = getArguments().getInt("premium badge background drawable id", 0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_after_landing, container, false);
  }

  @Override
  public void onPause() {
    if (animator != null) {
      animator.cancel();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs 0→1 over 1600 ms, then back, forever, until onPause cancels it.
    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setRepeatMode(ValueAnimator.REVERSE);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(final ValueAnimator animation) {
        // The update is posted to the view's queue and reads the animation's current value when
        // the runnable runs.
        floatingView.post(new Runnable() {
          @Override
          public void run() {
            float animatedValue = (float) animation.getAnimatedValue();
            int floatViewHeight = floatingView.getHeight();
            float absAnimatedValue = Math.abs(animatedValue);

            // Offsets from −height/30 to +height/30; for example, a 150 px view moves between −5
            // and +5 px.
            floatingView
                .setTranslationY((absAnimatedValue - 0.5f) * floatViewHeight / 15);
            // Scale runs from 0.8 at value 0 to 1.0 at value 1.
            float scale = MIN_SCALE + SCALE_RANGE * absAnimatedValue;
            scaledView.setScaleX(scale);
            scaledView.setScaleY(scale);
          }
        });
      }
    });
    animator.setDuration(1600).start();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    floatingView = view.findViewById(R.id.after_landing_floating);
    scaledView = view.findViewById(R.id.after_landing_scaled);

    view.findViewById(R.id.after_landing_keep_free).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The AllowingStateLoss variant avoids an exception if the state is already saved when the
        // tap is handled.
        dismissAllowingStateLoss();
        Blaster.logEvent("button_click_iap_onboarding_keep_free");
      }
    });

    unlockButton = (TextView) view.findViewById(R.id.after_landing_unlock);
    unlockButton.setText(unlockButtonTextId);

    unlockButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        openPremiumAndDismiss("button_click_iap_onboarding_get_premium");
      }
    });

    view.findViewById(R.id.after_landing_image).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openPremiumAndDismiss("button_click_iap_onboarding_image");
      }
    });

    // A custom background replaces the badge: the badge is hidden and the image gets the drawable.
    // Otherwise the badge is shown and the image background is cleared.
    if (premiumBadgeBackgroundId > 0) {
      view.findViewById(R.id.after_landing_premium_badge).setVisibility(View.GONE);
      view.findViewById(R.id.after_landing_image).setBackgroundResource(premiumBadgeBackgroundId);
    } else {
      view.findViewById(R.id.after_landing_premium_badge).setVisibility(View.VISIBLE);
      view.findViewById(R.id.after_landing_image).setBackgroundResource(0);
    }
  }

  /**
   * The premium screen is opened with the premium plan tag and the "onboarding" source before the
   * dialog closes; the click event name is logged last.
   */
  public final void openPremiumAndDismiss(String event) {
    NativeNavigatorUtil.openPremiumHome(getActivity(), Constants.Plans.PREMIUM.getTag(), "onboarding");
    dismissAllowingStateLoss();
    Blaster.logEvent(event);
  }

  private static final float MIN_SCALE = 0.8f;
  private static final float SCALE_RANGE = 0.2f;
}
