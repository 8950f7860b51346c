/*
 * Shows a topic list with a dismissible welcome banner as the list header, plus a floating
 * create-topic menu that is added hidden. The banner's visibility is decided again on each resume
 * from a closed-welcome flag kept in GroupPrefs, and both closing it and tapping get-started set
 * that flag. Get-started asks the community service for a welcome topic id. If the reply code is 0
 * and the fragment is visible, it opens that topic and posts a toast two seconds later. onCreate
 * must inject communityService and create groupPrefs before the later callbacks use them.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.adapter.IdentifiableListAdapter;
import com.weldetra.android.prime.community.adapter.TopicAdapter;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.prefs.GroupPrefs;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.WelcomeTopicIdResponse;
import com.weldetra.android.prime.community.ui.customizeview.CommunityTopicCreateFloatingActionsMenu;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;

import rx.functions.Action1;

public class FeedsTopicsFragment extends ListItemLoaderFragment<Topic> {
  /**
   * Package-private so the members injector can assign it; it stays null until the inject call in
   * onCreate.
   */
  CommunityService communityService;

  private WelcomeViewHolder welcomeViewHolder;

  private CommunityTopicCreateFloatingActionsMenu createTopicMenu;

  private GroupPrefs groupPrefs;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CommunityComponentGetter.getComponent(this).inject(this);

    groupPrefs = new GroupPrefs(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The superclass must build its view first, because listView is used right below; the cast
    // assumes the returned root is a ViewGroup.
    ViewGroup emptyView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

    // Adds header view
    ViewGroup headerView = (ViewGroup) inflater.inflate(R.layout.community_welcome_banner,
        listView, false);
    listView.addHeaderView(headerView);
    welcomeViewHolder = new WelcomeViewHolder(headerView);

    // The floating create-topic menu is added but kept hidden
    View fabContainerView =
        inflater.inflate(R.layout.community_create_topic_buttons, emptyView, false);
    createTopicMenu = (CommunityTopicCreateFloatingActionsMenu)
        fabContainerView.findViewById(R.id.topic_create_fab_menu);
    // Nothing in this file makes the menu visible again.
    createTopicMenu.setVisibility(View.GONE);
    // Throws NullPointerException before addView if the superclass returned no view.
    Preconditions.checkNotNull(emptyView);
    emptyView.addView(fabContainerView);

    return emptyView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Checked on every resume, so a flag set while the fragment was paused takes effect here; the
    // holder itself always starts hidden.
    if (groupPrefs.hasClosedWelcome()) {
      welcomeViewHolder.hide();
    } else {
      welcomeViewHolder.show();
    }
  }

  @Override
  public IdentifiableListAdapter<Topic> createAdapter() {
    return new TopicAdapter(activity, this, getPageInfo());
  }

  class WelcomeViewHolder {
    private final ImageView cancelButton;
    private final View getStartButton;
    private final ImageView illustration;

    WelcomeViewHolder(ViewGroup container) {
      // Assigned first because hide(), called at the end of this constructor, loops over the
      // container's children; the field is declared further down.
      this.container = container;
      this.cancelButton = ButterKnife.findById(container, R.id.cancel_button);
      this.getStartButton = ButterKnife.findById(container, R.id.get_start_button);

      cancelButton.setOnClickListener(new OnViewClickListener() {
        @Override public void onViewClick(View v) {
          onCancel();
        }
      });

      getStartButton.setOnClickListener(new OnViewClickListener() {
        @Override public void onViewClick(View v) {
          onGetStart();
        }
      });

      illustration = container.findViewById(R.id.welcome_illustration);

      // Starting hidden means the banner only appears once onResume finds the flag unset.
      hide();
    }

    void onCancel() {
      hide();
      groupPrefs.setClosedWelcome(true);
    }

    void onGetStart() {
      // While the button is disabled, a second tap cannot start another request, and nothing in
      // this file enables it again.
      getStartButton.setEnabled(false);
      hide();
      groupPrefs.setClosedWelcome(true);
      // bindUntilEvent(STOP) ends the subscription when the fragment stops, so a late reply is
      // dropped. Errors go to WebFailAction with the activity and true.
      communityService.getWelcomeTopicId()
          .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
          .compose(RXUtils.schedulerTransformer())
          .subscribe(new Action1<WelcomeTopicIdResponse>() {
            @Override public void call(WelcomeTopicIdResponse response) {
              onWelcomeTopicLoaded(response);
            }
            }, new WebFailAction(activity, true));
    }

    final void onWelcomeTopicLoaded(WelcomeTopicIdResponse response) {
      // Any non-zero rc, or a fragment that is no longer visible, drops the reply without any
      // message.
      if (isVisible() && response.getRc() == 0) {
        // The toast is posted on the banner container and runs 2000 ms later, after the detail
        // screen has been started below.
        container.postDelayed(new Runnable() {
          @Override public void run() {

            showToastResourceOnUiThread(R.string.community_welcome_new, Toast.LENGTH_LONG);

          }
        }, 2000);

        long welcomeId = response.getTopicId();

        // Only the id is set on the Topic; that is all this code passes on to
        // TopicDetailActivity.createIntent.
        Topic topic = new Topic();
        topic.setId(welcomeId);
        Intent intent = TopicDetailActivity.createIntent(activity, topic);
        startActivity(intent);
      }
    }

    private ViewGroup container;

    void show() {
      // Toggling each child, not the header view itself, keeps the header attached to the list
      // while its contents disappear.
      for (int i = 0; i < container.getChildCount(); i++) {
        container.getChildAt(i).setVisibility(View.VISIBLE);
      }
      // The illustration is reloaded on every show(); fit() sizes the image to the ImageView's
      // bounds.
      Picasso.with(illustration.getContext())
          .load(R.drawable.community_welcome_banner_illustration).centerInside().fit().into(illustration);
    }

    void hide() {
      for (int i = 0; i < container.getChildCount(); i++) {
        container.getChildAt(i).setVisibility(View.GONE);
      }
    }
  }
}
