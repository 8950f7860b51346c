/*
 * Shows one gem product as a preview rendered into a WebView, a set of purchase, refer and unlock
 * buttons, and a paged comment list run by GemCommentsAdapter. onCreateView inflates both
 * bindings; onViewCreated creates iapAgent and then either decodes the gem from a JSON argument or
 * fetches it by id, and bindProduct then runs loadPreview, bindPurchaseOptions and
 * showUnlockButton. loadReplies loads one page of comments per call, using an offset and the
 * current sort order, and the adapter's cursor supplies the next offset. needsRefresh is set when
 * the user leaves to write a reply, and onResume reloads the comments when a sticky
 * ReplyCreatedEvent is present.
 */
package com.weldetra.android.eve.ui.gems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.FragmentGemProductDetailBinding;
import com.weldetra.android.eve.databinding.LayoutGemProductBinding;
import com.weldetra.android.eve.file.ConfigFile;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.model.gems.GemReplies;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.model.quiz.QuizShare;
import com.weldetra.android.eve.ui.ads.GemAdsFragment;
import com.weldetra.android.eve.util.IntentUtils;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.eve.util.ShareUtil;
import com.weldetra.android.eve.util.ShortcutUtil;
import com.weldetra.android.eve.util.WebViewUtil;
import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.model.IapProduct;
import com.weldetra.android.freeway.pubsub.event.ReplyCreatedEvent;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.freeway.util.RnMapUtil;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.ui.widget.OnSingleClickListener;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.swerve.rest.IapApi;
import com.weldetra.android.swerve.util.PriceUtil;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;
import com.google.common.base.Preconditions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import dagger.android.support.AndroidSupportInjection;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GemProductDetailFragment extends GemAdsFragment
    implements GemCommentsAdapter.ActionEventListener {

  /**
   * binding holds the recycler view and the fab; productBinding is inflated apart from it and
   * passed to GemCommentsAdapter together with the recycler view.
   */
  public FragmentGemProductDetailBinding binding;
  public LayoutGemProductBinding productBinding;

  public GemCommentsAdapter commentsAdapter;

  /**
   * File name of the share image, which is written into the activity's external cache directory by
   * shareProduct.
   */
  public static String shareImageName = "gemproduct.jpg";

  /**
   * Stays 0 until onViewCreated sets it from the decoded gem or the "key_gem_id" argument; it is
   * then used to look up the local Gems record.
   */
  public long gemId = 0;

  /**
   * Null until it is decoded from the arguments or returned by the network; loadReplies does
   * nothing while it is null.
   */
  public GemProduct gemProduct;

  public String pageSource;

  /**
   * The same list instance is handed to GemCommentsAdapter, so the adapter and this field share
   * one list.
   */
  public List<TopicReply> replies = new ArrayList<>();

  /**
   * Replaced by the topic of each loaded comment page; while it is null, onCommentClick does
   * nothing.
   */
  public Topic topic;

  /**
   * Copied from the local Gems record in onViewCreated and passed to the adapter again on every
   * successful reply load; it stays 0 when no record is found.
   */
  public int shareCount;

  public GemReplies.CommentSortBy commentSortBy = GemReplies.CommentSortBy.UPVOTES;

  /**
   * Set when the user leaves to write a reply, and cleared on every onResume.
   */
  public boolean needsRefresh = false;

  @Inject public Gson gson;

  @Inject public AccountManager accountManager;

  @Inject public UserApi userApi;

  @Inject public UserClient userClient;

  @Inject public UserManager userManager;

  @Inject public PremiumUtil premiumUtil;

  @Inject public AccountMissingHandler accountMissingHandler;

  @Inject public IapApi iapApi;

  @Inject public IapAgent.Factory iapAgentFactory;

  @Inject public NewGemManager gemManager;

  /**
   * Created in onViewCreated before any bindProduct call, because bindPurchaseOptions and
   * loadYearlyPrice query products through it.
   */
  public IapAgent iapAgent;

  /**
   * The arguments carry ids only, so onViewCreated must fetch the gem; a contentId of 0 or less
   * selects openGem instead of getGemContent.
   */
  public static GemProductDetailFragment newInstanceForGemId(long gemId,
      long contentId, String pageSource) {
    GemProductDetailFragment gemProductDetailFragment =
        new GemProductDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putLong("key_gem_id", gemId);
    bundle.putLong("key_content_id", contentId);
    bundle.putString("key_page_source", pageSource);
    gemProductDetailFragment.setArguments(bundle);
    return gemProductDetailFragment;
  }

  /**
   * The gem is stored as JSON so that onViewCreated can bind it at once without a network request.
   */
  public static GemProductDetailFragment newInstanceForGem(
      GemProduct gemProduct, String pageSource, int pageIndex) {
    GemProductDetailFragment gemProductDetailFragment =
        new GemProductDetailFragment();
    Bundle bundle = new Bundle();
    Gson gson = new Gson();
    bundle.putString("key_gem", gson.toJson(gemProduct));
    bundle.putString("key_page_source", pageSource);
    bundle.putInt("GemPageSelectedEvent.KEY_PAGE_INDEX", pageIndex);
    gemProductDetailFragment.setArguments(bundle);
    return gemProductDetailFragment;
  }

  /**
   * Returns true only when the adapter already exists and its ad visibility was refreshed.
   */
  @Override public boolean onPremiumLost() {
    if (commentsAdapter != null) {
      commentsAdapter.refreshAdsVisibility();
      return true;
    }
    return false;
  }

  /**
   * Reloading from offset 0 clears the current replies, so the list is rebuilt in the new order.
   */
  @Override public void onNewSortSelected() {
    commentSortBy = GemReplies.CommentSortBy.TIME;
    commentsAdapter.setCommentSortBy(commentSortBy);
    commentsAdapter.refreshItems();
    loadReplies(0);
  }

  @Override public void onTopSortSelected() {
    commentSortBy = GemReplies.CommentSortBy.UPVOTES;
    commentsAdapter.setCommentSortBy(commentSortBy);
    commentsAdapter.refreshItems();
    loadReplies(0);
  }

  // Fills the bundled html template with the gem preview and an optional countdown block.
  public final Observable<String> loadPreviewHtml(String previewContent) {
    // If the asset cannot be read, basicHtml stays empty, no placeholder matches, and an empty
    // page is emitted.
    String basicHtml = "";
    try {
      basicHtml = ConfigFile.readAssetAsString(getContext(), "gem_content.html");
    } catch (IOException e) {
      e.printStackTrace();
    }
    String html = basicHtml;
    if (html.contains("#gemcontent#")) {
      html = html.replace("#gemcontent#", previewContent);
    }
    // A countdown div is inserted only for available gems; for all others the placeholder is
    // removed so it is not shown as text.
    if (html.contains("#countdowntext#")) {
      if (gemProduct.isAvailable()) {
        html = html.replace("#countdowntext#",
            "<div id='countdown' style='color:white;"
                + "text-align:center;padding-bottom:2rem;'></div>");
      } else {
        html = html.replace("#countdowntext#", "");
      }
    }

    // The html is built when this method is called, before any scheduler is applied;
    // Observable.just only emits the finished string.
    return Observable.just(html);
  }

  public final void loadPreview(GemProduct gemProduct) {
    WebViewUtil.initWebView(productBinding.webView);
    loadPreviewHtml(gemProduct.getPreview().getHtml())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<String>() {
          @Override public void call(String html) {
            // There is no base URL, so the preview can only use content inlined in the html or
            // absolute URLs.
            productBinding.webView.loadDataWithBaseURL(null,
                html, "text/html; charset=utf-8", "UTF-8", null);
          }
        });
  }

  /**
   * The titleText acts as an unlock button. It is shown only when the gem is available and a local
   * Gems record exists that is not yet enabled; in every other case it is hidden.
   */
  public final void showUnlockButton(final GemProduct gemProduct) {
    if (!gemProduct.isAvailable()) {
      productBinding.titleText.setVisibility(View.GONE);
      return;
    }
    Gems gems = gemManager.findGemById(gemProduct.getId());
    if (gems == null || gems.isEnabled()) {
      productBinding.titleText.setVisibility(View.GONE);
      return;
    }

    productBinding.titleText.setVisibility(View.VISIBLE);
    productBinding.titleText.setOnClickListener(new OnSingleClickListener() {
      @Override public void onSingleClick(View v) {
        gemManager.saveGemSetting(gems, null);
      }
    });
  }

  /**
   * For an available gem the whole bottom layout is hidden. Otherwise the three buttons get their
   * labels here, and two asynchronous lookups later write the prices into the first and third
   * buttons.
   */
  public final void bindPurchaseOptions(final GemProduct gemProduct) {
    if (gemProduct.isAvailable()) {
      productBinding.bottomLayout.setVisibility(View.GONE);
    } else {
      productBinding.bottomLayout.setVisibility(View.VISIBLE);

      productBinding.firstButton.titleText.setText(getString(R.string.gem_buy_now));
      productBinding.firstButton.subtitleText.setText(getString(R.string.gem_this_gem));
      productBinding.secondButton.titleText.setText(getString(R.string.gem_refer_friends));
      productBinding.secondButton.titleText.setBackgroundResource(R.drawable.premium_style_bottom_yellow_corner);

      productBinding.secondButton.container.setBackgroundColor(
          ContextCompat.getColor(getContext(),
              R.color.dark_periwinkle));
      productBinding.secondButton.subtitleText.setText(getString(R.string.gem_get_all_gems));
      productBinding.secondButton.button.setText(getString(R.string.gem_for_free));
      productBinding.thirdButton.titleText.setText(getString(R.string.gem_free_trial));
      productBinding.thirdButton.subtitleText.setText(getString(R.string.gem_all_gems));

      // This is a two-step lookup: the yearly plan info comes from the server first, then
      // loadYearlyPrice queries the subscription product it names and fills the third button.
      iapApi.getYearlyPremiumInfo()
          .compose(RXUtils.applySchedulers())
          .subscribe(response -> loadYearlyPrice(response), e -> logYearlyInfoError(e));

      // Queries this gem's own in-app product; showMonthlyPrice writes its price onto the first
      // button.
      iapAgent.queryProducts(gemProduct.getProductId(),
          IapProduct.Companion.getTypeInapp())
          .subscribe(products -> showMonthlyPrice(products),
              e -> logProductQueryError(gemProduct, e));

      productBinding.firstButton.button.setOnClickListener(new OnSingleClickListener() {
        @Override public void onSingleClick(View v) {
          startActivity(GemsPricingTransparentActivity.newIntent(getContext(),
              gemProduct.getProductId(), gemProduct.getAlcGlowId(),
              1001, "preview_recommendation"));
          Blaster.logEvent("button_click_gem_preview_buy",
              LoggingUtil.buildParams("gem_id", Long.toString(gemProduct.getId())));
        }
      });

      productBinding.thirdButton.button.setOnClickListener(new OnSingleClickListener() {
        @Override public void onSingleClick(View v) {
          premiumUtil.startPremium(getContext(),
              Constants.FeatureTag.CONTENT.getTag(), "preview_recommendation");
          Blaster.logEvent("button_click_gem_preview_unlock_all_gems",
              LoggingUtil.buildParams("gem_id", Long.toString(gemProduct.getId())));
        }
      });

      productBinding.secondButton.button.setOnClickListener(new OnSingleClickListener() {
        @Override public void onSingleClick(View v) {
          startActivity(InviteForGemsActivity.createIntentWithGem(getContext(),
              "gem", gemProduct.getId()));
          Blaster.logEvent("button_click_gem_preview_invite_to_unlock", "gem_id", Long.toString
              (gemProduct.getId()));
        }
      });
    }
  }

  /**
   * needsRefresh is set after opening the reply screen, so that onResume reloads the comments if a
   * reply was created.
   */
  @Override public void onCommentClick() {
    if (topic == null) {
      return;
    }
    WritableMap writableMap = Arguments.createMap();
    writableMap.putMap("topic",
        RnMapUtil.convertObjectToWritableMap(topic));
    writableMap.putBoolean("gem_topic", true);
    NativeNavigatorUtil.openReplyCreate(getActivity(),
        writableMap);
    needsRefresh = true;
  }

  @Override public void onReplyClick() {
    needsRefresh = true;
  }

  @Override public void onShareClick() {
    shareProduct();
  }

  /**
   * The cursor holds the nextOffset from the last successful page, so each call continues where
   * the previous one ended.
   */
  @Override public void onLoadMore() {
    loadReplies(commentsAdapter.getCursor());
  }

  /**
   * Shows the loading state, then requests one page for the gem's id and attachment id at the
   * given offset and sort order. The request is dropped when the fragment is destroyed.
   */
  public final void loadReplies(long offset) {
    if (gemProduct == null) {
      return;
    }

    commentsAdapter.setLoading(true);
    commentsAdapter.refreshItems();

    userClient.getGemReplies(
        gemProduct.getId(),
        gemProduct.getAttachmentId(),
        offset, commentSortBy.value)
        .compose(bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
        .compose(RXUtils.applySchedulers())
        .subscribe(new WebSuccessAction<JsonDataResponse<GemReplies>>() {
          @Override public void onSuccess(
              JsonDataResponse<GemReplies> response) {
            // The cursor is updated before any clearing, so the next onLoadMore always uses this
            // response's offset.
            commentsAdapter.setCursor(response.getData().getNextOffset());
            // Offset 0 means a first page (initial load, sort change or reload), so the old
            // replies are removed before the new ones are appended.
            if (offset == 0) {
              commentsAdapter.clearReplies();
            }
            topic = response.getData().getTopic();
            commentsAdapter.setTopic(topic);
            commentsAdapter.setShareCount(shareCount);
            commentsAdapter.setLoading(false);
            commentsAdapter.appendReplies(response.getData().getReplies());
            // A missing topic is reported to Crashlytics with both ids. The replies have already
            // been appended, but the impression event is skipped.
            if (topic == null) {
              String msg =
                  "gem product id: " + gemProduct.getId() + "; gem attachment id: "
                      + gemProduct.getAttachmentId();
              FirebaseCrashlytics.getInstance().recordException(new Exception(msg));
              return;
            }
            Blaster.logEvent("page_impression_forum_topic",
                "topic_id", String.valueOf(topic.getId()),
                "group_id", String.valueOf(topic.getGroupId()),
                "page_source", "gem_page");
          }
        }, new WebFailAction(getContext()));
  }

  @Override public void onAttach(Context context) {
    // Injection runs before super.onAttach, so the @Inject fields are set before any later
    // lifecycle method uses them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.share_menu, menu);
    // The share item is visible only when a gem is already bound and available.
    if (gemProduct != null && gemProduct.isAvailable()) {
      menu.findItem(R.id.action_share).setVisible(true);
    } else {
      menu.findItem(R.id.action_share).setVisible(false);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    binding =
        DataBindingUtil.inflate(inflater,
            R.layout.fragment_gem_product_detail, container, false);

    // Inflated with no parent; its root is attached wherever GemCommentsAdapter places it.
    productBinding = DataBindingUtil.inflate(inflater,
        R.layout.layout_gem_product, null, false);

    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Throws if the fragment has no activity; the returned value itself is not used afterwards.
    Activity parentActivity = Preconditions.checkNotNull(getActivity());
    iapAgent = iapAgentFactory.create();

    Bundle bundle = getArguments();
    boolean needsQuery = true;
    // A non-empty "key_gem" argument means the gem was passed in whole, so no request is needed.
    if (!TextUtils.isEmpty(bundle.getString("key_gem"))) {
      gemProduct = gson.fromJson(bundle.getString("key_gem"), GemProduct.class);
      gemId = gemProduct.getId();
      needsQuery = false;
    } else {
      // A missing id reads as -1; any id of 0 or less finishes the activity and returns before the
      // adapter is created.
      gemId = bundle.getLong("key_gem_id", -1);
      long contentId = bundle.getLong("key_content_id", -1);
      if (gemId <= 0) {
        getActivity().finish();
        return;
      }

      Observable<JsonDataResponse<GemProduct>> observable;
      // Without a content id the gem is opened with today's date as a string; with one, that
      // specific content is requested.
      if (contentId <= 0) {
        observable =
            userApi.openGem(accountManager.getAuthToken(), gemId, SimpleDate.now().toString());
      } else {
        observable = userApi.getGemContent(
            accountManager.getAuthToken(), gemId, contentId);
      }
      observable
          .compose(bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
          .compose(RXUtils.applySchedulers())
          .subscribe(new WebSuccessAction<JsonDataResponse<GemProduct>>() {
            @Override public void onSuccess(JsonDataResponse<GemProduct> response) {
              gemProduct = response.getData();
              bindProduct(gemProduct);
              if (getActivity() instanceof GemDetailActivity) {
                ((GemDetailActivity) getActivity())
                    .showProductStyle(gemProduct, pageSource);
              }

              // This reload is the one that fetches comments on this path, because the
              // loadReplies(0) below ran while gemProduct was still null and returned early.
              loadReplies(0);
            }
          }, new WebFailAction(getContext()));
    }
    pageSource = bundle.getString("key_page_source");

    if (!needsQuery) {
      // Runs only for a decoded gem, after iapAgent exists, so the purchase queries can use it.
      bindProduct(gemProduct);
    }

    Gems gems = gemManager.findGemById(gemId);
    if (gems != null) {
      shareCount = gems.getShareCount();
    }

    commentsAdapter =
        new GemCommentsAdapter(this, productBinding.getRoot(), replies,
            binding.recyclerView);
    commentsAdapter.setActionEventListener(this);
    commentsAdapter.setCommentSortBy(commentSortBy);
    binding.recyclerView.setLayoutManager(
        new LinearLayoutManager(getContext()));
    binding.recyclerView.setAdapter(commentsAdapter);

    // For a decoded gem this loads the first page now; for a fetched gem it returns early and
    // onSuccess loads the page later.
    loadReplies(0);

    binding.fab.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A temporary user is sent to the account-missing flow instead of the reply screen.
        if (userManager.isTemporary()) {
          accountMissingHandler.onAccountMissing(getContext(), 1001);
        } else {
          if (topic != null) {
            Blaster.logEvent("button_click_frm_add_comment",
                "topic_id", String.valueOf(topic.getId()));
          }
          onCommentClick();
        }
      }
    });
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for either of these two request codes reloads the comments from the
    // first page.
    if (resultCode == Activity.RESULT_OK &&
        (requestCode == 705
            || requestCode == 700)) {
      loadReplies(0);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_share) {
      shareProduct();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onPause() {
    // Ends any active text-selection action mode on the WebView, so it does not stay open while
    // the fragment is paused.
    if (productBinding.webView.getActionMode() != null) {
      productBinding.webView.getActionMode().finish();
    }
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    // Reload the comments when a reply was posted after leaving this screen.
    if (needsRefresh && EventBus.getDefault().getStickyEvent(ReplyCreatedEvent.class) != null) {
      Timber.d("replyCreated");
      loadReplies(0);
    }
    // Cleared even when nothing was reloaded, so only the first resume after leaving can trigger a
    // reload.
    needsRefresh = false;
  }

  public final void bindProduct(GemProduct gemProduct) {
    loadPreview(gemProduct);

    bindPurchaseOptions(gemProduct);

    showUnlockButton(gemProduct);
  }

  public final void shareProduct() {
    // A gem whose preview has no text content is not shared; a toast is shown instead.
    if (TextUtils.isEmpty(gemProduct.getPreview().getTextContent())) {
      showToastResourceOnUiThread(R.string.journal_general_html_share_wait_for_tomorrow,
          Toast.LENGTH_SHORT);
      return;
    }
    Blaster.logEvent("button_click_gem_share",
        "type", String.valueOf(gemProduct.getId()));

    ShareUtil.shareQuiz(
        getContext(),
        userClient,
        ShareUtil.ShareType.GENERAL_GEM, Long.toString(gemProduct.getId()),
        new ShareUtil.ShareCallback() {

          @Override public void onShared(final QuizShare quizShare) {
            if (getActivity() == null) {
              return;
            }
            final String path = getActivity().getExternalCacheDir() + "/" + shareImageName;

            productBinding.webView.setBackgroundDrawable(
                new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                    new int[]{gemProduct.getStartColor(), gemProduct.getEndColor()}));
            ShortcutUtil.saveViewToFile(productBinding.webView, path, 0,
                null)
                .subscribe(new Action1<Boolean>() {
                  @Override public void call(Boolean success) {

                    productBinding.webView.setBackgroundResource(R.color.transparent);
                    productBinding.webView.setVisibility(View.VISIBLE);
                    if (getActivity() == null) {
                      return;
                    }
                    // The shared image is written only if saving the view succeeded; otherwise a
                    // failure toast is shown.
                    if (success) {
                      File file = new File(path);
                      IntentUtils.shareImage(getActivity(),
                          quizShare.getItem(),
                          file);

                    } else {
                      showToastResourceOnUiThread(R.string.cycle_scope_share_fail,
                          Toast.LENGTH_SHORT);
                    }
                  }
                });
          }
        });
  }

  @Override public void onDestroy() {
    productBinding.webView.stopLoading();
    super.onDestroy();
  }

  /**
   * Formats the first product's price over the given number of months and appends "/mon" shown at
   * half size. For example, a priceStr of "$4.99" (length 5) puts the span over characters 5 to 9,
   * which is exactly the four-character suffix.
   */
  private void showYearlyPrice(int months, List<IapProduct> productList) {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    // An empty product list leaves the button text unchanged.
    if (!productList.isEmpty()) {
      String priceStr =
          PriceUtil.formatPriceForMonths(productList.get(0), months);
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
      spannableStringBuilder.append(priceStr).append("/mon");
      spannableStringBuilder.setSpan(new RelativeSizeSpan(0.5f), priceStr.length(),
          priceStr.length() + 4,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      productBinding.thirdButton.button.setText(spannableStringBuilder);
    }
  }

  private void showMonthlyPrice(List<IapProduct> productList) {
    // Only the first returned product is used; an empty list leaves the first button's text
    // unchanged.
    if (!productList.isEmpty()) {
      String price = PriceUtil.formatPrice(productList.get(0));
      productBinding.firstButton.button.setText(price);
    }
  }

  private void loadYearlyPrice(JsonDataResponse<PriceUtil.YearlyPremiumInfo> response) {
    // Only rc 0 is handled; any other response code leaves the third button's text unchanged.
    if (response.getRc() == 0) {
      int months = response.getData().monthNum;
      iapAgent.queryProducts(response.getData().productId,
          IapProduct.Companion.getTypeSubs())
          .subscribe(products -> showYearlyPrice(months, products), e -> logYearlyPriceError(response, e));
    }
  }

  /**
   * Logs only the product id; the throwable is not included in the message.
   */
  public static void logProductQueryError(final GemProduct gemProduct, Throwable e) {
    Timber.e("Query products failed: " + gemProduct.getProductId());
  }

  public static void logYearlyInfoError(Throwable throwable) {
    Timber.e("getYearlyPremiumInfo failed: %s", throwable.toString());
  }

  /**
   * Reads the product id from the same yearly-info response that started the failed query.
   */
  public static void logYearlyPriceError(JsonDataResponse<PriceUtil.YearlyPremiumInfo> response,
      Throwable throwable) {
    Timber.e("Query products failed: " + response.getData().productId);
  }
}
