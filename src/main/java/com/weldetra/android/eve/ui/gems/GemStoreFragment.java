/*
 * Hosts the gem store screen: a tabbed ViewPager with a categories page at position 0 and a
 * popular page at position 1, plus a bottom banner fetched from the server and an options menu
 * reduced to a single redeem action. The highlight gem and category ids are read in onCreate, from
 * saved state or from the newInstance arguments, and the adapter hands them to the categories
 * page. onAttach must run before onCreate, because the injection there needs the stored activity,
 * and the injected userApi and accountManager are then used by loadBottomBanner from onCreateView.
 * The IapManager is obtained in onCreate and released in onDestroy.
 */
package com.weldetra.android.eve.ui.gems;

import android.app.Activity;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.databinding.FragmentGemStoreBinding;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.gems.GemStoreBottomBanner;
import com.weldetra.android.eve.ui.PromoCodeDialog;
import com.weldetra.android.eve.util.PixelUtil;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.swerve.IapManager;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.base.BaseFragment;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.google.android.material.tabs.TabLayout;

public class GemStoreFragment extends BaseFragment {

  /**
   * Null until onCreateView inflates the layout, so any code that can run earlier, such as
   * setUserVisibleHint, must check it first.
   */
  FragmentGemStoreBinding binding;
  PremiumUtil premiumUtil;
  UserManager userManager;
  UserApi userApi;
  AccountManager accountManager;
  AccountMissingHandler redeemHandler;
  /**
   * Set in onAttach and cleared in onDetach; used for injection, for launching the banner link and
   * for the failure handler of the banner request.
   */
  private Activity activity;
  private IapManager iapManager;

  /**
   * Both ids become -1 when the bundle lacks the key, but stay at the Java default 0 when there is
   * no bundle at all.
   */
  private long highlightGemId;
  private long highlightCategoryId;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Stored before onCreate runs, because the injection in onCreate reads it.
    this.activity = activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Has to run before onCreateView, which calls loadBottomBanner and so uses userApi and
    // accountManager.
    LexieApplication.getComponent(activity).inject(this);

    // Without this flag the framework never calls onCreateOptionsMenu or onPrepareOptionsMenu for
    // this fragment.
    setHasOptionsMenu(true);

    Bundle bundle;
    // On recreation the saved state wins over the original arguments; on first creation the
    // newInstance arguments are used.
    if (savedInstanceState == null) {
      bundle = getArguments();
    } else {
      bundle = savedInstanceState;
    }

    if (bundle != null) {
      highlightGemId = bundle.getLong("key_highlight_gem_id", -1l);
      highlightCategoryId = bundle.getLong("key_highlight_category_id", -1l);
    }

