/*
 * Shows one sponsor ad as a vertical view at least 144dp tall, with body text followed by a
 * coloured, upper-cased call to action. It fills in the BaseSponsorAdView hooks: createContentView
 * inflates its layout, bindAd adds the text and click handling, and getImageUrl picks the square
 * image.
 */
package com.weldetra.android.prime.ad.ui;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.ad.bean.SponsorAd;
import com.weldetra.android.prime.utils.PixelConverter;

public class SponsorTypeOneAdView extends BaseSponsorAdView {

  public SponsorTypeOneAdView(Context context) {
    this(context, null);
  }

  public SponsorTypeOneAdView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SponsorTypeOneAdView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

  }

  @Override
  protected View createContentView() {
    setOrientation(VERTICAL);
    setMinimumHeight(PixelConverter.dpToPx(context, 144));
    // With this view as the root, the layout is attached to it and the view itself is returned.
    return inflate(context, R.layout.view_sponsor_type_one, this);
  }

  @Override
  protected void bindAd(SponsorAd ad, String tag, Callback callback) {
    // The base bind runs first, even for a null ad, so a null ad skips only the extra steps below.
    super.bindAd(ad, tag, callback);
    if (ad == null) {
      return;
    }

    // Hooks the base class's clickListener to the ad_content view.
    findViewById(R.id.ad_content).setOnClickListener(clickListener);

    final SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(ad.getBody());
    if (!TextUtils.isEmpty(ad.getActionText())) {
      builder.append(" ");
      builder.append(ad.getActionText().toUpperCase());
      final ForegroundColorSpan colorSpan =
          new ForegroundColorSpan(ContextCompat.getColor(context, R.color.link_60));
      // Colours only the appended action text: the span starts after the body, covering the space
      // and the upper-cased action.
      builder.setSpan(colorSpan, ad.getBody().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    bodyView.setText(builder);
  }

  @Override
  protected String getImageUrl(SponsorAd ad) {
    return ad.getSquareImageUrl();
  }

}
