/*
 * Hosts the reminder settings screen. createIntent puts a ReminderType under "reminder_type", and
 * onCreate reads it back to place a SetReminderFragment in the container. The toolbar's up arrow
 * closes the activity, and the caller receives whatever result the fragment last set.
 */
package com.weldetra.android.eve.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivitySetReminderBinding;
import com.weldetra.android.eve.reminder.ReminderManager.ReminderType;
import com.weldetra.android.eve.ui.LexieBaseActivity;

public class SetReminderActivity extends LexieBaseActivity {
  public ActivitySetReminderBinding binding;

  /**
   * The extra key must match the one onCreate checks; the enum travels as a Serializable.
   */
  public static Intent createIntent(Context context, ReminderType reminderType) {
    Intent intent = new Intent(context, SetReminderActivity.class);
    intent.putExtra("reminder_type", reminderType);
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_set_reminder);
    binding.toolbar.setTitle(R.string.reminder_title);
    setSupportActionBar(binding.toolbar);
    setHomeAsUpEnabled(true);
    // Without the extra, no fragment is added and the screen shows only the toolbar.
    if (getIntent().hasExtra("reminder_type")) {
      ReminderType reminderType = (ReminderType) getIntent().getSerializableExtra("reminder_type");
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container, SetReminderFragment.newInstance(reminderType),
              "SetReminderFragment")
          .commit();
    }
  }

  public void inject() {

  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Finishing here delivers any result the fragment set through sendResult to the caller.
    if (item.getItemId() == android.R.id.home) finish();
    return super.onOptionsItemSelected(item);
  }
}
