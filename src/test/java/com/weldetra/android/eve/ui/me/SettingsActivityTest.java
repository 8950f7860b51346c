/*
 * Opens Settings from the Me tab of a home built on the in-process server, and finds each row
 * through row(), which looks it up by adapter key. The server account is found through the user
 * token that settings.userManager holds, so server-side effects such as the synced first name and
 * the reset-mail count can be read from that same object. The controller is kept so the activity
 * can be recreated mid-test; from then on, the recreated instance turned is used.
 */
package com.weldetra.android.eve.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.landing.BindPhoneNumDialogFragment;
import com.weldetra.android.eve.ui.picker.SimpleDatePicker;
import com.weldetra.android.eve.ui.picker.TextInputDialogBuilder;
import com.weldetra.android.eve.ui.widget.BaseAdapterItem;
import com.weldetra.android.trion.data.SimpleDate;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.CoreRoutes;

/**
 * The settings list as the Me tab's "Settings" opens it; each row is tapped as a user does.
 * A first name in other letters is stored on the user and the sync takes it to the server; the
 * password row shows and has the server send the reset mail; the phone row's dialog takes a typed number and
 * asks the server for its code; the birthday picker, open as the phone turns, closes, and the row
 * opens a new one whose date is stored; the units row says the units in use, and takes metric.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  /**
   * Returns the bound row view for the first visible adapter item whose key matches. If no key
   * matches, the position ends at the item count.
   */
  private static View row(SettingsActivity settings, String key) {
    int position = 0;
    for (BaseAdapterItem item : settings.adapter.getVisibleItems()) {
      if (key.equals(item.getKey())) break;
      position++;
    }
    // A final copy of the position, so the lambda below can capture it.
    int at = position;
    RecyclerView list = settings.findViewById(R.id.settings_list);
    // RecyclerView binds holders only for positions in view, so it scrolls first and then waits
    // for layout to produce the holder.
    list.scrollToPosition(at);
    AppStart.await(() -> list.findViewHolderForAdapterPosition(at) != null);
    return list.findViewHolderForAdapterPosition(at).itemView;
  }

  @Test
  public void rowsTappedAsAUserEditTheAccount() {
    BackendServer server = AppStart.server();
    HomeActivity home = HomeStart.open();
    AppStart.tap(HomeStart.meRow(home, R.id.setting));
    ActivityController<SettingsActivity> controller =
        Robolectric.buildActivity(SettingsActivity.class, AppStart.next()).setup();
    SettingsActivity settings = controller.get();
    CoreRoutes.Account account = CoreRoutes.byToken(server, settings.userManager.getUserToken());

    AppStart.tap(row(settings, "first_name"));
    TextInputDialogBuilder name = (TextInputDialogBuilder) settings.getSupportFragmentManager()
        .findFragmentByTag("SimpleTextPicker");
    name.textInput.setText("Zoë 李");
    AppStart.tap(((AlertDialog) name.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    // The name is first stored locally in UserPref; the server only sees it after the sync below.
    AppStart.await(() -> "Zoë 李".equals(new UserPref(settings).getFirstName()));
    // Pushes the pending change, after which the account object shows the new first name.
    AppStart.runRequestedSync();
    assertEquals("Zoë 李", account.user.get("first_name").getAsString());

    // the password row has its words, and offers the reset mail, which its Send has the server send
    AppStart.tap(AppStart.withWords(row(settings, "password"), "Password"));
    View reset = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    AppStart.withWords(reset, "Reset password");
    AppStart.tap(AppStart.withWords(reset, "Send"));
    String sent = settings.getString(R.string.forgot_password_recovery_password_success_by_email);
    AppStart.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    // The account's counter shows exactly one reset mail for the single Send.
    assertEquals(1, account.resetMails);

    // the phone row: she taps the number's field, types it with spaces, and asks for the code
    AppStart.tap(row(settings, "phone"));
    BindPhoneNumDialogFragment phone = (BindPhoneNumDialogFragment) settings
        .getSupportFragmentManager().findFragmentByTag("bind phone");
    AppStart.tap(phone.binding.phoneInput);
    // true means the phone field accepts typed text, so it acts as an editor.
    assertTrue(phone.binding.phoneInput.onCheckIsTextEditor());
    phone.binding.phoneInput.setText("555 123 4567");
    AppStart.tap(((AlertDialog) phone.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    // The verification field appears only after the server has answered the code request.
    AppStart.await(() -> phone.binding.verificationInput.isShown());
    // Back closes the phone dialog, so the next row's tap reaches the list.
    AppStart.back(phone.getDialog().getWindow());

    // the phone turns with the birthday picker open: it closes; a new one sets the date
    AppStart.tap(row(settings, "birthday"));
    // recreate stands for the phone turning while the birthday picker is open.
    controller.recreate();
    SettingsActivity turned = controller.get();
    // The recreated activity must not restore the picker, so the wait is for the tag to be absent.
    AppStart.await(() -> turned.getSupportFragmentManager()
        .findFragmentByTag("SimpleDatePicker") == null);
    AppStart.tap(row(turned, "birthday"));
    DatePickerDialog picker = (DatePickerDialog) ((SimpleDatePicker) turned
        .getSupportFragmentManager().findFragmentByTag("SimpleDatePicker")).getDialog();
    // The zero-based month 4 stored here reads back as SimpleDate(1990, 5, 1), whose month is
    // one-based.
    picker.updateDate(1990, 4, 1);
    AppStart.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    // The birthday is kept as epoch seconds and converted back to a date for the comparison.
    AppStart.await(() -> new SimpleDate(1990, 5, 1)
        .equals(SimpleDate.fromEpochSeconds(new UserPref(turned).getBirthday())));

    // the units row says hers (a new user's are imperial); she picks metric in its list
    View units = row(turned, "unit");
    // The row must show the imperial label before the change.
    AppStart.withWords(units, "Imperial (lb, ft)");
    AppStart.tap(units);
    AppStart.tap(AppStart.withWords(
        ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Metric (kg, cm)"));
    // Gives the dialog 300ms of fake time to close and apply the choice before the preference is
    // polled.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    AppStart.await(() -> new AppPrefs(turned).getIsUnitMetric());
  }
}
