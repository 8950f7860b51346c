/*
 * Shows the gem store inside a fragment, under a close toolbar whose home item logs an event and
 * finishes. Each of the two intent factories sets one highlight extra, either a gem or a category.
 * onCreate reads both extras and passes them to GemStoreFragment.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityGemStoreBinding;
import com.weldetra.android.eve.ui.BaseActivity2;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;

public class GemStoreActivity extends BaseActivity2 {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LexieApplication.getComponent(this).inject(this);

    // A missing extra reads as -1, so an intent from either factory gives -1 for the other id.
    long gemId = getIntent().getLongExtra("key_highlight_gem_id", -1L);
    long categoryId = getIntent().getLongExtra("key_highlight_category_id", -1L);

    ActivityGemStoreBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gem_store);
    ToolbarUtil.setupToolbar(this, binding.toolbar, R.menu.menu_close, R.drawable.ic_action_close_dark);
    binding.toolbar.setTitle(R.string.gem_store_title);

    // On recreation no new fragment is created, so the highlight ids take effect only on first
    // creation.
    if (savedInstanceState == null) {
      GemStoreFragment fragment = GemStoreFragment.newInstance(gemId, categoryId);
      getSupportFragmentManager().a().a(R.id.fragment_container, fragment).c();
    }

  }

  @Override protected void trackPageImpression() {
    Blaster.logEvent("page_impression_gem_store");
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        Blaster.logEvent("button_click_gem_store_close");
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Sets only the gem extra; a category highlight comes from createHighlightCategoryIntent.
   */
  public static Intent createHighlightGemIntent(Context context, long gemId) {
    Intent intent = new Intent(context, GemStoreActivity.class);
    intent.putExtra("key_highlight_gem_id", gemId);
    return intent;
  }

  public static Intent createHighlightCategoryIntent(Context context, long categoryId) {
    Intent intent = new Intent(context, GemStoreActivity.class);
    intent.putExtra("key_highlight_category_id", categoryId);
    return intent;
  }
}
