/*
 * Starts a Branch session and, when it reports a clicked link, saves the referring parameters and
 * the link's "~feature" into BranchPrefs. The feature decides what else is stored: an android link
 * for deferred links, or a small JSON of invite params for invite features. An optional listener
 * is told once saving finishes.
 */
package com.weldetra.android.eve.util;

import android.app.Activity;

import com.weldetra.android.eve.pref.BranchPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Branch util initSessionWithListener helps to initialize the branch session and save the invite params
 */
public class BranchUtil {

  public static void initSession(final Activity activity) {
    initSessionWithListener(activity, null);
  }

  public static void initSessionWithListener(final Activity activity, final BranchTokenSaveListener tokenSaveListener) {
    Branch branch = Branch.W(activity.getApplicationContext());
    branch.P();

    branch.h0(new Branch.BranchReferralInitListener() {
      @Override public void onInitFinished(JSONObject referringParams, BranchError error) {
        // On error only a warning is logged; neither the prefs nor the listener are touched.
        if (error != null) {
          Timber.w(error.a(), "Branch initSession failed");
          return;
        }
        Timber.i("Branch initSession %s", referringParams.toString());
        try {
          // A session without a clicked link stores nothing and does not call the listener.
          if (referringParams.optBoolean("+clicked_branch_link")) {
            Gson gson = new Gson();
            BranchPrefs branchPrefs = new BranchPrefs(activity.getApplicationContext());
            branchPrefs.setBranchData(referringParams.toString());

            // optString yields an empty string for a missing key, so the switch never sees null,
            // and absent or unknown features fall to default after the raw data and feature are
            // already saved.
            String feature = referringParams.optString("~feature");
            branchPrefs.setFeature(feature);

            switch (feature) {
              case "deferred":
                String link = referringParams.getString("android_link");
                branchPrefs.setAndroidLink(link);
                break;
              case "appinvite":
              case "geminvite":
                // getString throws JSONException for a missing key; the catch below logs it,
                // skipping the listener while keeping what was already saved.
                String token = referringParams.getString("tk");
                String cycleNumber = referringParams.getString("cn");

                JsonObject invite = new JsonObject();
                invite.add("tk", gson.toJsonTree(token));
                invite.add("cn", gson.toJsonTree(cycleNumber));

                // Example: tk "t1" and cn "3" are saved as {"tk":"t1","cn":"3"}.
                String params = new Gson().toJson(invite);
                branchPrefs.setInviteParams(params);
                break;
              case "bff":
                String token2 = referringParams.getString("tk");

                JsonObject invite2 = new JsonObject();
                invite2.add("tk", gson.toJsonTree(token2));

                String params2 = new Gson().toJson(invite2);
                branchPrefs.setInviteParams(params2);
                break;
              default:
                Timber.w("Unsupported feature: " + feature);
            }

            // This is also reached after the default branch, so an unsupported feature still
            // notifies the listener.
            if (tokenSaveListener != null) {
              tokenSaveListener.onTokenSaved();
            }
          }
        } catch (JSONException e) {
          Timber.e(e, "Branch: can not get data");
        }
      }
    }, activity.getIntent().getData(), activity);
  }

  public interface BranchTokenSaveListener {

    void onTokenSaved();
  }
}
