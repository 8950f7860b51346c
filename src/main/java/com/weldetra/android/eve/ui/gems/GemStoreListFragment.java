/*
 * Shows a pull-to-refresh list of gem products for one category, with a banner header and an empty
 * 120 dp footer. The arguments supply the category id and a page source, which must be positive.
 * The list loads on resume when the adapter is empty and again on each swipe. The request result
 * replaces the adapter's list, and each row is bound by GemStoreListViewHolder with this
 * fragment's IapManager and page source. createHeaderView and createRequest are protected so a
 * subclass can change the header or the data source.
 */
package com.weldetra.android.eve.ui.gems;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils;
import com.weldetra.android.swerve.IapManager;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;

public class GemStoreListFragment extends LexieBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Set in onAttach and cleared in onDetach; used for injection, the adapter context, the dp
   * conversion and the failure handler.
   */
  protected Activity activity;
  protected UserApi userApi;
  AccountManager accountManager;
  GemsManager gemsManager;
  UserClient userClient;

  private IapManager iapManager;
  private SwipeRefreshLayout swipeRefreshLayout;
  private ListView listView;
  /**
   * Created in onCreateView; onResume reads its count, so the view must exist before onResume
   * runs.
   */
  private GemStoreListFragment.GemStoreListAdapter adapter;
  /**
   * Passed to every row holder and used to choose which event names are logged.
   */
  private int pageSource;
  /**
   * Read from the arguments; a missing key gives 0.
   */
  private long categoryId;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LexieApplication.getComponent(activity).inject(this);
    iapManager = Swerve.obtainIapManager();

    Bundle args = getArguments();
    // getArguments must not be null here. A missing page source key reads as 0 and fails the check
    // on the next line with IllegalArgumentException.
    pageSource = args.getInt("keyGemStoreListPageSrc");
    Preconditions.checkArgument(pageSource > 0);
    categoryId = args.getLong("keyGemStoreCategoryId");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_gem_store_list, container, false);

    swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
    listView = (ListView) view.findViewById(R.id.list_view);
    listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
    // The header is added before setAdapter, which older ListView versions require.
    listView.addHeaderView(createHeaderView());

    adapter = new GemStoreListAdapter(activity);
    listView.setAdapter(adapter);

    FrameLayout footerView = new FrameLayout(getContext());
    // An empty spacer row, 120 dp tall, so the last product can scroll clear of the bottom of the
    // screen.
    footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(activity, 120.0F)));
    listView.addFooterView(footerView);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The refresh spinner cycles through these five colors.
    swipeRefreshLayout.setColorSchemeResources(
        R.color.refresh_progress_1,
        R.color.refresh_progress_2,
        R.color.refresh_progress_3,
        R.color.refresh_progress_4,
        R.color.refresh_progress_5
    );
    swipeRefreshLayout.setOnRefreshListener(this);
  }

  protected GemStoreBannerView createHeaderView() {
    // For other page sources the header is created without a logging event or category.
    GemStoreBannerView headerView = new GemStoreBannerView(getContext());
    // page source 2 is the category "see all" list
    if (pageSource == 2) {
      headerView.setLoggingEventAndCategory("button_click_gem_store_category_see_all_try_for_free", categoryId);
    }
    return headerView;
  }

  protected Observable<JsonDataResponse<List<GemProduct>>> createRequest() {
    // newInstance accepts a category id of 0, but a load with 0 throws IllegalArgumentException
    // here, so this default request needs a positive id.
    Preconditions.checkArgument(categoryId > 0L);
    return userApi.getGemProducts(accountManager.getAuthToken(), categoryId);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Loads only while the adapter is empty, so coming back to the fragment does not refetch. If
    // the server returns an empty list, every resume loads again.
    if (adapter.getCount() == 0) {
      loadGems();
    }
  }

  @Override
  public void onRefresh() {
    loadGems();
  }

  protected void loadGems() {
    // The spinner is turned on at subscription and off at termination, which covers both success
    // and error. Binding until STOP means a stop before the response drops it.
    createRequest()
        .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
        .compose(RXUtils.<JsonDataResponse<List<GemProduct>>>applySchedulers())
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
        })
        .subscribe(new WebSuccessAction<JsonDataResponse<List<GemProduct>>>() {
          @Override
          public void onSuccess(JsonDataResponse<List<GemProduct>> response) {
            // The response list replaces the old list as a whole, and the adapter then redraws.
            adapter.setProducts(response.getData());
          }
        }, new WebFailAction(activity, true));
  }

  @Override
  public void onDetach() {
    activity = null;
    super.onDetach();
  }

  @Override
  public void onDestroy() {
    Swerve.releaseIapManager(iapManager);
    super.onDestroy();
  }

  public static GemStoreListFragment newInstance(long categoryId, int pageSrc) {
    // Allows 0, although the default createRequest requires a positive id.
    Preconditions.checkArgument(categoryId >= 0L);
    GemStoreListFragment fragment = new GemStoreListFragment();
    Bundle bundle = new Bundle();
    bundle.putLong("keyGemStoreCategoryId", categoryId);
    bundle.putInt("keyGemStoreListPageSrc", pageSrc);
    fragment.setArguments(bundle);
    return fragment;
  }

  class GemStoreListAdapter extends BaseAdapter {

    Context context;
    List<GemProduct> products;

    GemStoreListAdapter(Context context) {
      this.context = context;
      // Starts empty, so getCount is 0 and the first onResume triggers a load.
      products = new ArrayList<>();
    }

    void setProducts(List<GemProduct> products) {
      this.products = products;
      notifyDataSetChanged();
    }

    @Override
    public int getCount() {
      return products.size();
    }

    public GemProduct getProduct(int position) {
      return products.get(position);
    }

    @Override
    public Object getItem(int position) {
      return getProduct(position);
    }

    @Override
    public long getItemId(int position) {
      // The position is used as the id, so ids move when the list changes.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      GemStoreListViewHolder viewHolder;
      if (convertView == null) {
        // Inflated without a parent, so the layout_* attributes on the row's root are not applied.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_gem_store_list, null);
        // Uses the four-argument constructor, so every row holder logs category_id 0 whatever this
        // fragment's categoryId is.
        viewHolder = new GemStoreListViewHolder(context, convertView, iapManager, pageSource);
        convertView.setTag(viewHolder);
      } else {
        viewHolder = (GemStoreListViewHolder) convertView.getTag();
      }
      // Runs for new and recycled rows alike, so bind must reset every view it touches. The
      // position excludes the header row.
      viewHolder.bind(position, getProduct(position));
      return convertView;
    }
  }
}
