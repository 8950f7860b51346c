/*
 * Status row that adds an icon. It uses its own layout, and the icon's visibility follows the
 * selector's shown or hidden state.
 */
package com.weldetra.android.prima.journeypage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetra.android.prima.R;

public class StatusItemWithIcon extends StatusItemView {

  public ImageView iconView;

  public StatusItemWithIcon(Context context, AttributeSet attrs) {
    this(context, attrs, R.style.JourneyStatusItemDefault);
  }

  public StatusItemWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
    // The super constructor calls the overridden inflateViews, so iconView is already set when the
    // icon is applied below.
    super(context, attrs, defStyleAttr);

    TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StatusItemView,
        0, 0);

    try {
      int iconRes = array.getResourceId(R.styleable.StatusItemView_icon, -1);
      iconView.setImageResource(iconRes);
    } finally {
      array.recycle();
    }
  }

  /**
   * The layout must keep the same ids as view_status_item, because the base class relies on them.
   */
  @Override public void inflateViews() {
    inflate(getContext(), R.layout.view_status_item_with_icon, this);
    primaryText = (TextView) findViewById(R.id.primary_text);
    secondaryText = (TextView) findViewById(R.id.secondary_text);
    selectorStub = (ViewStub) findViewById(R.id.selector_stub);
    iconView = (ImageView) findViewById(R.id.status_icon);
  }

  @Override public void showSelector() {
    super.showSelector();
    iconView.setVisibility(VISIBLE);
  }

  /**
   * The icon is hidden even when no selector was ever inflated, since the super call returns early
   * but this line still runs.
   */
  @Override public void hideSelector() {
    super.hideSelector();
    iconView.setVisibility(GONE);
  }
}
