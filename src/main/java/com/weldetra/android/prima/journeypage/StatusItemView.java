/*
 * Row view with optional primary and secondary texts and a selector that is inflated lazily from a
 * ViewStub. Texts come from XML attributes, and an empty text hides its TextView. The selector
 * only exists after showSelector is called. Until then, hideSelector, setCanSelected,
 * setOnSelectorClickListener and setSelected do nothing.
 */
package com.weldetra.android.prima.journeypage;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.android.prima.R;

public class StatusItemView extends RelativeLayout {

  public TextView primaryText;
  public TextView secondaryText;
  public ViewStub selectorStub;
  /**
   * Stays null until showSelector inflates the stub, and every selector method checks for it.
   */
  public View selectorView;

  public StatusItemView(Context context, AttributeSet attrs) {
    this(context, attrs, R.style.JourneyStatusItemDefault);
  }

  public StatusItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    String primary = "";
    String secondary = "";

    TypedArray array = context.getTheme().obtainStyledAttributes(
        attrs, R.styleable.StatusItemView, 0, 0);

    try {
      // A missing text attribute makes getText return null, so that text stays empty.
      CharSequence primaryValue = array.getText(R.styleable.StatusItemView_primary_text);
      CharSequence secondaryValue = array.getText(R.styleable.StatusItemView_secondary_text);
      primary = primaryValue == null ? "" : primaryValue.toString();
      secondary = secondaryValue == null ? "" : secondaryValue.toString();
    } finally {
      array.recycle();
    }

    // inflateViews is overridable, and it must set the text views before bindTexts uses them.
    inflateViews();
    bindTexts(primary, secondary);
  }

  public void inflateViews() {
    inflate(getContext(), R.layout.view_status_item, this);
    primaryText = (TextView) findViewById(R.id.primary_text);
    secondaryText = (TextView) findViewById(R.id.secondary_text);
    selectorStub = (ViewStub) findViewById(R.id.selector_stub);
  }

  public void bindTexts(String primary, String secondary) {
    // TextUtils.isEmpty treats null and "" alike, so either one collapses the row's line.
    if (TextUtils.isEmpty(primary)) {
      primaryText.setVisibility(GONE);
    } else {
      primaryText.setText(primary);
      primaryText.setVisibility(VISIBLE);
    }

    if (TextUtils.isEmpty(secondary)) {
      secondaryText.setVisibility(GONE);
    } else {
      secondaryText.setText(secondary);
      secondaryText.setVisibility(VISIBLE);
    }
  }

  public void showSelector() {
    // A ViewStub can only be inflated once, so the cached view guards later calls; a second call
    // after hideSelector does not make the view visible again.
    if (selectorView == null) {
      selectorView = selectorStub.inflate();
    }
  }

  public void hideSelector() {
    if (selectorView == null) {
      return;
    }

    selectorView.setVisibility(GONE);
  }

  /**
   * Dims the entire row to half opacity when it cannot be selected. This only happens once the
   * selector exists.
   */
  public void setCanSelected(boolean canSelected) {
    if (selectorView == null) {
      return;
    }

    selectorView.setEnabled(canSelected);
    setAlpha(canSelected ? 1f : 0.5f);
  }

  public void setOnSelectorClickListener(OnClickListener onClickListener) {
    if (selectorView == null) {
      return;
    }

    selectorView.setOnClickListener(onClickListener);
  }

  /**
   * Only the selector's selected state changes, not the row's own, and the call is ignored before
   * the selector is inflated.
   */
  @Override public void setSelected(boolean selected) {
    if (selectorView == null) {
      return;
    }

    selectorView.setSelected(selected);
  }
}
