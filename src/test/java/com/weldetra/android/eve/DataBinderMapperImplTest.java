package com.weldetra.android.eve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.databinding.ActivityGemsContainerBinding;
import com.weldetra.android.eve.databinding.ActivityGemsContainerBindingImpl;
import com.weldetra.android.eve.databinding.LayoutReminderTipUpBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's DataBinderMapperImpl, found by DataBindingUtil: the gems screen's layout inflates to its
 * binding class, the included reminder tip to its own, and a view inflated by hand is bound by its
 * layout tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {

  @Test
  public void inflatesTheGemsScreenToItsBindingsByLayoutAndByTag() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
    activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    LayoutInflater inflater = LayoutInflater.from(activity);

    ActivityGemsContainerBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.activity_gems_container, null, false);
    assertTrue(binding instanceof ActivityGemsContainerBindingImpl);
    assertTrue(binding.gemReminderTip instanceof LayoutReminderTipUpBindingImpl);
    assertSame(binding.rootFrame, binding.gemReminderTip.getRoot().getParent());
    assertEquals(2131297173, binding.gemsPager.getId());

    View root = inflater.inflate(R.layout.activity_gems_container, null, false);
    ActivityGemsContainerBinding bound = DataBindingUtil.bind(root);
    assertTrue(bound instanceof ActivityGemsContainerBindingImpl);
    assertSame(bound, DataBindingUtil.getBinding(root));
  }

}
