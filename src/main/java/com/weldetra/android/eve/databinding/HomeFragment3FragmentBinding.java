/*
 * Declares the home screen binding, made of final view references and a mutable view model slot.
 * The constructor runs the parent setup with the local field count it is given and then copies the
 * chosen views into fields. setViewModel is left abstract so that the subclass can store the
 * model, flag it dirty and schedule a rebind.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.ui.home.CycleThumbnailView;
import com.weldetra.android.eve.ui.home.HomeFragment3ViewModel;
import com.weldetra.android.eve.ui.utils.HollowOutTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only fifteen of the thirty views passed in are kept as fields; the rest are taken to match the
 * constructor shape.
 */
public abstract class HomeFragment3FragmentBinding extends ViewDataBinding {
  /**
   * Unlike the view fields this is not final: it starts null and is replaced on each setViewModel
   * call, and a null model leaves every bound value null, false or zero.
   */
  public HomeFragment3ViewModel mViewModel;

  /**
   * Its visibility follows whether the view model's days-left marker is above zero.
   */
  public final ImageView back;

  /**
   * Shows the premium label, chosen from the view model's premium flag.
   */
  public final TextView appBarGoPremium;

  public final FrameLayout cycleHeaderDayFrame;

  public final View cycleHeaderDayLabelView;

  public final FrameLayout cycleHeaderPeriodFrame;

  /**
   * Its visibility follows the view model's loading flag.
   */
  public final TextView dotLoopSubtitle;

  public final View infoYearParent;

  public final TextView marker;

  public final TextView markerDesc;

  public final TextView nextDesc;

  public final TextView nextLabel;

  /**
   * Shows the item count as text and is hidden when the count is zero or missing.
   */
  public final TextView count;

  public final TextView nextTitle;

  /**
   * Receives the countdown subtitle, while nextTitle receives the countdown title.
   */
  public final TextView next;

  public final RecyclerView recycleView;

  public HomeFragment3FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brand, ImageView back, ImageView chatLogo, ImageView chatOverlayIcon,
      ImageView chatUserPhoto, TextView appBarGoPremium, ImageView cycleCenter,
      HollowOutTextView cycleHeaderDayBubble, FrameLayout cycleHeaderDayFrame,
      View cycleHeaderDayLabelView, AppBarLayout cycleHeaderFrame,
      FrameLayout cycleHeaderPeriodFrame, ImageView cycleUserPhoto, Barrier divider,
      CycleThumbnailView dotLoop, TextView dotLoopSubtitle, ImageView infoDay, ImageView infoMonth,
      ImageView infoWeek, View infoYearParent, ImageView infoYearTop, TextView marker,
      TextView markerDesc, TextView nextDesc, TextView nextLabel, TextView count,
      TextView nextTitle, TextView next, RecyclerView recycleView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back ;
    this.appBarGoPremium = appBarGoPremium ;
    this.cycleHeaderDayFrame = cycleHeaderDayFrame ;
    this.cycleHeaderDayLabelView = cycleHeaderDayLabelView ;
    this.cycleHeaderPeriodFrame = cycleHeaderPeriodFrame ;
    this.dotLoopSubtitle = dotLoopSubtitle ;
    this.infoYearParent = infoYearParent ;
    this.marker = marker ;
    this.markerDesc = markerDesc ;
    this.nextDesc = nextDesc ;
    this.nextLabel = nextLabel ;
    this.count = count ;
    this.nextTitle = nextTitle ;
    this.next = next ;
    this.recycleView = recycleView ;
  }

  public abstract void setViewModel(HomeFragment3ViewModel viewModel);

}
