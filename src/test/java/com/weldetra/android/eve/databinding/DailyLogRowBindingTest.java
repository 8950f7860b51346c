package com.weldetra.android.eve.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * daily_log_row inflated from res/ into the project's binding: its views by tag and pinned id, and the
 * row title bound from the item's ObservableField, again after the field changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyLogRowBindingTest {

  @Test
  public void bindsTheRowTitleAndFollowsItsChanges() {
    View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
        .inflate(R.layout.daily_log_row, null, false);
    DailyLogRowBinding binding = new DailyLogRowBindingImpl(null, root);

    assertSame(binding, DataBindingUtil.getBinding(root));
    assertTrue(binding.recyclerView instanceof RecyclerView);
    assertEquals(2131297312, binding.recyclerView.getId());

    DailyLogRow row = new DailyLogRow();
    row.title.set("Mood");
    binding.setItem(row);
    binding.executePendingBindings();
    assertEquals("Mood", binding.textView.getText().toString());
    assertFalse(binding.hasPendingBindings());

    row.title.set("Symptoms");
    assertTrue(binding.hasPendingBindings());
    binding.executePendingBindings();
    assertEquals("Symptoms", binding.textView.getText().toString());
  }
}
