package com.weldetra.android.eve.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentMeBinding;
import com.weldetra.android.eve.db.service.HealthProfileService.HealthProfileKey;
import com.weldetra.android.eve.ui.healthprofile.HealthProfileActivity;
import com.weldetra.android.eve.ui.me.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J10: home's Me tab shows a free user's page with the premium offer over the profile, and the
 * rows that free users have (redeem, try for free); settings opens the settings, "try for free"
 * the premium page. Its health profile row (core J5) takes a cycle length and shows it in days.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
  @Test public void meTabOpensSettingsAndThePremiumTrial() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    View setting = HomeStart.meRow(home, R.id.setting);
    FragmentMeBinding me = DataBindingUtil.getBinding(home.getSupportFragmentManager()
        .findFragmentByTag("home_tab_" + R.id.nav_me).requireView());
    AppStart.await(() -> me.overlayLayout.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, me.overlayLayout.getVisibility());
    assertEquals(View.GONE, me.contentLayout.getVisibility());
    assertTrue(home.findViewById(R.id.redeem_code).isShown());
    AppStart.tap(setting);
    assertEquals(SettingsActivity.class.getName(),
        AppStart.next().getComponent().getClassName());

    View tryForFree = HomeStart.scrolledTo(home.findViewById(R.id.try_for_premium));
    assertTrue(tryForFree.isShown());
    assertEquals(home.getString(R.string.me_try_for_free), me.tryForFreeText.getText().toString());
    AppStart.tap(tryForFree);
    assertNotNull(AppStart.next().getComponent());
  }

  @Test public void healthProfileTakesACycleLength() {
    AppStart.server();
    AppStart.signUp();
    AppStart.tap(HomeStart.meRow(HomeStart.launch(), R.id.health_record));
    HealthProfileActivity profile =
        Robolectric.buildActivity(HealthProfileActivity.class, AppStart.next()).setup().get();
    RecyclerView list = profile.binding.recyclerView;
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((NumberPicker) dialog.findViewById(com.facebook.R.id.left)).setValue(28);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppStart.await(() -> profile.service.getProfileInt(HealthProfileKey.PERIOD_CYCLE) == 28);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    assertTrue(shows(list.findViewHolderForAdapterPosition(0).itemView, "28 days"));
  }

  private static boolean shows(View view, String text) {
    if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
    if (!(view instanceof ViewGroup)) return false;
    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
      if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
    }
    return false;
  }
}
