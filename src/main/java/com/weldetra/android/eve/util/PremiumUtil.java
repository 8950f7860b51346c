/*
 * Every launcher here leads to startPremium, which starts the intent from
 * PremiumManager.INSTANCE.createNavigatorIntent; the overloads only turn a FeatureTag into its tag
 * string or choose GENERAL. Single-product purchases go straight to Swerve's purchase intent
 * instead. checkPremium answers once from Swerve's current state, while observe keeps answering as
 * its LiveData changes.
 */
package com.weldetra.android.eve.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.swerve.Swerve;

/**
 * Opens the premium page for a feature (the store's plans, as PremiumManager opens it), and tells
 * callers whether the user is premium. Premium comes only from the plan store.
 */
public class PremiumUtil {
  /**
   * Set from outside by PremiumUtil_MembersInjector.
   */
  public UserManager userManager;

  public Intent getPremiumIntent(Context context, String featureTag, String source) {
    return PremiumManager.INSTANCE.createNavigatorIntent(context, featureTag, source);
  }

  public void startPremium(Context context, String featureTag, String source) {
    context.startActivity(getPremiumIntent(context, featureTag, source));
  }

  public void launchPremium(Context context, Constants.FeatureTag featureTag, String source) {
    // getTag gives the string tag that the intent builder takes.
    startPremium(context, featureTag.getTag(), source);
  }

  public void showPremiumPage(Context context, String featureTag, String source) {
    startPremium(context, featureTag, source);
  }

  public void showPremiumPurchase(Context context, Constants.FeatureTag featureTag, String source) {
    launchPremium(context, featureTag, source);
  }

  public void startGeneralPremium(Context context, String source) {
    launchPremium(context, Constants.FeatureTag.GENERAL, source);
  }

  /** The pricing screen of a plan for a feature. */
  public void startPremiumPlan(Context context, Constants.Plans plan, String featureTag,
      String source) {
    startPremium(context, featureTag, source);
  }

  public void showPremiumOffer(Context context, Constants.Plans plan,
      Constants.FeatureTag featureTag, String source) {
    startPremiumPlan(context, plan, featureTag.getTag(), source);
  }

  /** Buys one product (a-la-carte) for the account. */
  public void startPremiumFlow(Context context, String productId, String alcGlowId, String source) {
    context.startActivity(Swerve.createPurchaseIntent(context, productId, alcGlowId, source));
  }

  public void checkPremium(Object caller, PremiumCallback callback) {
    // Reads the state once, synchronously; the callback runs on the calling thread before
    // checkPremium returns.
    if (Swerve.getInstance().isPremium()) {
      callback.onPremium();
    } else {
      callback.onNotPremium();
    }
  }

  /** Tells the callback now and whenever the premium state changes, while the owner lives. */
  public void observe(LifecycleOwner owner, final PremiumCallback callback) {
    // LiveData stops calling back once the owner is destroyed. It sends the latest value, if any,
    // when the owner starts, so the first answer comes without a change.
    Swerve.getInstance().getPremiumLiveData().observe(owner, premium -> {
      // A null value counts as not premium.
      if (premium != null && premium) {
        callback.onPremium();
      } else {
        callback.onNotPremium();
      }
    });
  }

  /** The premium popup: upgrade opens the pricing screen. */
  public void showPremiumDialog(final Activity activity, final PremiumDialogListener listener) {
    new AlertDialog.Builder(activity)
        .setMessage(R.string.premium_popup_message)
        .setPositiveButton(R.string.premium_popup_upgrade, (dialog, which) -> {
          // The listener hears of the upgrade before the pricing screen starts. The dialog then
          // closes, so onDismiss follows as well.
          listener.onUpgrade();
          startGeneralPremium(activity, "popup");
        })
        .setOnDismissListener(dialog -> listener.onDismiss())
        .show();
  }
}
