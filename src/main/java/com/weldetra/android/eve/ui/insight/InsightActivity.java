/*
 * Pages through stored insights in a ViewPager, one InsightFragment per insight, under a row of
 * dots whose selected dot is scaled up. onCreate loads the insights, hands them to
 * InsightPageAdapter and builds the dots. Page selection then drives updateIndicators through the
 * shared currentPage field. The background is a blurred image, either the user's stored one or a
 * default drawable. Each onResume clears the unread count and toggles the premium banner.
 */
package com.weldetra.android.eve.ui.insight;

import com.weldetra.android.eve.R;

import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.databinding.ActivityInsightBinding;
import com.weldetra.android.eve.db.model.Insight;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.BaseActivity2;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;
import com.weldetra.android.eve.util.ImageUtil;
import com.weldetra.android.eve.util.PixelUtil;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.swerve.Constants;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import a.a.a_2;

public class InsightActivity extends BaseActivity2 {

  InsightService insightService;
  UserManager userManager;
  PremiumUtil premiumUtil;
  /**
   * Index of the dot that is currently enlarged. updateIndicators reads it to shrink the old dot
   * and then overwrites it.
   */
  int currentPage = 0;
  /**
   * Scale of the selected dot: with 1.67, a dot drawn 10 px wide appears about 16.7 px wide.
   */
  float scaleFactor = 1.67f;
  ActivityInsightBinding binding;
  InsightPageAdapter pageAdapter;

  @Override protected void onResume() {
    super.onResume();
    // The count is reset on every resume, not only on first creation.
    new AppPrefs(getApplicationContext()).setUnreadInsightCount(0);

    userManager.observePremium().a(AndroidSchedulers.mainThread()).a(new Action1<Boolean>() {
      @Override public void call(Boolean availble) {
        if (availble) {
          binding.premiumBanner.setVisibility(View.GONE);
        } else {
          binding.premiumBanner.setVisibility(View.VISIBLE);
        }
      }
    }, new Action1<Throwable>() {
      @Override public void call(Throwable throwable) {
        a_2.c(throwable, throwable.getMessage());
        // An error shows the banner, the same as for a non-premium user.
        binding.premiumBanner.setVisibility(View.VISIBLE);
      }
    });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Injection must come before the getInsights subscription below, which reads insightService.
    LexieApplication.getComponent(this).inject(this);

    binding = DataBindingUtil.setContentView(this, 2130968622);

    ToolbarUtil.setupToolbar(this, binding.toolbar, 2131755414);

    pageAdapter = new InsightPageAdapter(getSupportFragmentManager());
    binding.viewPager.setAdapter(pageAdapter);
    binding.viewPager.a(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        updateIndicators(position);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    subscribe(
        insightService.getInsights(10, new InsightService.InsightComparator()).a(AndroidSchedulers.mainThread()),
        new Action1<List<Insight>>() {
          @Override public void call(List<Insight> insights) {
            handleInsights(insights);
          }

          public void handleInsights(List<Insight> insights) {
            // A null or empty result shows a toast and closes the screen. Otherwise showIndicators
            // receives a count of at least one, which it relies on.
            if (insights == null || insights.size() == 0) {
              a_2.d("no insights");
              InsightActivity.this.showToast(2131428044, Toast.LENGTH_SHORT);
              finish();
            } else {
              pageAdapter.setInsights(insights);
              showIndicators(insights.size());
            }
          }
        }
    );

    UserPref pref = new UserPref(getApplicationContext());

    // An empty stored URI falls back to a res: URI whose path is the default drawable's resource
    // id. Either image passes through ImageUtil.BlurProcessor before display.
    ImageRequest request = ImageRequestBuilder
        .newBuilderWithSource(TextUtils.isEmpty(pref.getBackgroundUri()) ?
            new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.insight_default_background))
                .build() : Uri.parse(pref.getBackgroundUri()))
        .setPostprocessor(new ImageUtil.BlurProcessor(getApplicationContext()))
        .build();

    PipelineDraweeController controller =
        (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(binding.backgroundImage.getController())
            .build();
    binding.backgroundImage.setController(controller);
  }

  void showIndicators(int count) {
    // Old dots are cleared first, so a repeated call does not append a second row.
    binding.indicatorContainer.removeAllViews();
    for (int i = 0; i < count; i++) {
      ImageView imageView = new ImageView(InsightActivity.this);
      imageView.setImageResource(R.drawable.insight_indicator_dot);
      int padding = (int) PixelUtil.dpToPx(InsightActivity.this, 2.5f);
      imageView.setPadding(padding, padding, padding, padding);
      binding.indicatorContainer.addView(imageView);
    }
    // The first dot starts enlarged to match currentPage's initial 0. count must be at least one,
    // or getChildAt(0) returns null.
    binding.indicatorContainer.getChildAt(0).setScaleX(scaleFactor);
    binding.indicatorContainer.getChildAt(0).setScaleY(scaleFactor);
  }

  void updateIndicators(int index) {
    // An index beyond the last dot is logged and ignored, and currentPage stays unchanged.
    if (index >= binding.indicatorContainer.getChildCount()) {
      a_2.d("index out of bound: " + index + ", " + binding.indicatorContainer.getChildCount());
      return;
    }
    // Example: with currentPage 0 and page 2 selected, dot 2 grows to scaleFactor and dot 0
    // returns to 1.0, each over 200 ms, and then currentPage becomes 2. Reselecting the current
    // page does nothing.
    if (index != currentPage) {
      binding.indicatorContainer.getChildAt(index).animate().setDuration(200)
          .scaleX(scaleFactor).scaleY(scaleFactor).start();
      binding.indicatorContainer.getChildAt(currentPage).animate().setDuration(200)
          .scaleX(1.0f).scaleY(1.0f).start();
      currentPage = index;
    }
  }

  @Override protected void initView() {

  }

  public void premiumButtonClick(View view) {
    premiumUtil.launchPremium(this, Constants.FeatureTag.INSIGHTS, "insight page");
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;
    switch (item.getItemId()) {
      // The toolbar home button closes the activity. Every other item goes to the superclass,
      // whose answer is returned.
      case android.R.id.home:
        finish();
        break;
      default:
        handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }
}
