/*
 * Shows a pull-to-refresh list of gem product categories, each row holding a horizontal strip of
 * that category's gems. newInstance stores a gem id and a category id in the arguments, and
 * onCreate reads them back, injects dependencies and obtains an IapManager that onDestroy
 * releases. loadCategories sends the auth token and both ids to the category endpoint, shows the
 * refresh spinner from subscription until termination, and hands the returned list to the inner
 * adapter. It runs on a resume while the list is still empty, on a swipe and on a redeem-success
 * event. The adapter binds each category's name, a see-all link and a nested
 * GemStoreCategoryGemsAdapter that shares the fragment's IapManager.
 */
package com.weldetra.android.eve.ui.gems;

import android.app.Activity;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ItemGemStoreCategoryBinding;
import com.weldetra.android.eve.event.RedeemSucceedEvent;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.gems.GemProductCategory;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.swerve.IapManager;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.utils.RXUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;

import com.weldetra.log.ErrorLogger;

public class GemStoreCategoryFragment extends LexieBaseFragment
    implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Injected fields are null until onCreate runs the component's inject, so nothing here may touch
   * them earlier.
   */
  @Inject UserApi gemCategoryApi;
  @Inject AccountManager accountManager;
  @Inject GemsManager gemsManager;
  @Inject UserClient userClient;

  private SwipeRefreshLayout swipeRefreshLayout;

  private GemStoreCategoryAdapter adapter;
  private ListView listView;
  /**
   * Set in onAttach, which runs before onCreate, so it is available as the injection context in
   * onCreate and later as the adapter and error-handler context.
   */
  private Activity activity;

  /**
   * Obtained in onCreate and released in onDestroy; every nested gem adapter receives this same
   * instance, so those adapters must not outlive the fragment.
   */
  private IapManager iapManager;
  /**
   * Both highlight ids default to -1 when the argument is absent and are passed unchanged as query
   * values to getGemCategories.
   */
  private long highlightGemId;
  private long highlightCategoryId;

  /**
   * Creates the fragment with its highlight ids in the arguments bundle; onCreate calls
   * getArguments() without a null check, so the fragment should be built through this method.
   */
  public static GemStoreCategoryFragment newInstance(long gemId, long categoryId) {
    GemStoreCategoryFragment fragment = new GemStoreCategoryFragment();
    Bundle args = new Bundle(2);
    args.putLong("key_highlight_gem_id", gemId);
    args.putLong("key_highlight_category_id", categoryId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LexieApplication.getComponent(activity).inject(this);

    iapManager = Swerve.getIapManager();

    highlightGemId = getArguments().getLong("key_highlight_gem_id", -1);
    highlightCategoryId = getArguments().getLong("key_highlight_category_id", -1);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The root layout must contain the swipe_refresh and lv_categories views that the next lines
    // look up.
    View view = inflater.inflate(2130968906, container, false);

    swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
    listView = (ListView) view.findViewById(R.id.lv_categories);
    listView.setDivider(new ColorDrawable(Color.TRANSPARENT));

    // The banner and footer are added before setAdapter, an order that older ListView versions
    // require for header and footer views.
    final GemStoreBannerView bannerView = new GemStoreBannerView(getContext());
    bannerView.setLoggingEvent("button_click_gem_store_try_for_free");
    listView.addHeaderView(bannerView);

    FrameLayout footer = new FrameLayout(getContext());
    // The footer is an empty FrameLayout with a fixed height of 120 dp, converted to pixels for
    // the current display.
    footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
        DisplayUtils.dpToPx(activity, 120.0F)));
    listView.addFooterView(footer);

    adapter = new GemStoreCategoryAdapter(activity);
    listView.setAdapter(adapter);


    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Setup SwipeRefreshLayout
    swipeRefreshLayout.setColorSchemeResources(
        2131755107, 2131755106, 2131755111, 2131755103, 2131755101);
    // The fragment itself is the refresh listener, so a swipe calls onRefresh and from there
    // loadCategories.
    swipeRefreshLayout.setOnRefreshListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads only while the adapter is empty. Data loaded earlier survives a return to this
    // screen, and a load cut off by the STOP binding is retried on the next resume.
    if (adapter.getCount() == 0) {
      loadCategories();
    }
  }

  @Override
  public void onDestroy() {
    // Releases the IapManager taken in onCreate before the superclass tears the fragment down.
    Swerve.releaseIapManager(iapManager);
    super.onDestroy();
  }

  @Override
  public void onRefresh() {
    loadCategories();
  }

  private void loadCategories() {
    // The request is unsubscribed when the fragment reaches STOP, and RXUtils.applySchedulers sets
    // the threads on which the request runs and its result is delivered. The spinner turns on at
    // subscription and turns off when the stream completes or errors. Failures go to WebFailAction
    // with the activity.
    gemCategoryApi
        .getGemCategories(accountManager.getAuthToken(), highlightGemId, highlightCategoryId)
        .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP)).compose(RXUtils.applySchedulers())
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            swipeRefreshLayout.setRefreshing(true);
          }
        })
        .doOnTerminate(new Action0() {
          @Override
          public void call() {
            swipeRefreshLayout.setRefreshing(false);
          }
        }).subscribe(new WebSuccessAction<JsonDataResponse<List<GemProductCategory>>>() {
          @Override
          public void onSuccess(JsonDataResponse<List<GemProductCategory>> jsonDataResponse) {
            // Replaces the adapter's list wholesale with the response data; it does not merge with
            // rows already shown.
            adapter.setCategories(jsonDataResponse.getData());
          }
        }, new WebFailAction(activity, true));
  }

  /**
   * Event-bus callback on the main thread: after a successful redeem, the categories are fetched
   * again so the rows reflect the new state.
   */
  public void onEventMainThread(RedeemSucceedEvent event) {
    ErrorLogger.log("Redeem succeed GemCategory");
    loadCategories();
  }

  /**
   * Backs the category ListView. It starts with an empty list, so getCount is 0 until the first
   * successful load.
   */
  class GemStoreCategoryAdapter extends BaseAdapter {
    Context context;
    List<GemProductCategory> categories;

    @Override public Object getItem(int i) {
      return getCategory(i);
    }

    class GemStoreCategoryViewHolder {
      ItemGemStoreCategoryBinding binding;

      GemStoreCategoryViewHolder(View view) {
        binding = (ItemGemStoreCategoryBinding) DataBindingUtil.bind(view);
      }
    }

    GemStoreCategoryAdapter(Context context) {
      this.context = context;
      this.categories = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    void setCategories(List<GemProductCategory> categories) {
      this.categories = categories;
      notifyDataSetChanged();
    }

    @Override public int getCount() {
      return categories.size();
    }

    public GemProductCategory getCategory(int i) {
      return categories.get(i);
    }

    /**
     * The row position doubles as its id, so ids are not stable across reloads.
     */
    @Override public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewgroup) {
      final GemProductCategory category = getCategory(i);
      GemStoreCategoryViewHolder holder;
      View view = convertView;
      // Inflates a row only when there is no view to recycle, and keeps its binding in the view
      // tag so recycled rows skip DataBindingUtil.bind.
      if (view == null) {
        view = LayoutInflater.from(this.context).inflate(2130968864, null);
        holder = new GemStoreCategoryViewHolder(view);
        view.setTag(holder);
      } else {
        holder = (GemStoreCategoryViewHolder) convertView.getTag();
      }

      holder.binding.categoryName.setText(category.getName());
      // The click listener is replaced on every bind so that a recycled row opens the category it
      // now shows, captured through the final local.
      holder.binding.seeAll.setOnClickListener(new OnViewClickListener() {
        @Override public void onViewClick(View v) {
          context.startActivity(
              GemStoreCategoryDetailActivity.createIntent(context, category.getId(), category.getName()));
          Blaster.logEvent("button_click_gem_store_category_see_all");
        }
      });

      // A recycled row's RecyclerView keeps its layout manager, so a horizontal
      // LinearLayoutManager is set only the first time.
      if (holder.binding.gemList.getLayoutManager() == null) {
        holder.binding.gemList.setLayoutManager(
            new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      }
      // A new gems adapter is built on each bind for the current category, carrying the shared
      // IapManager and the category id used in click logging.
      holder.binding.gemList.setAdapter(
          new GemStoreCategoryGemsAdapter(context, category.getGemProductList(),
              iapManager,
              category.getId()));

      return view;
    }
  }
}
