/*
 * Horizontal strip of equal-width plan buttons that stays hidden until setPlans gets matching plan
 * and SKU lists. setPlans indexes the SKU details by product id and replaces any earlier buttons
 * with one inflated plan_button per plan. bindPlan fills each button with a per-month price split
 * into whole and fractional parts, colors parsed from the plan, and the plan's texts. Clicks pass
 * the plan to the listener, which is read at click time, so it may be set before or after
 * setPlans.
 */
package com.weldetra.android.swerve.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetra.log.ErrorLogger;
import com.anjlab.android.iab.v3.SkuDetails;
import com.weldetra.android.swerve.R;
import com.weldetra.android.swerve.rest.response.Plan;
import com.weldetra.android.swerve.util.PixelUtils;
import com.weldetra.android.swerve.util.PriceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PremiumBottomBar extends LinearLayout {
  PlanClickListener planClickListener;

  List<Plan> plans = new ArrayList<>();
  private Context context;

  /**
   * Groups the child views of one inflated plan_button so bindPlan can fill them.
   */
  private class ViewHolder {
    TextView header;
    TextView title;
    TextView priceSymbol;
    TextView priceWhole;
    TextView priceFraction;
    TextView renewPeriod;
    View body;
  }

  public PremiumBottomBar(Context context) {
    this(context, null);
  }

  public PremiumBottomBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PremiumBottomBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setBaselineAligned(false);
    this.context = context;
    // Starts GONE, so nothing shows until setPlans succeeds.
    setVisibility(GONE);
    setOrientation(LinearLayout.HORIZONTAL);
  }

  private ViewHolder createViewHolder(View listItemView) {
    ViewHolder holder = new ViewHolder();

    holder.header = (TextView) listItemView.findViewById(R.id.plan_header);
    holder.body = listItemView.findViewById(R.id.plan_body);
    holder.title = (TextView) listItemView.findViewById(R.id.plan_title);
    holder.priceSymbol = (TextView) listItemView.findViewById(R.id.plan_price_symbol);
    holder.priceWhole = (TextView) listItemView.findViewById(R.id.plan_price_whole);
    holder.priceFraction = (TextView) listItemView.findViewById(R.id.plan_price_fraction);
    holder.renewPeriod = (TextView) listItemView.findViewById(R.id.plan_renew_period);

    return holder;
  }

  public void setPlans(final List<Plan> plans, List<SkuDetails> skuDetails) {
    // Null, empty or unequal-length input returns early and leaves earlier buttons and visibility
    // unchanged; with 3 plans and 2 SKU details nothing is drawn.
    if (skuDetails == null || plans == null ||
        skuDetails.size() <= 0 || plans.size() <= 0 || plans.size() != skuDetails.size()) {
      return;
    }

    Map<String, SkuDetails> skuDetailsById = new HashMap<>();
    for (SkuDetails details : skuDetails) {
      // Details are matched to plans by product id, not by list position; a repeated id keeps the
      // last details seen.
      skuDetailsById.put(details.productId, details);
    }

    this.plans = plans;
    removeAllViews();

    LayoutInflater inflater = LayoutInflater.from(context);
    // Width 0 with weight 1 splits the row equally among the buttons.
    LayoutParams listLayoutParams = new LayoutParams(
        0, LayoutParams.WRAP_CONTENT, 1.0f);

    for (int i = 0; i < plans.size(); i++) {
      // attachToRoot is false, so each item is attached by addView with the weighted params
      // instead.
      View listItemView = inflater.inflate(R.layout.plan_button, this, false);
      final ViewHolder holder = createViewHolder(listItemView);
      final Plan plan = plans.get(i);
      bindPlan(holder, plan, skuDetailsById.get(plan.getProductId()));
      listItemView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (planClickListener != null) {
            planClickListener.onPlanClick(plan);
          }
        }
      });

      addView(listItemView, listLayoutParams);
    }

    setVisibility(VISIBLE);
  }

  /**
   * Computes a per-month price truncated to two decimals. factor becomes 100, so a price of 59.99
   * over 12 months gives 4.999…, which times 100 floors to 499: whole part 4, fraction 99. Color
   * parsing sits in a try, so an invalid color string only skips the remaining color steps; the
   * price, header and title texts after it are still set.
   */
  private void bindPlan(ViewHolder holder, Plan plan, SkuDetails skuDetails) {
    long factor = 1;
    for (int i = 0; i < 2; i++) {
      factor *= 10;
    }
    int perMonthPriceCents = (int) Math.floor((float) (skuDetails.priceValue / plan.getMonths()) * factor);
    long priceWhole = perMonthPriceCents / factor;
    long priceFract = (perMonthPriceCents) % factor;


    holder.priceSymbol.setText(PriceUtil.getPriceSymbol(skuDetails));

    try {
      int headerTextColor = Color.parseColor(plan.getHeaderTextColor());
      int headerBgColor1 = Color.parseColor(plan.getHeaderBackgroundColor());
      //fallback to headerBgColor1 if necessary
      int headerBgColor2 = TextUtils.isEmpty(plan.getHeaderBackgroundColor2()) ? headerBgColor1 :
          Color.parseColor(plan.getHeaderBackgroundColor2());

      int bodyTextColor = Color.parseColor(plan.getTextColor());
      int bodyBgColor = Color.parseColor(plan.getBackgroundColor());

      holder.header.setTextColor(headerTextColor);
      GradientDrawable drawable = new GradientDrawable(
          GradientDrawable.Orientation.LEFT_RIGHT, new int[]{headerBgColor1, headerBgColor2});
      float radius = PixelUtils.dpToPixels(10, getResources());
      // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
      // only the top corners are rounded, by 10 dp.
      drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
      //noinspection deprecation
      holder.header.setBackgroundDrawable(
          drawable);

      holder.title.setTextColor(bodyTextColor);
      holder.priceSymbol.setTextColor(bodyTextColor);
      holder.priceWhole.setTextColor(bodyTextColor);
      holder.priceFraction.setTextColor(bodyTextColor);

      // From Lollipop on, the body gets a ripple in the theme's highlight color, using the same
      // rectangle as content and mask, so the body color still fills it. Older versions get the
      // plain color.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        TypedValue typedValue = new TypedValue();
        context.getTheme()
            .resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true);
        ColorStateList colorStateList = ColorStateList.valueOf(typedValue.data);
        ShapeDrawable maskDrawable = new ShapeDrawable(new RectShape());
        maskDrawable.getPaint().setColor(bodyBgColor);
        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, maskDrawable, maskDrawable);
        holder.body.setBackground(rippleDrawable);
      } else {
        holder.body.setBackgroundColor(bodyBgColor);
      }
    } catch (IllegalArgumentException e) {
      ErrorLogger.warn("Invalid text or background color in plan " + plan.getProductId());
    }

    holder.priceWhole.setText(String.format("%d", priceWhole));
    holder.priceFraction.setText(String.format("%d", priceFract));
    holder.header.setText(plan.getHeader());
    holder.title.setText(plan.getShortTitle());

    // Renewable plans get the renew-period label shown; others keep the visibility from the
    // layout.
    if (plan.isRenewable()) {
      holder.renewPeriod.setVisibility(VISIBLE);
    }
  }

  public void setOnPlanItemClickListener(PlanClickListener planClickListener) {
    this.planClickListener = planClickListener;
  }
}
