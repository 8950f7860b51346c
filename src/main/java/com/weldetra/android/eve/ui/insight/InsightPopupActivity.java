/*
 * Shows a scrollable list of insights passed in an Intent as a DbTableOperationResult.
 * createIntent packs the result and a start position. onCreate takes the result from saved state
 * or the Intent, closes if there are no updated insights, sorts them, fills an InsightAdapter, and
 * after a delay passes the start position to the layout manager. onSaveInstanceState stores the
 * result again so that a recreated activity finds it.
 */
package com.weldetra.android.eve.ui.insight;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.api.sync.DbTableOperationResult;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivityInsightPopupBinding;
import com.weldetra.android.eve.db.model.Insight;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.ui.BaseActivity2;
import com.weldetra.android.eve.util.PixelUtil;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.swerve.Constants;

import java.util.ArrayList;
import java.util.Collections;

import a.a.a_2;

public class InsightPopupActivity extends BaseActivity2 {
  UserClient userClient;
  InsightService insightService;
  UserManager userManager;
  PremiumUtil premiumUtil;

  ActivityInsightPopupBinding binding;
  InsightAdapter adapter;
  DbTableOperationResult<Insight> result;
  int initialPosition = 0;

  public static Intent createIntent(Context context, DbTableOperationResult<Insight> result) {
    return InsightPopupActivity.createIntent(context, result, 0);
  }

  public static Intent createIntent(Context context, DbTableOperationResult<Insight> result, int firstPosition) {
    Intent intent = new Intent(context, InsightPopupActivity.class);
    // Needed so the Intent can be started from a Context that is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("insight list", result);
    intent.putExtra("insight position", firstPosition);
    return intent;
  }

  @Override protected void initView() {

  }

  public void close(View view) {
    finish();
  }

  public void goPremium(View view) {
    premiumUtil.launchPremium(this, Constants.FeatureTag.INSIGHTS, "insights popup");
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LexieApplication.getComponent(getApplicationContext()).inject(this);
    binding = DataBindingUtil.setContentView(this, 2130968623);

    // Saved state takes priority over the Intent. On that path initialPosition keeps its default
    // 0, because the position is never saved.
    if (savedInstanceState != null && savedInstanceState.containsKey("insight list")) {
      result = (DbTableOperationResult<Insight>) savedInstanceState.get("insight list");
    } else if (getIntent() != null && getIntent().hasExtra("insight list")) {
      result = (DbTableOperationResult<Insight>) getIntent().getSerializableExtra("insight list");
      initialPosition = getIntent().getIntExtra("insight position", 0);
    }

    // A missing result or an empty updated list closes the activity before the list is set up, so
    // the code below never sees an empty list.
    if (result == null || result.getUpdated().isEmpty()) {
      a_2.d("no insights for InsightPopupActivity");
      finish();
      return;
    }
    a_2.c("insight popup: " + result.getUpdated().size());
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    binding.recyclerView.setLayoutManager(layoutManager);
    adapter = new InsightAdapter(new ArrayList<Insight>(), this, userClient, insightService);
    binding.recyclerView.setAdapter(adapter);
    // Sorted with the same comparator InsightActivity uses, before the adapter receives the list.
    Collections.sort(result.getUpdated(), new InsightService.InsightComparator());
    adapter.setInsights(result.getUpdated());
    // Runs 500 ms after posting and passes initialPosition plus a 20 dp offset in pixels, for
    // example 60 px on a 3x density screen.
    binding.recyclerView.postDelayed(new Runnable() {
      @Override public void run() {
        layoutManager.b(initialPosition, (int) PixelUtil.dpToPx(InsightPopupActivity.this, 20));
      }
    }, 500);

    // Checked once at creation. Unlike InsightActivity, a later change in premium status does not
    // update the banner.
    if (userManager.isPremium()) {
      binding.premiumBanner.setVisibility(View.GONE);
    } else {
      binding.premiumBanner.setVisibility(View.VISIBLE);
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("insight list", result);
  }
}
