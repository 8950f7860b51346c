/*
 * Shows either a quiz fragment or an HTML gem product fragment, chosen by the gem type passed in
 * the launch intent. The static factory methods build those intents, and onCreate copies their
 * extras into fields. For a product, the screen can first play a gem view that grows from a given
 * screen point, and only then put the fragment into frame_layout under the tag "fragment_tag".
 * Closing always goes through handleClose: it may hand the close to the preview fragment, logs the
 * close, then either shrinks the gem view back or finishes. openWithAnimation is kept in the saved
 * state, so a recreated screen still closes with the reverse animation.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityGemDetailBinding;
import com.weldetra.android.eve.gems.GemType;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.trion.base.BaseFragment;
import com.weldetra.log.Blaster;
import com.google.gson.Gson;

import java.util.HashMap;

public class GemDetailActivity extends LexieBaseActivity {

  /**
   * Read from the intent in onCreate; showContentFragment switches on it to pick the fragment.
   */
  public GemType gemType;
  /**
   * Parsed from JSON only for GENERAL_HTML; newGemIntent puts no product JSON, so that path leaves
   * this null and showContentFragment loads the gem by id instead.
   */
  public GemProduct gemProduct;
  /**
   * Both ids default to 0 when the intent lacks them.
   */
  public long gemId;
  public long contentId;

  public ActivityGemDetailBinding binding;
  /**
   * Set to true only by animateOpen when it really animates; it decides whether handleClose plays
   * the shrink animation or finishes at once.
   */
  public boolean openWithAnimation = false;
  /**
   * Chooses the detail fragment over the preview fragment, and suppresses the preview close event.
   */
  public boolean detailDirectly = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_gem_detail);

    gemType = (GemType) getIntent().getSerializableExtra("key_gem_type");
    // Failing here guarantees that the later switch on gemType sees a real type.
    if (gemType == null || gemType == GemType.UNDEFINED) {
      throw new RuntimeException("wrong gemType");
    }

    if (gemType == GemType.GENERAL_HTML) {
      String jsonGemProduct = getIntent().getStringExtra("key_gem_product");
      gemProduct = new Gson().fromJson(jsonGemProduct, GemProduct.class);
    }

    gemId = getIntent().getLongExtra("key_gem_id", 0L);
    contentId = getIntent().getLongExtra("key_content_id", 0L);
    detailDirectly = getIntent().getBooleanExtra("key_general_html_detail_directly", false);

    // On recreation the open animation is skipped and the flag is restored instead, and replace
    // shows the fragment again under the same tag.
    if (savedInstanceState == null) {
      if (gemType == GemType.GENERAL_HTML) {
        animateOpen();
      } else {
        showContentFragment();
      }
    } else {
      openWithAnimation = savedInstanceState.getBoolean("key_is_open_with_animation", false);
      showContentFragment();
    }
  }

  public void onExtraSetup() {

  }

  @Override
  public void onBackPressed() {
    handleClose();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Still falls through to super after handling the close.
        handleClose();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  public final void handleClose() {
    // exception for GemProductPreviewFragment when cannot leave
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_tag");
    // When the tagged fragment is a preview and hidePreviewIfShown returns false, the close is
    // dropped completely: no event, no animation, no finish.
    if (fragment != null && fragment instanceof GemProductPreviewFragment &&
        !((GemProductPreviewFragment) fragment).hidePreviewIfShown()) {

    } else {
      // Logged only for the product preview path, not when the detail was opened directly.
      if (gemProduct != null && !detailDirectly) {
        Blaster.logEvent("button_click_gem_preview_close",
            LoggingUtil.buildParams("gem_id", Long.toString(gemId)));
      }

      if (openWithAnimation) {
        animateClose();
      } else {
        finish();
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("key_is_open_with_animation", openWithAnimation);

    super.onSaveInstanceState(outState);
  }

  public final void animateClose() {
    prepareForAnimation();
    // The container background is cleared before the shrink, and prepareForAnimation has already
    // hidden the content and shown the gem view.
    binding.gemContainer.setBackgroundResource(R.color.transparent);
    // Waiting for pre-draw means the gem view has been laid out before it is scaled; the listener
    // removes itself so it runs once, and returning false skips that one frame.
    binding.gemView.getViewTreeObserver().addOnPreDrawListener(new
        ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            binding.gemView.getViewTreeObserver().removeOnPreDrawListener(this);

            // The reverse of the open scale, from 20x down to 1x around the view's centre, over
            // 400 ms.
            final ScaleAnimation anim = new ScaleAnimation(20f, 1f, 20f,
                1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF,
                0.5f);

            AnimationSet set = new AnimationSet(true);
            set.setDuration(400);
            set.setInterpolator(new DecelerateInterpolator());
            set.addAnimation(anim);
            set.setAnimationListener(new Animation.AnimationListener() {
              @Override
              public void onAnimationStart(Animation animation) {

              }

              @Override
              public void onAnimationEnd(Animation animation) {
                binding.gemView.setVisibility(View.GONE);
                // The activity finishes only after the shrink has played out.
                finish();
              }

              @Override
              public void onAnimationRepeat(Animation animation) {

              }
            });

            binding.gemView.startAnimation(set);
            return false;
          }
        });
  }

  /**
   * Undoes prepareForAnimation: hides the gem view and makes the content fully opaque again.
   */
  public final void resetViews() {
    binding.gemView.setVisibility(View.GONE);
    binding.contentLayout.setAlpha(1);
  }

  public final void prepareForAnimation() {
    binding.contentLayout.setAlpha(0f);
    binding.gemView.setVisibility(View.VISIBLE);
  }

  /**
   * An available product logs page_impression_gem, otherwise page_impression_gem_preview, both
   * with gem_id and page_source.
   */
  public final void logPageImpression(GemProduct product, String pageSource) {
    final HashMap<String, String> props = LoggingUtil.buildParams("gem_id",
        Long.toString(product.getId()), "page_source", pageSource);

    if (product.isAvailable()) {
      Blaster.logEvent("page_impression_gem", props);
    } else {
      Blaster.logEvent("page_impression_gem_preview", props);

    }
  }

  public final void animateOpen() {
    final int animationX = getIntent().getIntExtra("key_animation_x", 0);
    final int animationY = getIntent().getIntExtra("key_animation_y", 0);
    // Both coordinates default to 0 when newHtmlDetailIntent got a null array, so that case opens
    // without animation; a real point at exactly (0,0) is also treated this way.
    if (animationX == 0 && animationY == 0) {
      showContentFragment();
      return;
    } else {
      openWithAnimation = true;
    }

    // The margins put the gem view's top-left corner at the given point, which needs the view to
    // sit in a FrameLayout.
    FrameLayout.LayoutParams gemLayoutParams = (FrameLayout.LayoutParams) binding.gemView
        .getLayoutParams();
    gemLayoutParams.leftMargin = animationX;
    gemLayoutParams.topMargin = animationY;

    binding.gemView.setLayoutParams(gemLayoutParams);
    // set default gem style
    binding.gemView.setGemText("", ContextCompat.getColor(this, R.color.coral),
        ContextCompat.getColor(this, R.color.coral));

    // The product's gradient colours and hexagon shape override the coral default set just above.
    if (gemProduct != null) {
      binding.gemView.setShape(HexagonCircleGemView.Shape.HEXAGON);
      binding.gemView.setGemText("", gemProduct.getStartColor(), gemProduct.getEndColor());
    }

    prepareForAnimation();

    binding.gemView.getViewTreeObserver().addOnPreDrawListener(new
        ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            // make sure this is called only once
            binding.gemView.getViewTreeObserver().removeOnPreDrawListener(this);

            // Grows the gem from 1x to 20x around its centre, so that it fills the screen before
            // the content appears.
            final ScaleAnimation anim = new ScaleAnimation(1f, 20f, 1f, 20f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

            AnimationSet set = new AnimationSet(true);
            set.setDuration(400);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.addAnimation(anim);
            set.setAnimationListener(new Animation.AnimationListener() {
              @Override
              public void onAnimationStart(Animation animation) {

              }

              @Override
              public void onAnimationEnd(Animation animation) {
                // The fragment is added only after the gem has filled the screen and the content
                // alpha is restored.
                resetViews();
                showContentFragment();
              }

              @Override
              public void onAnimationRepeat(Animation animation) {

              }
            });

            binding.gemView.startAnimation(set);
            return false;
          }
        });
  }

  /**
   * The commits allow state loss because this method can run from an animation callback, which may
   * fire after the state has been saved.
   */
  public final void showContentFragment() {
    switch (gemType) {
      case QUIZ:
        ToolbarUtil.setupToolbarWithCloseIcon(this, binding.toolbar, R.color.white);
        // A missing quiz id falls back to 0.
        final int quizId = getIntent().getIntExtra("key_quiz_id", 0);
        binding.gemContainer.setBackgroundResource(R.drawable.sex_quiz_activity_background);
        // The tag "fragment_tag" is how handleClose finds the current fragment again.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, SexQuizFragment.createWithQuizId
            (quizId), "fragment_tag").commitAllowingStateLoss();
        Blaster.logEvent("page_impression_sex_quiz", LoggingUtil.buildParams("quiz_id", String
            .valueOf(quizId)));
        break;
      case GENERAL_HTML:
        ToolbarUtil.setupToolbarWithCloseIcon(this, binding.toolbar, R.color.white);
        String pageSource = getIntent().getStringExtra("key_page_source");
        if (gemProduct != null) {
          // The detail fragment gets the whole product and position 0, while the preview gets only
          // the product id.
          BaseFragment fragment = detailDirectly ?
              GemProductDetailFragment.newInstanceForGem(gemProduct, pageSource, 0) :
              GemProductPreviewFragment.newInstance(gemProduct.getId());

          getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment, "fragment_tag").commitAllowingStateLoss();
          showProductStyle(gemProduct, pageSource);
        } else {
          // Without a product, the detail fragment is built from gemId, contentId and the page
          // source, and no product style or impression event is applied here.
          getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout,
              GemProductDetailFragment.newInstanceForGemId(gemId, contentId, pageSource),
              "fragment_tag").commitAllowingStateLoss();
        }
        break;
      // Other gem types show no fragment.
      default:
        break;
    }
  }

  public void showProductStyle(GemProduct product, String pageSource) {
    // The container gets a top-left to bottom-right gradient made from the product's start and end
    // colours, and the page impression is logged.
    binding.gemName.setVisibility(View.GONE);

    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable
        .Orientation.TL_BR,
        new int[]{product.getStartColor(), product.getEndColor()});

    binding.gemContainer.setBackgroundDrawable(gradientDrawable);

    logPageImpression(product, pageSource);
  }

  /**
   * The product travels as JSON and is parsed back in onCreate; a non-null animationXY must hold
   * at least two entries, x then y. The no-animation flag suppresses the system transition, so
   * only the gem animation plays.
   */
  public static Intent newHtmlDetailIntent(Context context,
      GemProduct gemProduct, boolean detailDirectly, String pageSource, int[] animationXY) {
    Intent intent = new Intent(context, GemDetailActivity.class);

    Gson gson = new Gson();
    intent.putExtra("key_gem_type", GemType.GENERAL_HTML);
    intent.putExtra("key_gem_product", gson.toJson(gemProduct));
    intent.putExtra("key_general_html_detail_directly", detailDirectly);
    intent.putExtra("key_page_source", pageSource);

    if (animationXY != null) {
      intent.putExtra("key_animation_x", animationXY[0]);
      intent.putExtra("key_animation_y", animationXY[1]);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    return intent;
  }

  /**
   * No product JSON and no coordinates are set, so the screen opens without animation and shows
   * the detail fragment loaded by id.
   */
  public static Intent newGemIntent(Context context,
      long gemId, long contentId, String pageSource) {
    Intent intent = new Intent(context, GemDetailActivity.class);

    intent.putExtra("key_gem_type", GemType.GENERAL_HTML);
    intent.putExtra("key_gem_id", gemId);
    intent.putExtra("key_content_id", contentId);
    intent.putExtra("key_page_source", pageSource);
    return intent;
  }

  /**
   * The quiz id is read again in showContentFragment and logged with the quiz impression.
   */
  public static Intent newQuizIntent(Context context, int quizId) {
    Intent intent = new Intent(context, GemDetailActivity.class);
    intent.putExtra("key_quiz_id", quizId);
    intent.putExtra("key_gem_type", GemType.QUIZ);
    return intent;
  }
}
