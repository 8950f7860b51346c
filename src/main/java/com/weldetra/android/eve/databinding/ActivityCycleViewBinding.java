/*
 * Binds the cycle view screen to a CycleViewActivity: the activity's dayOfWeek and dayOfMonth
 * observable strings are copied into two label views and two title views. Setters and observable
 * changes only set bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits and updates just the views whose inputs changed. The bits are 0x1 when dayOfWeek
 * changes, 0x2 when dayOfMonth changes, 0x4 for a new activity and 0x8 for a full refresh; the two
 * observables are registered in listener slots 0 and 1.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.CycleViewActivity;
import com.weldetra.android.eve.ui.widget.CycleView;

public class ActivityCycleViewBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes =
    null;
  /**
   * Maps layout ids to positions in the bindings array, so the constructor can pull out each view
   * by index. Positions 1 to 4 are absent from this map, so mapBindings finds those views through
   * their binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.left_icon, 6);
    sViewsWithIds.put(R.id.right_icon, 7);
    sViewsWithIds.put(R.id.content_layout, 8);
    sViewsWithIds.put(R.id.week_label, 9);
    sViewsWithIds.put(R.id.day_label, 10);
    sViewsWithIds.put(R.id.month_label, 11);
    sViewsWithIds.put(R.id.year_label, 12);
    sViewsWithIds.put(R.id.cycle_view, 13);
    sViewsWithIds.put(R.id.bottom_bar, 14);
    sViewsWithIds.put(R.id.secondary_cycle_view, 15);
    sViewsWithIds.put(R.id.top_bar, 16);
    sViewsWithIds.put(R.id.subtitle_view, 17);
    sViewsWithIds.put(R.id.footer_text, 18);
    sViewsWithIds.put(R.id.footer_layout, 19);
    sViewsWithIds.put(R.id.footer_icon, 20);
    sViewsWithIds.put(R.id.empty_text, 21);
    sViewsWithIds.put(R.id.divider, 22);
  }
  // views
  public final TextView subtitleView;
  public final CycleView cycleView;
  public final TextView dayLabel;
  public final LinearLayout contentLayout;
  public final RelativeLayout topBar;
  public final RelativeLayout bottomBar;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final TextView monthLabel;
  public final TextView weekLabel;
  public final TextView yearLabel;
  public final Toolbar toolbar;
  // variables
  private CycleViewActivity activity;
  // values
  private long dirtyFlags = -1;
  private final RelativeLayout rootLayout;
  public final TextView primaryTitle;
  public final TextView secondaryTitle;
  public final TextView primaryLabel;
  public final TextView secondaryLabel;
  public final CycleView secondaryCycleView;
  public final TextView footerText;
  public final RelativeLayout footerLayout;
  public final ImageView footerIcon;
  public final View divider;
  public final TextView emptyText;

  public ActivityCycleViewBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 reserves two observable listener slots, used for dayOfWeek (slot 0) and dayOfMonth
    // (slot 1).
    super(bindingComponent, root, 2);
    // 23 is the number of slots, indices 0 to 22; index 0 is the root, and the rest follow
    // sViewsWithIds or the layout's binding tags.
    final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
    this.subtitleView = (TextView) bindings[17];
    this.cycleView = (CycleView) bindings[13];
    this.dayLabel = (TextView) bindings[10];
    this.contentLayout = (LinearLayout) bindings[8];
    this.topBar = (RelativeLayout) bindings[16];
    this.bottomBar = (RelativeLayout) bindings[14];
    this.leftIcon = (ImageView) bindings[6];
    this.rightIcon = (ImageView) bindings[7];
    this.monthLabel = (TextView) bindings[11];
    this.weekLabel = (TextView) bindings[9];
    this.yearLabel = (TextView) bindings[12];
    this.toolbar = (Toolbar) bindings[5];
    this.primaryTitle = (TextView) bindings[2];
    // Each view found by tag has that binding tag cleared once it is mapped, here and for the
    // other three text views and the root.
    this.primaryTitle.setTag(null);
    this.secondaryTitle = (TextView) bindings[4];
    this.secondaryTitle.setTag(null);
    this.primaryLabel = (TextView) bindings[1];
    this.primaryLabel.setTag(null);
    this.secondaryLabel = (TextView) bindings[3];
    this.secondaryLabel.setTag(null);
    this.secondaryCycleView = (CycleView) bindings[15];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.footerText = (TextView) bindings[18];
    this.footerLayout = (RelativeLayout) bindings[19];
    this.footerIcon = (ImageView) bindings[20];
    this.divider = (View) bindings[22];
    this.emptyText = (TextView) bindings[21];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: any pending bits are replaced, because 0x8 alone already forces
        // every branch in executeBindings.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 1 is the activity variable id, the same id setActivity notifies.
    switch (variableId) {
      case 1 :
        setActivity((CycleViewActivity) variable);
        return true;
    }
    return false;
  }

  public void setActivity(CycleViewActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      // 0x4 lies in both masks, 0xd and 0xe, so a new activity refreshes all four text views and
      // re-registers both observables.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds activity.dayOfWeek, registered in executeBindings, so a change here marks
        // bit 0x1 whatever the handler is called.
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 1 :
        // Slot 1 holds activity.dayOfMonth and leads to bit 0x2.
        return onChangeSubtitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(ObservableField<String> TitleObservableField, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the binding dirty; any other id returns false and causes no rebind.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSubtitle(ObservableField<String> SubtitleObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared under the lock, so a change that arrives while the views are
      // being updated sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String activityDayOfWeekGet = null;
    java.lang.String activityDayOfMonthGet = null;
    com.weldetra.android.eve.ui.CycleViewActivity activity = this.activity;

    if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8. For example, a change to dayOfMonth alone (0x2) gives 0x2 & 0xd
            // = 0, so dayOfWeek is neither reread nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {
                    ObservableField<String> activityDayOfWeek = null;

                    if (activity != null) {
                        // read activity.dayOfWeek
                        activityDayOfWeek = activity.dayOfWeek;
                    }
                // This runs even when the activity is null, and passing null drops any listener
                // left in slot 0 from an earlier activity.
                updateRegistration(0, activityDayOfWeek);


                if (activityDayOfWeek != null) {
                    // read activity.dayOfWeek.get()
                    activityDayOfWeekGet = activityDayOfWeek.get();
                }
            }
            // 0xe is 0x2|0x4|0x8, the dayOfMonth counterpart of the block above.
            if ((dirtyFlags & 0xeL) != 0) {
                    ObservableField<String> activityDayOfMonth = null;

                    if (activity != null) {
                        // read activity.dayOfMonth
                        activityDayOfMonth = activity.dayOfMonth;
                    }
                updateRegistration(1, activityDayOfMonth);


                if (activityDayOfMonth != null) {
                    // read activity.dayOfMonth.get()
                    activityDayOfMonthGet = activityDayOfMonth.get();
                }
            }
    }
    // Both titles show the day-of-month string, and both labels below show the day-of-week string;
    // with a null activity or observable, they are set to null text.
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.primaryTitle, activityDayOfMonthGet);
        TextViewBindingAdapter.setText(this.secondaryTitle, activityDayOfMonthGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.primaryLabel, activityDayOfWeekGet);
        TextViewBindingAdapter.setText(this.secondaryLabel, activityDayOfWeekGet);
    }
  }
  public static ActivityCycleViewBinding bind(View view, DataBindingComponent bindingComponent) {
    // Accepts only a root view that carries this layout's tag; any other view throws before a
    // binding is created.
    if (!"layout/activity_cycle_view_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCycleViewBinding(bindingComponent, view);
  }
}
