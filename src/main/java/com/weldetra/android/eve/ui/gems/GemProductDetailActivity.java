/*
 * Shows the detail page for one gem product, which arrives as JSON in the launching intent, with
 * its preview HTML in a web view over a gradient in the gem's two colours. On a fresh start, a
 * hexagon in those colours grows from the centre over 400 ms while the container stays almost
 * invisible. Loading the preview and the purchase views starts when that animation starts, and the
 * container is revealed when it ends. A recreated activity skips the animation and loads at once.
 * While the product is not yet available, two price labels are filled in asynchronously and open
 * the single-gem or the premium purchase flow when clicked.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityGemProductDetailBinding;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.prime.ui.widget.ClickListener;
import com.weldetra.android.swerve.Constants;
import com.weldetra.android.swerve.IapManager;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.util.PriceUtil;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import java.util.HashMap;

import rx.functions.Action1;

/**
 * Purchase views appear only for a product whose isAvailable() is false, and both impression
 * logging and the close click report the gem id.
 */
public class GemProductDetailActivity extends BaseActivity {
  /**
   * Package-private so the members injector can assign it; it is set inside onCreate before any
   * use.
   */
  PremiumUtil premiumUtil;
  Gson gson;
  GemProduct product;
  /**
   * Obtained at the start of onCreate and handed back in onDestroy, so it must not be used after
   * onDestroy.
   */
  private IapManager iapManager;

  ActivityGemProductDetailBinding binding;
  /**
   * Read from the intent without a check, so it can be null; it is used only as an impression-log
   * parameter.
   */
  private String pageSource;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before the JSON is parsed, because gson is null until the injector runs.
    LexieApplication.getComponent(this).inject(this);

    iapManager = Swerve.obtainIapManager();

    Intent intent = getIntent();
    // A missing "key_gem" extra throws a NullPointerException here, before parsing is attempted.
    Preconditions.checkNotNull(intent.getStringExtra("key_gem"));
    // Reverses createIntent, which wrote this extra with a fresh Gson instance.
    product = gson.fromJson(intent.getStringExtra("key_gem"), GemProduct.class);
    pageSource = intent.getStringExtra("key_page_source");

