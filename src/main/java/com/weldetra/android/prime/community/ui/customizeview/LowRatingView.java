/*
 * Builds a mask view from the low-rating layout: a title and one line of text that holds two
 * clickable phrases separated by a bullet. A click on the first phrase goes to the registered
 * OnLowRatingListener. A click on the second goes to the listener and then opens the community
 * rules screen. Callers register the listener with setOnLowRatingListener and may make the title
 * bold. With no listener set, the rules phrase still opens the rules screen.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.ui.CommunityRulesActivity;

public class LowRatingView extends RelativeLayout {

  /**
   * interface to be used to handle the different actions on the view
   */
  public static interface OnLowRatingListener {
    public void onShowContentClick();
    public void onViewRulesClick();
  }

  private TextView titleView;
  private TextView contentView;
  /**
   * Null until setOnLowRatingListener is called; both spans check it before passing a click on.
   */
  private OnLowRatingListener listener;

  public LowRatingView(final Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(final Context context) {
    inflate(context, R.layout.community_low_rating_mask, this);
    titleView = findViewById(R.id.low_ratting_mask_title);
    contentView = findViewById(R.id.low_ratting_mask_content);

    String showContent = context.getResources().getString(R.string.community_low_rating_show_content);
    String viewRules = context.getResources().getString(R.string.community_low_rating_view_rules);
    String text = String.format("%s \u2022 %s", showContent, viewRules);
    SpannableString ss = new SpannableString(text);

    // Overriding updateDrawState without calling super keeps this phrase free of the default link
    // underline and link color.
    ClickableSpan linkClickShowContent = new ClickableSpan() {
      public void onClick(View view) {
        if(listener != null) {
          listener.onShowContentClick();
        }
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
      }
    };

    ClickableSpan linkClickViewRules = new ClickableSpan() {
      public void onClick(View view) {
        if(listener != null) {
          listener.onViewRulesClick();
        }
        // Opens the rules screen whether or not a listener is set, after the listener has run.
        context.startActivity(new Intent(context, CommunityRulesActivity.class));
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
      }
    };
    ss.setSpan(linkClickShowContent, 0, showContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss.setSpan(linkClickViewRules, showContent.length() + 1, showContent.length() + viewRules.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
    contentView.setMovementMethod(LinkMovementMethod.getInstance());
    contentView.setText(ss);

  }

  public void boldenTitle(){
    titleView.setTypeface(Typeface.DEFAULT_BOLD);
  }

  public void setOnLowRatingListener(OnLowRatingListener l){
    listener = l;
  }

}
