/*
 * Shows a banner carousel on the community discover screen; its slides open the explore screen, a
 * premium purchase flow or one topic. The constructor injects dependencies, inflates the layout
 * and builds three slider views once. setup(Author) then decides which of them go into the
 * SliderLayout, based on whether the author is a premium user. Image URLs are built from the
 * injected component's host and the app package name.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.di.CommunityComponent;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.ui.ExploreActivity;
import com.weldetra.android.prime.community.ui.TopicDetailActivity;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.swerve.Constants;
import com.weldetra.android.swerve.Swerve;

import javax.inject.Inject;

import dagger.Lazy;

public class DiscoverExploreBannerView extends FrameLayout {

  /**
   * Filled by DiscoverExploreBannerView_MembersInjector. The component is resolved at injection
   * time, while the two Lazy fields put off their lookups until the first get().
   */
  @Inject CommunityComponent communityComponent;
  @Inject Lazy<UserInfo> userManager;
  @Inject Lazy<AccountMissingHandler> sessionStore;

  private Context context;

  private DefaultSliderView exploreSlider;
  private DefaultSliderView premiumSlider;
  private DefaultSliderView stickerSlider;

  private SliderLayout sliderLayout;
  private ImageView singleImageView;

  /**
   * The author last passed to setup; later calls compare only its premium flag.
   */
  private Author author;

  public DiscoverExploreBannerView(Context context) {
    this(context, null);

  }

  public DiscoverExploreBannerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DiscoverExploreBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    // Injection must come before initViews, because setupSliders reads communityComponent to build
    // the image URLs.
    CommunityComponentGetter.getComponent(context).inject(this);
    initViews();
  }

  private void initViews() {
    LayoutInflater.from(context).inflate(R.layout.community_discover_banner, this);

    singleImageView = findViewById(R.id.single_image);
    sliderLayout = findViewById(R.id.slider_holder);
    // Auto cycling is stopped, so slides change only when the user swipes.
    sliderLayout.stopAutoCycle();

    setupSliders();
  }

  private void setupSliders() {
    exploreSlider = new DefaultSliderView(context);
    exploreSlider.setScaleType(BaseSliderView.ScaleType.CenterCrop);
    // The format string receives the host and the package name as its two arguments.
    exploreSlider.image(context.getString(R.string.community_discover_banner_explore_image_url,
        communityComponent.getHost(), context.getPackageName()));
    exploreSlider.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
      @Override public void onSliderClick(BaseSliderView slider) {
        Intent intent = ExploreActivity.createIntent(context);
        context.startActivity(intent);
      }
    });

    premiumSlider = new DefaultSliderView(context);
    premiumSlider.setScaleType(BaseSliderView.ScaleType.CenterCrop);
    premiumSlider.image(context.getString(R.string.community_discover_banner_premium_image_url, communityComponent.getHost(), context.getPackageName()));
    premiumSlider.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
      @Override
      public void onSliderClick(BaseSliderView slider) {
        // The purchase screen opens only when GuestChecker.check returns true; otherwise the click
        // does nothing here.
        if (GuestChecker.check(userManager.get(), sessionStore.get(), getContext())) {
          Intent premiumIntent =
              Swerve.createIntent(context, Constants.Plans.PREMIUM, Constants.FeatureTag.MESSAGING,
                  "forum group discover");
          context.startActivity(premiumIntent);
        }
      }
    });

    stickerSlider = new DefaultSliderView(context);
    stickerSlider.setScaleType(BaseSliderView.ScaleType.CenterCrop);
    stickerSlider.image(context.getString(R.string.community_discover_banner_sticker_image_url, communityComponent.getHost(), context.getPackageName()));
    stickerSlider.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
      @Override
      public void onSliderClick(BaseSliderView slider) {
        // Opens the detail screen of one fixed topic id, the same for every user.
        context.startActivity(TopicDetailActivity.createIntent(context, 72057594039052521L - 21));
      }
    });
  }

  public void setup(Author author) {
    // Returns early until the views exist and an author is given, so a null author leaves the
    // current slides unchanged.
    if (sliderLayout == null || author == null) {
      return;
    }

    // Rebuilding is skipped when the premium status has not changed; for example, two calls with
    // non-premium authors add the slides only once.
    if (this.author != null && this.author.isPremiumUser() == author.isPremiumUser()) {
      return;
    }

    this.author = author;

    boolean isPremium = this.author.isPremiumUser();
    // The single image is hidden on every rebuild, so the slider is the only banner shown after
    // setup.
    singleImageView.setVisibility(GONE);
    sliderLayout.setVisibility(VISIBLE);
    // Each branch first removes all sliders, so a status change replaces the set rather than
    // adding to it. Premium users get the explore and sticker slides; others also get the premium
    // slide between them, three in all.
    if (isPremium) {
      sliderLayout.removeAllSliders();
      sliderLayout.addSlider(exploreSlider);
      sliderLayout.addSlider(stickerSlider);
    } else {
      sliderLayout.removeAllSliders();
      sliderLayout.addSlider(exploreSlider);
      sliderLayout.addSlider(premiumSlider);
      sliderLayout.addSlider(stickerSlider);
    }
  }
}
