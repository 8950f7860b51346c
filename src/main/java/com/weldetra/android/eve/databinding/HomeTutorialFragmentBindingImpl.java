/*
 * Shows or hides each of four included layouts and the whole root from two variables. Each setter
 * stores its value, sets a dirty bit and requests a rebind; executeBindings then turns the target
 * step into GONE or VISIBLE for each included root, and the visible flag into INVISIBLE or VISIBLE
 * for the root layout. The included bindings are linked as contained bindings, so their rebinds,
 * invalidations, pending checks and lifecycle owner all pass through this one.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeTutorialFragment;

public class HomeTutorialFragmentBindingImpl extends HomeTutorialFragmentBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds = null;

  static {
    // Slot 0 (the root) includes four layouts, whose bindings land in slots 1 to 4 in the order
    // listed. The size of 5 matches the length given to mapBindings below, and with no id map no
    // other views are looked up.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0
        , new String[]{"home_tutorial_my_cycle", "home_tutorial_health_log",
            "home_tutorial_above_tip", "home_tutorial_below_tip"}
        , new int[]{1, 2, 3, 4}
        , new int[]{R.layout.home_tutorial_my_cycle,
            R.layout.home_tutorial_health_log,
            R.layout.home_tutorial_above_tip,
            R.layout.home_tutorial_below_tip});
  }

  // views
  public final CoordinatorLayout rootLayout;

  public HomeTutorialFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public HomeTutorialFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // The 4 is the number of local fields, which are the included bindings that onFieldChange
    // numbers 0 to 3. The slots map my cycle to 1, health log to 2, above tip to 3 and below tip
    // to 4.
    super(bindingComponent, root, 4
        , (HomeTutorialAboveTipBinding) bindings[3]
        , (HomeTutorialBelowTipBinding) bindings[4]
        , (HomeTutorialHealthLogBinding) bindings[2]
        , (HomeTutorialMyCycleBinding) bindings[1]
    );
    // Each contained binding forwards its rebind requests to this binding, which runs them from
    // executeBindings.
    setContainedBinding(this.aboveTipBinding);
    setContainedBinding(this.belowTipBinding);
    setContainedBinding(this.healthLogBinding);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.myCycleBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 lies inside both the 0x50 and 0x60 masks, so the next executeBindings recomputes the
      // four included visibilities and the root visibility.
      mDirtyFlags = 0x40L;
    }
    myCycleBinding.invalidateAll();
    healthLogBinding.invalidateAll();
    aboveTipBinding.invalidateAll();
    belowTipBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding or any included binding still has work.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (myCycleBinding.hasPendingBindings()) {
      return true;
    }
    if (healthLogBinding.hasPendingBindings()) {
      return true;
    }
    if (aboveTipBinding.hasPendingBindings()) {
      return true;
    }
    if (belowTipBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setTutorialVisible(Boolean tutorialVisible) {
    this.mTutorialVisible = tutorialVisible;
    synchronized (this) {
      // 0x20 falls only in the 0x60 mask, so the next pass recomputes just the root visibility.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setTargetViewParam(HomeTutorialFragment.TargetViewParam targetViewParam) {
    this.mTargetViewParam = targetViewParam;
    synchronized (this) {
      // 0x10 falls only in the 0x50 mask, so the next pass recomputes just the four included
      // visibilities.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 3 map to above tip, my cycle, below tip and health log; any other id is ignored and
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeAboveTip((HomeTutorialAboveTipBinding) object, fieldId);
      case 1 :
        return onChangeMyCycle((HomeTutorialMyCycleBinding) object, fieldId);
      case 2 :
        return onChangeBelowTip((HomeTutorialBelowTipBinding) object, fieldId);
      case 3 :
        return onChangeHealthLog((HomeTutorialHealthLogBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means every property of the included binding changed
  public final boolean onChangeAboveTip(HomeTutorialAboveTipBinding AboveTip, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      // True reports that this binding became dirty and needs a rebind.
      return true;
    }
    return false;
  }
  public final boolean onChangeMyCycle(HomeTutorialMyCycleBinding MyCycle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBelowTip(HomeTutorialBelowTipBinding BelowTip, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHealthLog(HomeTutorialHealthLogBinding HealthLog, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Included bindings get the same owner, so their lifecycle-aware observers follow the same
    // lifecycle.
    myCycleBinding.setLifecycleOwner(lifecycleOwner);
    healthLogBinding.setLifecycleOwner(lifecycleOwner);
    aboveTipBinding.setLifecycleOwner(lifecycleOwner);
    belowTipBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setter that runs while binding sets a
    // fresh bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeTutorialFragment.TargetViewParam targetViewParam = this.mTargetViewParam;
    Boolean tutorialVisible = this.mTutorialVisible;
    int rootVisibility = 0;
    // Nonzero when the target step changed or everything was invalidated.
    long targetDirty = dirtyFlags & 0x50L;
    int aboveTipVisibility;
    int belowTipVisibility;
    int healthLogVisibility;
    int myCycleVisibility;

    if (targetDirty != 0) {
      boolean belowTipVisible;
      boolean healthLogVisible;
      boolean myCycleVisible;
      boolean aboveTipVisible;
      if (targetViewParam != null) {
        belowTipVisible = targetViewParam.isTipBelowStep();
        healthLogVisible = targetViewParam.isHealthLogStep();
        myCycleVisible = targetViewParam.isMyCycleStep();
        aboveTipVisible = targetViewParam.isTipAboveStep();
      } else {
        aboveTipVisible = false;
        belowTipVisible = false;
        healthLogVisible = false;
        myCycleVisible = false;
      }
      if (targetDirty != 0) {
        if (belowTipVisible) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
      if ((dirtyFlags & 0x50L) != 0) {
        if (healthLogVisible) {
          dirtyFlags |= 0x10000L;
        } else {
          dirtyFlags |= 0x8000L;
        }
      }
      if ((dirtyFlags & 0x50L) != 0) {
        if (myCycleVisible) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }
      if ((dirtyFlags & 0x50L) != 0) {
        if (aboveTipVisible) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
      // For example, a step whose only true check is isTipAboveStep gives above tip VISIBLE (0)
      // and the other three GONE (8).
      aboveTipVisibility = aboveTipVisible ? View.VISIBLE : View.GONE;
      belowTipVisibility = belowTipVisible ? View.VISIBLE : View.GONE;
      healthLogVisibility = healthLogVisible ? View.VISIBLE : View.GONE;
      myCycleVisibility = myCycleVisible ? View.VISIBLE : View.GONE;
    } else {
      // These zeros are never applied, because the 0x50 check before the setVisibility calls fails
      // on this branch.
      belowTipVisibility = 0;
      healthLogVisibility = 0;
      aboveTipVisibility = 0;
      myCycleVisibility = 0;
    }

    long visibleDirty = dirtyFlags & 0x60L;
    if (visibleDirty != 0) {
      // safeUnbox turns a null flag into false, so an unset tutorialVisible hides the root.
      boolean tutorialShown = ViewDataBinding.safeUnbox(tutorialVisible);
      if (visibleDirty != 0) {
        if (tutorialShown) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      }
      if (!tutorialShown) {
        // INVISIBLE keeps the root's layout space, unlike the GONE used for included layouts; when
        // the tutorial is shown the value stays 0, which is VISIBLE.
        rootVisibility = View.INVISIBLE;
      }
    }

    if ((dirtyFlags & 0x50L) != 0) {
      this.aboveTipBinding.getRoot().setVisibility(aboveTipVisibility);
      this.belowTipBinding.getRoot().setVisibility(belowTipVisibility);
      this.healthLogBinding.getRoot().setVisibility(healthLogVisibility);
      this.myCycleBinding.getRoot().setVisibility(myCycleVisibility);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.rootLayout.setVisibility(rootVisibility);
    }
    // Included bindings run their own pending work after this binding has set their root
    // visibilities.
    ViewDataBinding.executeBindingsOn(myCycleBinding);
    ViewDataBinding.executeBindingsOn(healthLogBinding);
    ViewDataBinding.executeBindingsOn(aboveTipBinding);
    ViewDataBinding.executeBindingsOn(belowTipBinding);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: aboveTipBinding
      0x2L: myCycleBinding
      0x4L: belowTipBinding
      0x8L: healthLogBinding
      0x10L: targetViewParam
      0x20L: tutorialVisible
      0x40L: invalidate all
  */
}
