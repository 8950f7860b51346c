/*
 * Static entry that packs the help dialog's inputs into fragment arguments and shows
 * HelpDialogFragment; when the user taps a problem, the fragment calls Reporter.contactSupport
 * with a subject built from the app name and the problem.
 */
package com.weldetra.android.ratchet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The "help" entry: the user picks her problem from a list, and a support mail about it is
 * composed (see {@link Reporter}) with what support needs to find the account.
 */
public final class Ratchet {
  private Ratchet() {
  }

  public static void showHelpDialog(FragmentManager fragmentManager, int problemsArrayRes,
      String appName, String userDescription, long userId, boolean isPremium) {
    // Arguments rather than fields, so the values survive the framework re-creating the fragment.
    Bundle args = new Bundle();
    args.putInt("problems", problemsArrayRes);
    args.putString("app_name", appName);
    args.putString("user_description", userDescription);
    args.putLong("user_id", userId);
    args.putBoolean("premium", isPremium);
    HelpDialogFragment dialog = new HelpDialogFragment();
    dialog.setArguments(args);
    dialog.show(fragmentManager, "ratchet help");
  }

  /** The list of problems; a pick composes the support mail. */
  public static class HelpDialogFragment extends DialogFragment {
    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle args = requireArguments();
      String[] problems = getResources().getStringArray(args.getInt("problems"));
      // For the pick at index which, the subject is app name, colon, problem, e.g. "App: Sync
      // fails", with an empty body; the premium flag becomes the tag "premium" or "free".
      return new AlertDialog.Builder(requireContext())
          .setItems(problems, (dialog, which) -> Reporter.contactSupport(requireActivity(), "",
              args.getString("app_name") + ": " + problems[which], problems[which],
              args.getString("user_description"), args.getLong("user_id"),
              args.getBoolean("premium") ? "premium" : "free"))
          .create();
    }
  }
}
