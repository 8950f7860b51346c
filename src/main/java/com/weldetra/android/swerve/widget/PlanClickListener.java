/*
 * Callback that receives the whole Plan a user tapped.
 */
package com.weldetra.android.swerve.widget;

import com.weldetra.android.swerve.rest.response.Plan;

public interface PlanClickListener {
  void onPlanClick(Plan plan);
}
