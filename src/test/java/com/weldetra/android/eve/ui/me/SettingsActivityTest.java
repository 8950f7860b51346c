package com.weldetra.android.eve.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.evernote.android.job.JobManager;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.job.SyncJob;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.ui.picker.TextInputDialogBuilder;
import com.weldetra.android.eve.ui.widget.BaseAdapterItem;
import com.weldetra.android.eve.ui.widget.BaseSettingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.CoreRoutes;

/**
 * J25: a first name entered in the settings list is stored on the user, and the sync that the
 * edit schedules takes it to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  @Test
  public void editedFirstNameIsStored() throws Exception {
    BackendServer server = BackendServer.start();
    server.reset();
    CoreRoutes.Account account = new CoreRoutes.Account();
    account.user.addProperty("id", 77L);
    account.user.addProperty("encrypted_token", "tok");
    CoreRoutes.accounts(server).add(account);
    Context context = RuntimeEnvironment.getApplication();
    new AccountManager(context).register("Ann", "ann@example.com", "tok", 77L);
    new UserPref(context).put("id", 77L);
    new UserPref(context).put("first_name", "Ann");
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
        SettingsActivity.createIntent(context)).setup().get();
    BaseAdapterItem firstName = null;
    for (BaseAdapterItem item : settings.adapter.getVisibleItems()) {
      firstName = "first_name".equals(item.getKey()) ? item : firstName;
    }
    assertEquals("Ann", ((BaseSettingAdapter.TextInputItem) firstName).getSubtitle());
    firstName.getClickAction().run();
    shadowOf(Looper.getMainLooper()).idle();
    TextInputDialogBuilder dialog = (TextInputDialogBuilder) settings.getSupportFragmentManager()
        .findFragmentByTag("SimpleTextPicker");
    dialog.textInput.setText("Beth");
    ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    for (int i = 0; i < 100 && !"Beth".equals(new UserPref(context).getFirstName()); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertEquals("Beth", new UserPref(context).getFirstName());
    assertEquals(1, JobManager.instance().getAllJobRequestsForTag("glow.syncJob.now").size());
    ((SyncJob) ((LexieApplication) context).jobCreator.create("glow.syncJob.now")).onRunJob(null);
    assertEquals("Beth", account.user.get("first_name").getAsString());
  }
}
