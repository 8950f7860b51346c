/*
 * Drives home's Me tab for a guest and for a signed-in member, finding each row by its words
 * through `row`. `row` opens the tab, scrolls the row into sight and checks that it is shown. Each
 * tap is followed by `AppStart.next` to check the screen or action it started, or by a wait for a
 * dialog that is then dismissed with back. The member test ends on the health profile screen: it
 * sets a 28-day cycle in a number-picker dialog, waits until the profile service stores 28 and
 * checks the "28 days" text. It then checks that the height dialog's inches box records a
 * selection.
 */
package com.weldetra.android.eve.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentMeBinding;
import com.weldetra.android.eve.db.service.HealthProfileService.HealthProfileKey;
import com.weldetra.android.eve.ui.healthprofile.HealthProfileActivity;
import com.weldetra.android.eve.ui.me.BirthControlTopicsActivity;
import com.weldetra.android.eve.ui.me.SettingsActivity;
import com.weldetra.android.eve.ui.widget.NoDefaultSpinner;
import com.weldetra.android.eve.ui.notification.NotificationSettingGroupActivity;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.freeway.rn.RNShellActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home's Me tab shows a free user's page with the premium offer over the profile, and the
 * rows that free users have (redeem, try for free); settings opens the settings, "try for free"
 * the premium page. A member's rows are found by their words and open their screens; the health
 * profile row takes a cycle length and shows it in days.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
  @Test public void meTabOpensSettingsAndThePremiumTrial() throws Exception {
    AppStart.server();
    // A guest with no sign-in, so the tab shows the free user's page.
    HomeActivity home = HomeStart.open();
    // Looked up first so the Me tab is open and its fragment attached before its binding is read
    // below.
    View setting = row(home, "Settings");
    FragmentMeBinding me = DataBindingUtil.getBinding(home.getSupportFragmentManager()
        .findFragmentByTag("home_tab_" + R.id.nav_me).requireView());
    // The overlay is shown asynchronously after the tab opens, so the assertions wait for it.
    AppStart.await(() -> me.overlayLayout.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, me.overlayLayout.getVisibility());
    assertEquals(View.GONE, me.contentLayout.getVisibility());
    assertTrue(home.findViewById(R.id.redeem_code).isShown());
    AppStart.tap(setting);
    assertEquals(SettingsActivity.class.getName(),
        AppStart.next().getComponent().getClassName());

    AppStart.tap(row(home, "Try for free"));
    Intent premium = AppStart.next();
    assertEquals(RNPremiumActivity.class.getName(), premium.getComponent().getClassName());
    // The premium page is opened with the "general" hashtag inside its `initialProps` bundle.
    assertEquals("general", premium.getBundleExtra("initialProps").getString("hashtag"));
  }

  /** A member's rows, found by their words: each opens its screen or dialog. */
  @Test public void memberRowsOpenTheirScreens() {
    AppStart.server();
    AppStart.logInAnn();
    // `launch` goes through RootActivity, which requires the signed-in user to be done with the
    // onboarding.
    HomeActivity home = HomeStart.launch();
    // Pairs of row words and the expected target. Share starts a chooser, which has no component,
    // so its action is compared instead.
    String[][] rows = {{"Notifications", NotificationSettingGroupActivity.class.getName()},
        {"Birth control", BirthControlTopicsActivity.class.getName()},
        {"Community profile", RNShellActivity.class.getName()},
        {"Bookmarks", RNShellActivity.class.getName()}, {"Share the app", Intent.ACTION_CHOOSER}};
    for (String[] row : rows) {
      AppStart.tap(row(home, row[0]));
      Intent next = AppStart.next();
      // Compares the class name when the intent names a component, and the action otherwise.
      assertEquals(row[1], next.getComponent() == null ? next.getAction()
          : next.getComponent().getClassName());
    }
    // These rows show a dialog rather than a screen. Back closes each one, so that the next row
    // can be reached.
    for (String words : new String[] {"Rate us", "Help"}) {
      AppStart.tap(row(home, words));
      AppStart.await(() -> ShadowDialog.getLatestDialog() != null
          && ShadowDialog.getLatestDialog().isShowing());
      AppStart.back(ShadowDialog.getLatestDialog().getWindow());
    }
    healthProfileTakesACycleLength(home);
  }

  private static void healthProfileTakesACycleLength(HomeActivity home) {
    // The health profile opens from the Me tab of the same home.
    AppStart.tap(row(home, "Health profile"));
    HealthProfileActivity profile =
        Robolectric.buildActivity(HealthProfileActivity.class, AppStart.next()).setup().get();
    View screen = profile.getWindow().getDecorView();
    // Looked up only to check that the title's words are on the screen.
    AppStart.withWords(screen, profile.getString(R.string.hp_title)); // on its bar
    AppStart.tap(AppStart.withWords(screen, "Cycle length"));
    // Tapping "Cycle length" shows the number-picker dialog, the latest dialog at this point.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((NumberPicker) dialog.findViewById(com.facebook.R.id.left)).setValue(28);
    // The positive button saves the value; it is stored asynchronously, so the test waits for the
    // service to read 28.
    AppStart.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    AppStart.await(() -> profile.service.getProfileInt(HealthProfileKey.PERIOD_CYCLE) == 28);
    // The saved length is shown in days.
    AppStart.withWords(screen, "28 days");

    // her height in feet and inches: each box of the picker says which it takes
    AppStart.tap(HomeStart.scrolledTo(AppStart.withWords(screen, "Height")));
    // The box labelled "in" is a child of the inches spinner, so its parent is the spinner.
    NoDefaultSpinner inches = (NoDefaultSpinner) AppStart.withWords(
        ShadowDialog.getLatestDialog().getWindow().getDecorView(), "in").getParent();
    AppStart.tap(inches);
    // `selectionMade` is set by the tap on the spinner.
    assertTrue(inches.selectionMade);
  }

  /** The Me tab's row that shows the words, once she has scrolled the tab to it. */
  private static View row(HomeActivity home, String words) {
    // Opens the Me tab and waits for its scroll view, which every row lives in.
    HomeStart.meRow(home, R.id.scrollView);
    // Rows are searched only inside the tab's scroll view, then scrolled into sight.
    View row = HomeStart.scrolledTo(AppStart.withWords(home.findViewById(R.id.scrollView), words));
    assertTrue(row.isShown());
    return row;
  }
}
