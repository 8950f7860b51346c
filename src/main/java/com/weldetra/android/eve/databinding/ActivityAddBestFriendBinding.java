/*
 * Declares the typed view references for the add-best-friend layout, which the generated
 * implementation fills. The constructor hands the binding component, root view and local field
 * count to ViewDataBinding and stores each of the ten views it is given. The fields are final, so
 * they are fixed at construction and can be read with no further view lookups. setActivity is left
 * to the subclass.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;
import com.weldetra.android.eve.ui.widget.BottomInviteView;

public abstract class ActivityAddBestFriendBinding extends ViewDataBinding {
  public final SimpleDraweeView avatarView;

  public final BottomInviteView inviteView;

  public final RecyclerView friendsList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final LinearLayout headerLayout;

  public final TextView inviteText;

  public final NestedScrollView scrollView;

  public final SearchView searchView;

  public final Toolbar toolbar;

  public ActivityAddBestFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView, BottomInviteView inviteView, RecyclerView friendsList,
      TextView titleText, TextView subtitleText, LinearLayout headerLayout, TextView inviteText,
      NestedScrollView scrollView, SearchView searchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.inviteView = inviteView;
    this.friendsList = friendsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.inviteText = inviteText;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses receive the screen's activity here; this base class keeps no reference to it.
   */
  public abstract void setActivity(AddBestFriendActivity activity);
}
