/*
 * Shows the gems of one category, identified by id and name extras, in a list fragment with a
 * bottom premium banner. A missing or non-positive id finishes the activity at once. The banner
 * follows the user's subscription stream and is shown only to non-subscribers; tapping it launches
 * the premium flow and logs the category. The stream subscription and the IapManager obtained in
 * onCreate are both released in onDestroy.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityGemstoreCategoryDetailBinding;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.ui.BaseActivity2;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.swerve.Constants;
import com.weldetra.android.swerve.IapManager;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.utils.RXUtils;
import com.google.common.base.Preconditions;

import rx.Subscription;
import rx.functions.Action1;

public class GemStoreCategoryDetailActivity extends BaseActivity2 {
  PremiumUtil premiumUtil;
  UserManager userManager;

  private IapManager iapManager;
  private long categoryId;
  private ActivityGemstoreCategoryDetailBinding binding;
  private Subscription subscription;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LexieApplication.getComponent(this).inject(this);

    // Obtained here and handed back in onDestroy, so these two calls must stay paired.
    iapManager = Swerve.getIapManager();
    binding = DataBindingUtil.setContentView(this, R.layout.activity_gemstore_category_detail);
    ToolbarUtil.setupToolbar(this, binding.toolbar, R.menu.menu_close, R.drawable.ic_action_close_dark);

    // On recreation only the fragment is not added again: it is restored by the fragment manager.
      Intent intent = getIntent();

      // Applies the same positive-id rule as createIntent; a missing extra reads as 0 and fails
      // the check.
      if (intent != null && intent.getLongExtra("keyGemStoreCategoryId", 0) > 0) {
        binding.toolbar.setTitle(intent.getStringExtra("keyGemStoreCategoryName"));
        categoryId = intent.getLongExtra("keyGemStoreCategoryId", 0);
        if (savedInstanceState == null) {
          GemStoreListFragment fragment = GemStoreListFragment.newInstance(categoryId, 2);
          getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }

        // display the gem banner if necessary
        subscription = userManager.observeSubscription()
            .compose(RXUtils.<Boolean>applySchedulers())
            .subscribe(new Action1<Boolean>() {
              @Override public void call(Boolean isSubscribed) {
                // Subscribed users get the ad hidden and others see it; the text is set again on
                // each emission.
                binding.bottomPremiumAd.adText.setVisibility(isSubscribed ? View.GONE : View.VISIBLE);
                binding.bottomPremiumAd.adText.setText(R.string.gem_store_category_eve_plus_banner);
              }
            }, new Action1<Throwable>() {
              @Override public void call(Throwable throwable) {

              }
            });

        // The click log uses categoryId, which is assigned above before any click can happen.
        binding.bottomPremiumAd.adText.setOnClickListener(new OnViewClickListener() {
          @Override public void onViewClick(View v) {
            premiumUtil.launchPremium(GemStoreCategoryDetailActivity.this, Constants.FeatureTag.CONTENT,
                "see_all_bottom");
            Blaster.logEvent("button_click_gem_store_category_see_all_unlock_all_gems", LoggingUtil
                .buildParams("category_id", Long.toString(categoryId)));
          }
        });

      } else {
        // Without a valid id, subscription stays null, and onDestroy's null check relies on that.
        finish();
      }

  }

  @Override protected void trackPageImpression() {
    // Reads the categoryId field, which is 0 if the intent carried no valid id.
    Blaster.logEvent("page_impression_gem_store_category_see_all",
        LoggingUtil.buildParams("category_id", Long.toString(
            categoryId)));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override protected void onDestroy() {
    Swerve.releaseIapManager(iapManager);
    // This guard is needed when onCreate finished early and never subscribed.
    if (subscription != null) {
      subscription.unsubscribe();
    }
    super.onDestroy();
  }

  public static Intent createIntent(Context context, long categoryId, String categoryName) {
    // Throws IllegalArgumentException for ids of 0 or below, matching the check onCreate applies.
    Preconditions.checkArgument(categoryId > 0);
    Intent intent = new Intent(context, GemStoreCategoryDetailActivity.class);
    intent.putExtra("keyGemStoreCategoryId", categoryId);
    intent.putExtra("keyGemStoreCategoryName", categoryName);
    return intent;
  }
}