    binding = DataBindingUtil.setContentView(this, R.layout.activity_gem_product_detail);
    ToolbarUtil.setupToolbar(this, binding.toolbar, R.color.purple);
    // Keeps the content nearly invisible until onAnimationEnd or the restored branch sets the
    // alpha back to 1.
    binding.container.setAlpha(0.01f);
    // Only a fresh start plays the hexagon animation; restored instances take the else branch.
    if (savedInstanceState == null) {
      binding.hexagonView.setVisibility(View.VISIBLE);
      binding.hexagonView.setGradientColors(product.getStartColor(), product.getEndColor());
      final ViewTreeObserver observer = binding.hexagonView.getViewTreeObserver();
      observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override public boolean onPreDraw() {
          // The listener removes itself first, so the animation starts from the first pre-draw
          // pass only, once layout has sized the hexagon.
          binding.hexagonView.getViewTreeObserver().removeOnPreDrawListener(this);

          AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
          // Scales both axes from 0 to 10 times the view's size, pivoting on its centre (0.5
          // relative to itself).
          ScaleAnimation scaleAnimation =
              new ScaleAnimation(0, 10f, 0, 10f, Animation.RELATIVE_TO_SELF, 0.5f,
                  Animation.RELATIVE_TO_SELF, 0.5f);

          // Passing true makes both animations share the AccelerateInterpolator set below.
          AnimationSet animationSet = new AnimationSet(true);
          animationSet.setDuration(400);
          animationSet.setInterpolator(new AccelerateInterpolator());
          animationSet.addAnimation(alphaAnimation);
          animationSet.addAnimation(scaleAnimation);
          animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
              // Starting the load here lets the web view render behind the nearly transparent
              // container while the hexagon grows.
              loadPreviewHtml();
              setupPurchaseViews();
            }

            // The hexagon is removed and the content revealed only once the growth finishes.
            @Override public void onAnimationEnd(Animation animation) {
              binding.hexagonView.setVisibility(View.GONE);
              binding.container.setAlpha(1);
            }

            @Override public void onAnimationRepeat(Animation animation) { }
          });
          binding.hexagonView.startAnimation(animationSet);
          // Returning false cancels this one draw pass, so the frame drawn before the animation
          // begins is skipped.
          return false;
        }
      });
    } else {
      // A restored instance shows the final state at once: no hexagon, a fully opaque container,
      // and content loaded right away.
      binding.hexagonView.setVisibility(View.GONE);
      binding.container.setAlpha(1);
      loadPreviewHtml();
      setupPurchaseViews();
    }
  }

  /**
   * Builds a complete HTML page that wraps the product's preview markup in a white-text div with
   * fixed styles, then loads it into the web view. The page background is transparent, so the
   * gradient shows through.
   */
  final void loadPreviewHtml() {
    // The same two colours as the hexagon, drawn from top-left to bottom-right as the container
    // background.
    int[] colors = { product.getStartColor(), product.getEndColor() };
    GradientDrawable gradientDrawable =
        new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
    binding.container.setBackgroundDrawable(gradientDrawable);
    // A colour value of 0 is fully transparent, which is what lets the gradient behind the web
    // view show through.
    binding.webView.setBackgroundColor(0);
    binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    // API 19 and newer render the web view on a hardware layer; older releases use a software
    // layer.
    if (Build.VERSION.SDK_INT >= 19) {
      binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    } else {
      binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    binding.webView.getSettings().setCacheMode(2);

    // Precompute single rendered html
    final String html = "<html>"
        + "<head><meta name='viewport' content='width=device-width, initial-scale=1, "
        + "min-scale=1, max-scale=1, user-scalable=no'>"
        + "<style type=\"text/css\">"
        + "@font-face {font-family: 'ProximaNova-Regular';"
        + "src: url(data:font/ttf;base64,%@) format('truetype');}"
        + "@font-face {font-family: 'ProximaNova-Bold';"
        + "src: url(data:font/ttf;base64,%@) format('truetype');}"
        + "h1 {"
        + "margin:4.3rem 0 0;"
        + "text-align:center;"
        + "font-weight:normal;}"
        + "h1 p {font-size:2rem;margin-bottom:0}"
        + "h2 {"
        + "text-align:center;"
        + "font-size:1.2rem;"
        + "margin:1.3rem 0 1rem 0;"
        + "font-weight:normal;}"
        + "p {font-size:1rem;margin-top:1rem;}"
        + "strong {font-family:'ProximaNova-Bold';}"
        + "img {width:100%;}"
        + "ol {font-size:1rem;padding-left:1.3rem;}"
        + "ul {font-size:1rem}"
        + ".divider {height:0.5rem;background:transparent;}"
        + ".arrow {width:0;height:0;margin: 0 auto;"
        + "border-left: 0.7rem solid transparent;"
        + "border-right:0.7rem solid transparent;"
        + "border-bottom:0.73rem solid white;}"
        + ".paragraph-container {color:#515151;background:white;padding:0.33rem 0.83rem;"
        + "border-radius:0.67rem;margin-bottom:5.5rem;}"
        + ".paragraph-container p {line-height:1.2rem;}"
        + "</style>"
        + "</head>"
        + "<body style=\"background:transparent;font-family:'ProximaNova-Regular', "
        + "'Helvetica Neue', Helvetica, Arial, sans-serif;\">"
        + "<div style=\"color:white;padding:0 1rem 0 1rem;\">"
        + product.getPreview().getHtml() + "</div>"
        + "</body>"
        + "</html>";
    // loadDataWithBaseURL takes the whole page as one string, so the preview HTML is sent in full
    // with it.
    binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
  }

  /**
   * Hides the purchase area for an available product. Otherwise it shows that area, starts two
   * independent price lookups and wires a click handler on each label.
   */
  final void setupPurchaseViews() {
    if (product.isAvailable()) {
      binding.contentLayout.setVisibility(View.GONE);
    } else {
      {
        binding.contentLayout.setVisibility(View.VISIBLE);
        // The result of the single-product price lookup is delivered on the schedulers from
        // RXUtils, and a failure goes to WebFailAction.
        PriceUtil.getProductPrice(iapManager, product.getProductId())
            .compose(RXUtils.<String>applySchedulers())
            .subscribe(new Action1<String>() {
              @Override public void call(String s) {
                showPrice(s);
              }

              void showPrice(String price) {
                // The fetched price string is substituted into the localized "get this gem" text.
                binding.titleText.setText(getString(R.string.gems_get_this_gem_for, price));
              }
            }, new WebFailAction(this, true));
        binding.titleText.setOnClickListener(new ClickListener() {
          @Override public void onClicked(View v) {
            // Opens the transparent pricing activity for this product's ids, with "gem_preview"
            // passed as the source.
            startActivity(GemsPricingTransparentActivity.createIntent(GemProductDetailActivity.this,
                product.getProductId(),
                product.getAlcGlowId(),
                1001,
                "gem_preview"));

            Blaster.logEvent("button_click_gem_preview_buy",
                LoggingUtil.buildParams("gem_id", Long.toString(product.getId())));
          }
        });
        // Unlike the lookup above, this one is composed with bindUntilEvent(STOP), tying its
        // subscription to the activity's STOP event.
        PriceUtil.getPremiumPrice(iapManager, this)
            .compose(this.<String>bindUntilEvent(ActivityLifeCycleEvent.STOP))
            .compose(RXUtils.<String>applySchedulers())
            .subscribe(new Action1<String>() {
              @Override public void call(String price) {
                showUnlockPrice(price);
              }

              void showUnlockPrice(String price) {
                binding.subtitleText.setText(getString(R.string.gems_unlock_all_32_gems_for, price));
              }
            }, new WebFailAction(this, true));

        binding.subtitleText.setOnClickListener(new ClickListener() {
          @Override public void onClicked(View v) {
            // Starts the premium purchase flow under the CONTENT feature tag, with "gem_preview"
            // as the source.
            premiumUtil.showPremiumPurchase(GemProductDetailActivity.this, Constants.FeatureTag.CONTENT,
                "gem_preview");
            Blaster.logEvent("button_click_gem_preview_unlock_all_gems",
                LoggingUtil.buildParams("gem_id", Long.toString(product.getId())));
          }
        });
      }
    }
  }

  /**
   * Logs an impression on every resume, not only the first. Available products log
   * "page_impression_gem" and the others log "page_impression_gem_preview".
   */
  @Override protected void onResume() {
    super.onResume();
    HashMap<String, String> params =
        LoggingUtil.buildParams("gem_id", Long.toString(product.getId()), "page_source", pageSource);
    if (product.isAvailable()) {
      Blaster.logEvent("page_impression_gem", params);
    } else {
      Blaster.logEvent("page_impression_gem_preview", params);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The toolbar's up button is logged as a close of the preview before the activity
        // finishes.
        Blaster.logEvent("button_click_gem_preview_close",
            LoggingUtil.buildParams("gem_id", Long.toString(product.getId())));
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onDestroy() {
    // Returns the IAP manager obtained in onCreate and stops any web view load still in progress.
    Swerve.releaseIapManager(iapManager);
    binding.webView.stopLoading();
    super.onDestroy();
  }

  /**
   * Serializes the product to JSON under "key_gem", which onCreate requires.
   * FLAG_ACTIVITY_NO_ANIMATION suppresses the system transition, leaving the hexagon animation as
   * the visible entrance.
   */
  public static Intent createIntent(Context context, GemProduct product, String pageSource) {
    Intent intent = new Intent(context, GemProductDetailActivity.class);
    Gson gson = new Gson();
    intent.putExtra("key_gem", gson.toJson(product));
    intent.putExtra("key_page_source", pageSource);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    return intent;
  }
}
