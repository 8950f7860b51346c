/*
 * A FrameLayout that inflates the hexagon gem item layout into itself and fills in its title,
 * shape and badge. Filled gems always get a purple title and an optional badge, while stroked gems
 * take the stroke colour for their title and never show a badge.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.HexagonGemItemBinding;
import com.weldetra.android.eve.model.gems.GemProduct;

public class HexagonGemView extends FrameLayout {

  private HexagonGemItemBinding binding;

  public HexagonGemView(Context context) {
    this(context, null);
  }

  public HexagonGemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HexagonGemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Passing this with true attaches the inflated layout as a child of this view, and the binding
    // keeps references to its title, gem shape and badge.
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hexagon_gem_item, this, true);
  }

  /**
   * The same as setGemWithBadge with the badge hidden.
   */
  public void setGemWithColors(String title, int startColor, int endColor) {
    setGemWithBadge(title, startColor, endColor, false);
  }

  public void setGemWithBadge(String title, int startColor, int endColor, boolean badgeVisible) {
    // The title goes through GemProduct.replaceMetaCharToHtmlBold and is then parsed as HTML, so
    // marked-up parts render as styled text.
    binding.title.setText(Html.fromHtml(GemProduct.replaceMetaCharToHtmlBold(title)));
    binding.title.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
    binding.gemView.setFill(startColor, endColor);
    binding.badge.setVisibility(badgeVisible ? View.VISIBLE : View.GONE);
  }

  public void setGemWithStroke(String title, int strokeColor) {
    binding.title.setText(Html.fromHtml(GemProduct.replaceMetaCharToHtmlBold(title)));
    // Unlike the filled variant, the title colour follows the stroke colour rather than the fixed
    // purple.
    binding.title.setTextColor(strokeColor);
    binding.gemView.setStrokeStyle(-1, strokeColor, null);
    binding.badge.setVisibility(GONE);
  }
}
