/*
 * Gathers the current user's email, phone number, id and premium state with the app name and
 * version, and passes them to Reporter.sendFeedback; email and phone are also formatted into the
 * feedback_account_info text.
 */
package com.weldetra.android.eve.util;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.ratchet.Reporter;
import com.weldetra.android.trion.base.BaseActivity;

/**
 * EmailUSHelper helps to show the feedback dialog
 */
public class EmailUSHelper {

  public static void showFeedbackDialog(BaseActivity activity, UserManager userManager) {
    String accountInfo = activity.getString(R.string.feedback_account_info,
        userManager.getUser().getEmail(), userManager.getUser().getPhoneNum());

    Reporter.sendFeedback(
        activity, userManager.getUser().getPhoneNum(),
        activity.getString(R.string.feedback_app_name), accountInfo,
        DeviceUtil.getAppVersion(activity), userManager.getUser().getId(),
        userManager.isPremium());
  }
}
