/*
 * Shows community discover categories in a list headed by an explore banner. Categories are loaded
 * from CommunityService on resume when the adapter is empty, on a swipe refresh and on a
 * MyGroupDataChangeEvent, with a progress bar shown while each load runs. Only responses with rc 0
 * reach the banner and adapter, and failures are just logged. onCreate must inject the service
 * before onResume can load.
 */
package com.weldetra.android.prime.community.ui;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.ui.profile.UserProfileActivity;
import com.weldetra.android.prime.community.adapter.DiscoverCategoryAdapter;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.event.MyGroupDataChangeEvent;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.DiscoverCategories;
import com.weldetra.android.prime.community.ui.customizeview.DiscoverExploreBannerView;
import com.weldetra.android.prime.utils.RXUtils;
import com.weldetra.android.trion.base.BaseFragment;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;

import javax.inject.Inject;

import com.weldetra.log.ErrorLogger;

import rx.functions.Action0;
import rx.functions.Action1;

public class GroupDiscoverFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener {

  @Inject CommunityService groupService;
  @Inject UserProfileActivity.PlaceholderProvider userManager;

  private DiscoverExploreBannerView exploreBanner;
  private ListView listView;
  private DiscoverCategoryAdapter categoryAdapter;
  private ProgressBar progressBar;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    CommunityComponentGetter.getComponent(this).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.community_listview, container, false);
    listView = root.findViewById(R.id.item_list);
    exploreBanner = new DiscoverExploreBannerView(getActivity());
    // The banner is added as a header before any adapter is set on the list.
    listView.addHeaderView(exploreBanner);
    progressBar = root.findViewById(R.id.progress);

    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    categoryAdapter =
        new DiscoverCategoryAdapter(getActivity(), (BaseFragment) getParentFragment(), userManager);
    listView.setAdapter(categoryAdapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // An empty adapter means no successful load yet, so returning from another screen does not
    // reload data already shown.
    if (categoryAdapter.getCount() == 0) {
      loadCategories();
    }
  }

  private void loadCategories() {
    // The request is dropped when the fragment stops; the progress bar shows on subscribe, and
    // doOnTerminate hides it on both completion and error.
    groupService.getDiscoverCategories()
        .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
        .compose(RXUtils.schedulersTransformer())
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            progressBar.setVisibility(View.VISIBLE);
          }
        }).doOnTerminate(new Action0() {
      @Override
      public void call() {
        progressBar.setVisibility(View.GONE);
      }
    }).subscribe(new Action1<DiscoverCategories>() {
          @Override public void call(DiscoverCategories discoverCategories) {
            // A result arriving after the view is hidden is discarded.
            if (!isVisible()) {
              return;
            }

            if (discoverCategories.getRc() == 0) {
              bindBanner(discoverCategories);
              categoryAdapter.setCategories(discoverCategories);
            }
          }
        },
        new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Errors are only logged; the list keeps its current content.
            ErrorLogger.d("getDiscoverGroups Failure", throwable);
          }
        }
    );
  }

  private void bindBanner(DiscoverCategories discoverCategories) {
    exploreBanner.setup(discoverCategories.getUser());
  }

  @Override
  public void onRefresh() {
    loadCategories();
  }

  public void onEvent(MyGroupDataChangeEvent changeEvent) {
    loadCategories();
  }

}