    // Paired with releaseIapManager in onDestroy, so each fragment instance obtains exactly one
    // manager and gives it back once.
    iapManager = Swerve.obtainIapManager();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gem_store, container, false);
    binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

      // called with the newly shown page
      @Override
      public void onPageSelected(int position) {
        // The positions match the adapter order: 0 is the categories page and 1 is the popular
        // page.
        if (position == 0) {
          Blaster.logEvent("page_impression_gem_store_tab_category");
        } else if (position == 1) {
          Blaster.logEvent("page_impression_gem_store_tab_popular");
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) { }
    });

    // The child fragment manager keeps the page fragments nested under this fragment, so they are
    // saved and destroyed with it.
    binding.viewPager.setAdapter(new GemStoreAdapter(getChildFragmentManager()));

    // The tab labels come from the adapter's getPageTitle.
    binding.tabLayout.setupWithViewPager(binding.viewPager);

    loadBottomBanner();

    return binding.getRoot();
  }

  /**
   * The request carries the auth token and is bound until STOP, so a response that arrives after
   * the fragment stops is not delivered. On success the banner text is shown or hidden, and its
   * click opens the banner link through LinkDispatcher and logs an event. Errors go to
   * WebFailAction.
   */
  private void loadBottomBanner() {
    // Load the unlock all gems information
    userApi.getGemStoreBottomBanner(accountManager.getAuthToken())
        .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
        .compose(RXUtils.<JsonDataResponse<GemStoreBottomBanner>>applySchedulers())
        .subscribe(new WebSuccessAction<JsonDataResponse<GemStoreBottomBanner>>() {
          @Override
          public void onSuccess(JsonDataResponse<GemStoreBottomBanner> response) {
            final GemStoreBottomBanner banner = response.getData();
            if (!banner.shouldShow()) {
              // GONE rather than INVISIBLE, so the hidden banner takes no space in the layout.
              binding.bottomBanner.adText.setVisibility(View.GONE);
            } else {
              binding.bottomBanner.adText.setVisibility(View.VISIBLE);
              binding.bottomBanner.adText.setText(banner.getText());
              binding.bottomBanner.adText.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                  // The final banner is captured, so each click opens the link from the response
                  // that set up this listener.
                  activity.startActivity(LinkDispatcher.createLinkIntent(
                      activity, Uri.parse(banner.getLink()), true, -1l, -1
                  ));
                  Blaster.logEvent("button_click_gem_store_unlock_all_gems");
                }
              });
            }
          }
        }, new WebFailAction(activity, true));
  }

  @Override
  public void onDetach() {
    // Dropping the reference keeps the fragment from holding the activity after it detaches.
    activity = null;
    super.onDetach();
  }

  @Override
  public void onDestroy() {
    Swerve.releaseIapManager(iapManager);
    super.onDestroy();
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    if (menu == null) return;

    // Hides every item in the menu, including items added by the host, before showing redeem
    // again, so redeem is the only visible action.
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      item.setVisible(false);
    }

    MenuItem redeem = menu.findItem(R.id.action_redeem);
    if (redeem != null) {
      redeem.setVisible(true);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Only inflates the menu; which items stay visible is decided in onPrepareOptionsMenu.
    inflater.inflate(R.menu.gem_home_menu, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    boolean result;
    switch (menuItem.getItemId()) {
      case R.id.action_redeem:
        Blaster.logEvent("button_click_gem_store_redeem");
        // A guest is sent to the account-missing handler with code 0, and the item counts as
        // handled, so the event stops here.
        if (userManager.isGuest()) {
          redeemHandler.onAccountMissing(getContext(), 0);
          result = true;
        } else {
          // getFragmentManager is null once the fragment is detached; the dialog and its
          // impression event are then skipped, yet the result still comes from super.
          if (getFragmentManager() != null) {
            Blaster.logEvent("page_impression_redeem_popup", "page_source", "GEM_STORE");
            PromoCodeDialog.show(getFragmentManager());
          }
          result = super.onOptionsItemSelected(menuItem);
        }
        break;
      default:
        result = super.onOptionsItemSelected(menuItem);
    }
    return result;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (binding != null) {
      // The cast requires the parent container to give the root MarginLayoutParams. When the
      // fragment is visible the top margin is 0; when it is hidden the margin equals the top bar
      // height.
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
      if (isVisibleToUser) {
        layoutParams.topMargin = 0;
      } else {
        layoutParams.topMargin = PixelUtil.getTopBarHeight(getContext());
      }
      binding.getRoot().setLayoutParams(layoutParams);
    }
  }

  /**
   * The keys written here are the ones onCreate reads. Bundle(2) is sized for the two entries.
   */
  public static GemStoreFragment newInstance(long highlightGemId, long highlightCategoryId) {
    GemStoreFragment fragment = new GemStoreFragment();
    Bundle bundle = new Bundle(2);
    bundle.putLong("key_highlight_gem_id", highlightGemId);
    bundle.putLong("key_highlight_category_id", highlightCategoryId);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so the
   * highlight ids are read when the categories page is first created. Any position other than 0
   * returns a new popular page.
   */
  private class GemStoreAdapter extends FragmentPagerAdapter {

    GemStoreAdapter(FragmentManager fm) {
      super(fm);
    }

    // fragment shown on the given page
    @Override
    public Fragment getItem(int i) {
      Fragment fragment;
      if (i == 0) {
        fragment = GemStoreCategoryFragment.newInstance(highlightGemId, highlightCategoryId);
      } else {
        fragment = GemStorePopularFragment.newInstance();
      }
      return fragment;
    }

    // number of pages
    @Override
    public int getCount() {
      // Two pages, matching the positions used by getItem, getPageTitle and the page-change
      // logging.
      return 2;
    }

    // tab title of the given page
    @Override
    public CharSequence getPageTitle(int position) {
      String title;
      if (position == 0) {
        title = getString(R.string.categories);
      } else {
        title = getString(R.string.popular);
      }
      return title;
    }
  }
}
