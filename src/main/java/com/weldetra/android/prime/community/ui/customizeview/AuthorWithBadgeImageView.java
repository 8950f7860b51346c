/*
 * Lays out a full-size profile picture with a small badge in the bottom right corner that starts
 * hidden. loadAuthor picks the badge, preferring the author's badge type over the premium badge,
 * and loads the profile URL or a default avatar through ImageHelper. showImageResource shows a
 * plain resource and always hides the badge. onMeasure forces a square of 45dp per side whenever a
 * dimension is not exact, and sizes the badge as a fraction of the final size.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.utils.PixelConverter;
import com.weldetra.android.prime.utils.ResourceUtil;
import com.weldetra.android.trion.utils.ImageHelper;
import com.squareup.picasso.Transformation;

/**
 * Shows an author's profile image, with a badge icon at the bottom right
 * for authors with a special badge or a premium account.
 */
public class AuthorWithBadgeImageView extends RelativeLayout {

  public ImageView profileImageView;
  public ImageView badgeImageView;
  public RelativeLayout.LayoutParams fullSizeParams;
  public RelativeLayout.LayoutParams badgeParams;
  public Context context;

  public AuthorWithBadgeImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AuthorWithBadgeImageView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initViews();
  }

  /**
   * With a badge shown the picture fills the view; otherwise a 2dp padding on every side insets
   * it.
   */
  private void setHugeSize(boolean isHugeSize) {
    int padding;
    if (isHugeSize) {
      padding = 0;
    } else {
      padding = new ResourceUtil(context).dpToPx(2);
    }
    setPadding(padding, padding, padding, padding);
  }

  public final void initViews() {
    profileImageView = new ImageView(context);
    fullSizeParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);
    profileImageView.setLayoutParams(fullSizeParams);

    badgeImageView = new ImageView(context);
    // This 12dp size is only a starting value, because onMeasure sets the badge size on every
    // measure pass.
    badgeParams = new RelativeLayout.LayoutParams(PixelConverter.dpToPx(context, 12),
        PixelConverter.dpToPx(context, 12));
    // Bottom right.
    badgeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    badgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    badgeImageView.setLayoutParams(badgeParams);
    badgeImageView.setVisibility(GONE);

    addView(profileImageView);
    // Added after the profile picture, so the badge is drawn on top of it.
    addView(badgeImageView);
  }

  public void showImageResource(int imageResource, Transformation transformation) {
    badgeImageView.setVisibility(GONE);
    setHugeSize(false);
    // Zero or negative resource ids fall back to the default avatar.
    if (imageResource <= 0) {
      imageResource = R.drawable.default_avatar;
    }
    ImageHelper.loadResource(context, imageResource, transformation, profileImageView);
  }

  public void loadAuthor(Author author, Transformation transformation) {
    Author.TypeBadge badgeType = author.getBadgeInfo();
    // The badge type is checked first, so a premium author with a special badge shows that badge's
    // icon and not the premium one.
    if (badgeType != Author.TypeBadge.NORMAL) {
      setHugeSize(true);
      badgeImageView.setVisibility(VISIBLE);
      badgeImageView.setImageResource(badgeType.getBadgeIconRes());
    } else if (author.isPremiumUser()) {
      setHugeSize(true);
      badgeImageView.setVisibility(VISIBLE);
      badgeImageView.setImageResource(R.drawable.premium_badge);
    } else {
      setHugeSize(false);
      badgeImageView.setVisibility(GONE);
    }

    // Load profile image
    String profileImage = author.getProfileImage();
    // TextUtils.isEmpty treats both null and an empty string as missing, and either one loads the
    // default avatar.
    if (!TextUtils.isEmpty(profileImage)) {
      ImageHelper.loadImageUrl(context, profileImage, transformation, profileImageView);
    } else {
      ImageHelper.loadResource(context, R.drawable.default_avatar, transformation, profileImageView);
    }
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Any mode other than EXACTLY, such as wrap_content, is replaced by a fixed 45dp, and the
    // parent's size limit is ignored.
    if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(PixelConverter.dpToPx(context, 45),
          MeasureSpec.EXACTLY);
    }
    if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(PixelConverter.dpToPx(context, 45),
          MeasureSpec.EXACTLY);
    }
    // Update layout params.
    badgeParams.width = (int) (MeasureSpec.getSize(widthMeasureSpec) / 3.5);
    badgeParams.height = (int) (MeasureSpec.getSize(heightMeasureSpec) / 3.5);
    badgeImageView.setLayoutParams(badgeParams);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setup(Author author) {
    // Shows the author with a round crop of the profile picture.
    loadAuthor(author, new ImageHelper.RoundTransformation());
  }
}
