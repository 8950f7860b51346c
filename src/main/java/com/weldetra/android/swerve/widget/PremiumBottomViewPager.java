/*
 * Paged carousel of plan buttons: a ViewPager inset 50 dp on each side with clipping off, so
 * neighbouring pages show in the margins. setPlans stores the plans and a product-id map of SKU
 * details, refreshes the inner adapter and opens the second page. The adapter builds each page on
 * demand from those shared fields. It colors the page from the plan, writes a title with a monthly
 * price for renewable plans or the full price otherwise, and routes clicks to the listener.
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldetra.log.ErrorLogger;
import com.anjlab.android.iab.v3.SkuDetails;
import com.weldetra.android.swerve.R;
import com.weldetra.android.swerve.rest.response.Plan;
import com.weldetra.android.swerve.util.PriceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PremiumBottomViewPager extends FrameLayout {
  PlanClickListener planClickListener;
  List<Plan> plans = new ArrayList<>();
  /**
   * Filled by setPlans and read by the adapter whenever a page is built; a repeated product id
   * keeps its newest details.
   */
  Map<String, SkuDetails> skuDetailsById = new HashMap<>();
  ViewPager pager;
  PlanButtonPagerAdapter adapter;

  public PremiumBottomViewPager(Context context) {
    this(context, null);
  }

  public PremiumBottomViewPager(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PremiumBottomViewPager(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Height comes from a dimension resource; width is the frame's width minus the 50 dp side
    // margins.
    FrameLayout.LayoutParams layoutParams = new  FrameLayout.LayoutParams(
        LayoutParams.MATCH_PARENT,
        getResources().getDimensionPixelSize(R.dimen.premium_bottom_viewpager_height));

    int horizontalMargin = (int) dpToPx(50);
    layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);

    pager = new ViewPager(context);
    // Up to three pages on each side of the current one stay instantiated while swiping.
    pager.setOffscreenPageLimit(3);
    pager.setOverScrollMode(OVER_SCROLL_NEVER);
    // Turning off clipping on both the frame and the pager lets adjacent pages draw in the margin
    // area; this is done only from KitKat on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      setClipChildren(false);
      pager.setClipChildren(false);
    }
    adapter = new PlanButtonPagerAdapter();
    pager.setAdapter(adapter);
    addView(pager);
    pager.setLayoutParams(layoutParams);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Touches in the margins land on this frame, not the pager, so forwarding them lets swipes
    // there turn pages too.
    return pager.dispatchTouchEvent(event);
  }

  private float dpToPx(int dpValue) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
  }

  public void setPlans(final List<Plan> plans, List<SkuDetails> skuDetails) {
    if (skuDetails == null || plans == null ||
        skuDetails.size() <= 0 || plans.size() <= 0 || plans.size() != skuDetails.size()) {
      return;
    }

    for (SkuDetails details : skuDetails) {
      skuDetailsById.put(details.productId, details);
    }

    this.plans = plans;
    adapter.notifyDataSetChanged();
    // Opens the second plan; ViewPager clamps the index, so with a single plan page 0 shows.
    pager.setCurrentItem(1);
    setVisibility(VISIBLE);
  }

  public void setOnPlanItemClickListener(PlanClickListener planClickListener) {
    this.planClickListener = planClickListener;
  }

  private class PlanButtonPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      // Reads the outer plans field at call time, so the notifyDataSetChanged in setPlans is what
      // makes the pager see a new list.
      return plans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as its key, so identity is the match.
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      ViewGroup item = (ViewGroup) inflater.inflate(R.layout.premium_bottom_viewpager_item, container, false);
      // PagerAdapter leaves attaching to the adapter, so the page is added here and removed again
      // in destroyItem.
      container.addView(item);
      final Plan plan = plans.get(position);
      TextView header = (TextView) item.findViewById(R.id.plan_header);
      TextView title = (TextView) item.findViewById(R.id.plan_title);

      try {
        int headerTextColor = Color.parseColor(plan.getHeaderTextColor());
        int headerBgColor1 = Color.parseColor(plan.getHeaderBackgroundColor());
        //fallback to headerBgColor1 if necessary
        int headerBgColor2 = TextUtils.isEmpty(plan.getHeaderBackgroundColor2()) ? headerBgColor1 :
            Color.parseColor(plan.getHeaderBackgroundColor2());

        int bodyTextColor = Color.parseColor(plan.getTextColor());
        int bodyBgColor = Color.parseColor(plan.getBackgroundColor());

        header.setTextColor(headerTextColor);
        GradientDrawable drawable = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, new int[]{headerBgColor1, headerBgColor2});
        // Only the top two corners are rounded, by 10 dp; the bottom stays square.
        drawable.setCornerRadii(new float[]{dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10), 0, 0, 0, 0});

        //noinspection deprecation
        header.setBackgroundDrawable(
            drawable);

        title.setTextColor(bodyTextColor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          TypedValue typedValue = new TypedValue();
          getContext().getTheme().resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true);
          ColorStateList colorStateList = ColorStateList.valueOf(typedValue.data);
          ShapeDrawable maskDrawable = new ShapeDrawable(new RectShape());
          maskDrawable.getPaint().setColor(bodyBgColor);
          RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, maskDrawable, maskDrawable);
          title.setBackground(rippleDrawable);
        } else {
          title.setBackgroundColor(bodyBgColor);
        }
      } catch (IllegalArgumentException e) {
        // A bad color string skips the remaining color steps, but the texts below are still set;
        // the log names the page position.
        ErrorLogger.warn("Invalid text or background color in plan " + position);
      }

      header.setText(plan.getHeader());
      StringBuilder builder = new StringBuilder();
      builder.append(plan.getShortTitle());
      builder.append(" for ");
      // A renewable title reads the short title, " for ", the monthly price from PriceUtil, then
      // "/month"; other plans show the full SKU price.
      if (plan.isRenewable()) {
        builder.append(PriceUtil.getMonthlyPrice(skuDetailsById.get(plan.getProductId()), plan.getMonths()));
        builder.append("/month");
      } else {
        builder.append(PriceUtil.getPrice(skuDetailsById.get(plan.getProductId())));
      }

      title.setText(builder);

      item.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (planClickListener != null) {
            planClickListener.onPlanClick(plan);
          }
        }
      });

      return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }
  }
}
