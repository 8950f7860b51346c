/*
 * Backs the insight ViewPager: it holds the list given to setInsights and builds an
 * InsightFragment for each requested position.
 */
package com.weldetra.android.eve.ui.insight;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.w;

import com.weldetra.android.eve.db.model.Insight;

import java.util.ArrayList;
import java.util.List;

public class InsightPageAdapter extends w {

  /**
   * Starts empty, so getCount returns 0 until insights arrive.
   */
  List<Insight> insights = new ArrayList<>();

  public InsightPageAdapter(FragmentManager fm) {
    super(fm);
  }

  public void setInsights(List<Insight> insights) {
    // Keeps the caller's list itself, not a copy.
    this.insights = insights;
    notifyDataSetChanged();
  }

  @Override public Fragment getItem(int position) {
    return InsightFragment.newInstance(insights.get(position));
  }

  @Override public int getCount() {
    return insights.size();
  }
}
