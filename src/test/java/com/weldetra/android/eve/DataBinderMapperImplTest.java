package com.weldetra.android.eve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.databinding.FragmentInsightBinding;
import com.weldetra.android.eve.databinding.FragmentInsightBindingImpl;
import com.weldetra.android.eve.databinding.MomentAndShareBarBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's DataBinderMapperImpl, found by DataBindingUtil: the insight screen's layout inflates to its
 * binding class, the included moment and share bar to its own, and a view inflated by hand is bound by
 * its layout tag. Skipped while eve/DataBinderMapperImpl stays out of the build (it comes in with the
 * screens its bindings name).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {

  @Test
  public void inflatesTheInsightScreenToItsBindingsByLayoutAndByTag() {
    assumeTrue(mapperIsBuilt());
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    FragmentInsightBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insight, null, false);
    assertTrue(binding instanceof FragmentInsightBindingImpl);
    assertTrue(binding.momentAndShareBar instanceof MomentAndShareBarBindingImpl);
    assertSame(binding.actionsLayout, binding.momentAndShareBar.getRoot().getParent());
    assertEquals(R.id.web_view, binding.webView.getId());

    View root = inflater.inflate(R.layout.fragment_insight, null, false);
    FragmentInsightBinding bound = DataBindingUtil.bind(root);
    assertTrue(bound instanceof FragmentInsightBindingImpl);
    assertSame(bound, DataBindingUtil.getBinding(root));
  }

  private static boolean mapperIsBuilt() {
    try {
      Class.forName("com.weldetra.android.eve.DataBinderMapperImpl");
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
