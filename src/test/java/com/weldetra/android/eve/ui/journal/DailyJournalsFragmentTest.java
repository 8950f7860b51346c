package com.weldetra.android.eve.ui.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.databinding.ItemDailyJournalsBinding;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.ui.widget.BindingHolder;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity;
import com.weldetra.android.eve.ui.gems.MomentFragment;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.CoreRoutes;

/**
 * On today's "My moments" gem page, the strip shows the example moment, then a best friend's
 * latest moment (the server's sync brings it when home opens), beside "add close friend" cards; a
 * tap opens hers.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyJournalsFragmentTest {
  static final String MOMENTS = "{\"gem_id\":50,\"type\":20,\"gem_name\":\"My moments\"}";

  @Test public void bestFriendsMomentIsShownAndOpens() {
    BackendServer server = AppStart.server();
    CoreRoutes.Account bea = AppStart.account(server, 88, "Bea");
    bea.tables.put("Journal", new HashMap<>(Map.of("M-88", JsonParser.parseString(
        "{uuid: 'M-88', user_id: 88, time_created: 1700000000, content: '[]', share_bff: 1}").getAsJsonObject())));
    Intent onboarding = AppStart.getStarted(MOMENTS);
    for (int i = 0; i < 2; i++) { // Bea's invitation link, opened twice
      Robolectric.buildActivity(LinkDispatcher.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.vendor.example/accept_bff/88"))).setup();
      AppStart.next();
    }
    HomeStart.openAfter(onboarding); // home syncs
    Gems moments = GsonUtil.createGson().fromJson(MOMENTS, Gems.class);
    GemsContainerActivity pager = Robolectric.buildActivity(GemsContainerActivity.class,
        GemsContainerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), moments)).setup().visible().get();
    // five cards also before home's sync brings Bea (the example and four invites): wait for hers
    AppStart.await(() -> strip(pager) != null && strip(pager).journals.size() == 5
        && strip(pager).journals.get(1).getBff() != null);
    DailyJournalsFragment strip = strip(pager);
    assertEquals("Eve", strip.journals.get(0).getBff().getFirstName()); // the bundled example first
    assertEquals("Bea", strip.journals.get(1).getBff().getFirstName());

    // the strip's "My moments" heads her own; Bea's card, second in the strip, opens hers
    assertEquals(pager.getString(com.weldetra.android.eve.R.string.my_moments),
        strip.binding.myMomentsText.getText().toString());
    RecyclerView cards = strip.binding.recyclerView;
    AppStart.await(() -> cards.findViewHolderForAdapterPosition(1) != null
        && cards.findViewHolderForAdapterPosition(1).itemView.hasOnClickListeners());
    View card = cards.findViewHolderForAdapterPosition(1).itemView;
    TextView name = ((ItemDailyJournalsBinding) ((BindingHolder) cards.findViewHolderForAdapterPosition(1))
        .getBinding()).nameText;
    assertEquals("Bea", name.getText().toString());
    assertTrue(name.isShown() && name.getHeight() > 0);
    // the example's card, first, shows the example moment's words
    TextView example = ((ItemDailyJournalsBinding) ((BindingHolder) cards
        .findViewHolderForAdapterPosition(0)).getBinding()).dateText;
    assertEquals(strip.journals.get(0).getJournal().getBriefString(), example.getText().toString());
    assertTrue(example.getText().length() > 0);
    AppStart.tap(cards.findViewHolderForAdapterPosition(0).itemView); // it opens, read-only, under its author
    JournalActivity shown = Robolectric.buildActivity(JournalActivity.class, shadowOf(pager).getNextStartedActivity()).setup().visible().get();
    AppStart.await(() -> AppStart.shown(shown.binding.packList, "Eve") != null);
    assertTrue(!shown.isFinishing() && !AppStart.withWords(shown.binding.packList,
        "A slow morning walk before work, and I felt calm all day.").isEnabled());
    AppStart.tap(card);
    Intent moment = shadowOf(pager).getNextStartedActivity();
    assertEquals(JournalActivity.class.getName(), moment.getComponent().getClassName());
    assertEquals("M-88", moment.getStringExtra("uuid"));
    // she unfriends Bea (long press, Delete): the next sync doesn't bring her back
    AppStart.press(card, 1000);
    AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    AppStart.await(() -> AppStart.component().userService().observeUsers().toBlocking().first().isEmpty());
    AppStart.sync();
    assertTrue(AppStart.component().userService().observeUsers().toBlocking().first().isEmpty());
    // Bea's link again; then Bea unfriends her on her own phone: her next sync drops Bea
    Robolectric.buildActivity(LinkDispatcher.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.vendor.example/accept_bff/88"))).setup();
    AppStart.next();
    AppStart.sync();
    assertEquals("Bea", AppStart.component().userService().observeUsers().toBlocking().first().get(0).getFirstName());
    bea.bffs.forEach(her -> her.bffs.remove(bea));
    bea.bffs.clear();
    AppStart.sync();
    assertTrue(AppStart.component().userService().observeUsers().toBlocking().first().isEmpty());
  }

  private static DailyJournalsFragment strip(GemsContainerActivity pager) {
    for (Fragment page : pager.getSupportFragmentManager().getFragments()) {
      if (page instanceof MomentFragment && page.isAdded()) {
        return (DailyJournalsFragment) page.getChildFragmentManager().findFragmentByTag("bff_fragment");
      }
    }
    return null;
  }
}
