/*
 * Holds the four included child bindings of a layout and two variables: a target step and a
 * visibility flag. Each getter returns whatever the matching setter last stored. The setters are
 * abstract, and the implementing class uses the stored values to choose visibilities.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.home.HomeTutorialFragment;

public abstract class HomeTutorialFragmentBinding extends ViewDataBinding {

  public final HomeTutorialAboveTipBinding aboveTipBinding;

  public final HomeTutorialBelowTipBinding belowTipBinding;

  public final HomeTutorialHealthLogBinding healthLogBinding;

  public final HomeTutorialMyCycleBinding myCycleBinding;

  // variables
  protected HomeTutorialFragment.TargetViewParam mTargetViewParam;

  /**
   * Null until it is set; the implementing class unboxes null as false and hides the root.
   */
  protected Boolean mTutorialVisible;

  public HomeTutorialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTutorialAboveTipBinding viewAboveCycle,
      HomeTutorialBelowTipBinding viewBelowCycle, HomeTutorialHealthLogBinding layout,
      HomeTutorialMyCycleBinding myCycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboveTipBinding = viewAboveCycle;
    this.belowTipBinding = viewBelowCycle;
    this.healthLogBinding = layout;
    this.myCycleBinding = myCycle;
  }

  public Boolean getTutorialVisible() {
    return mTutorialVisible;
  }

  public HomeTutorialFragment.TargetViewParam getTargetViewParam() {
    return mTargetViewParam;
  }

  /**
   * The shown implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setTutorialVisible(Boolean tutorialVisible);

  public abstract void setTargetViewParam(
      HomeTutorialFragment.TargetViewParam targetViewParam);
}
