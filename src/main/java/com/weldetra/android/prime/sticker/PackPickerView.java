/*
 * A FrameLayout that shows sticker packs as swipeable pages with a matching row of icon tabs, page
 * 0 holding the recently used stickers and page i holding pack i-1. loadPacksAndRestore zips the
 * full pack list and the recent pack from PackManager into a PackPagerAdapter, then installs it
 * from the view's message queue and calls setupTabs, which links tabs and pager and picks the
 * starting page. Tapping a sticker looks up its pack again: an enabled pack marks the sticker
 * selected, tells the callback and the wrapper view, and records it as recent, while a disabled or
 * missing pack opens the gating dialog. currentPosition, selectedSticker, selectedTabView and
 * restoreSelection are shared by the page listener, the sticker click handler and refreshHeader.
 * While attached, a PackUpdatedEvent from EventBus reloads the packs with the last callback and
 * restore flag.
 */
package com.weldetra.android.prime.sticker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.community.bean.StickerInfo;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.utils.ResourceUtil;
import com.weldetra.android.trion.di.Injection;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;
import com.google.android.material.tabs.TabLayout;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.functions.Action1;

public class PackPickerView extends FrameLayout {
  /**
   * Passed with accountMissingHandler to GuestChecker.check before the gating dialog may open.
   */
  public UserInfo userInfo;
  public AccountMissingHandler accountMissingHandler;
  /**
   * Supplies all packs, the recent pack, single-pack lookups and recent-sticker updates; it must
   * be set before loadPacks, setupTabs or any sticker tap, since each dereferences it.
   */
  public PackManager mPackManager;

  public ViewPager viewPager;
  public TabLayout tabLayout;
  public View headerView;
  public TextView titleView;
  public TextView subtitleView;
  public TextView purchaseButton;


  public PackPickerCallback callback;

  /**
   * Caches inflated pager pages by position through weak references, so a returning page reuses
   * its view unless it was collected; it is cleared whenever a new adapter is installed, because
   * positions then map to different packs.
   */
  public SparseArray<WeakReference<View>> pageViews;

  public PackPagerAdapter pagerAdapter;
  public ResourceUtil resourceUtil;

  /**
   * Position of the last selected page, where 0 is the recent page; read by refreshHeader and by
   * onStickerClicked to decide whether to record a recent sticker.
   */
  public int currentPosition;

  /**
   * Set from needRestore on each load; when true the header is updated, per-page name and price
   * views are hidden, and the purchase button gets enabled once a sticker is picked.
   */
  public boolean restoreSelection;
  public StickerInfo selectedSticker;
  /**
   * Holds the sticker item view currently marked selected; set in onStickerClicked and cleared
   * when another page is selected.
   */
  public View selectedTabView;

  public StickerWrapperView stickerWrapperView;

  /**
   * Sent with analytics events and in the gating dialog intent; null until setSource is called.
   */
  public String source = null;

  public PackPickerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PackPickerView(Context context, AttributeSet attrs, int defaultStyle) {
    super(context, attrs, defaultStyle);
    // Runs before any view lookup; the injected fields are only read later, when packs load or a
    // sticker is tapped.
    Injection.Companion.inject(context, this);

    LayoutInflater.from(context).inflate(R.layout.j0, this, true);
    setPadding(0, 0, 0, 0);
    viewPager = ButterKnife.findById(this, R.id.d5);
    viewPager.setHorizontalScrollBarEnabled(false);

    tabLayout = ButterKnife.findById(this, R.id.l3);
    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

    headerView = ButterKnife.findById(this, R.id.y3);
    titleView = ButterKnife.findById(headerView, R.id.y1);
    subtitleView = ButterKnife.findById(headerView, R.id.x1);
    purchaseButton = ButterKnife.findById(headerView, R.id.w3);
    // Created here so the pager adapter can use the cache as soon as it is installed.
    pageViews = new SparseArray<>();
    resourceUtil = new ResourceUtil(context);
  }

  /**
   * Builds packInfos.length + 1 tabs so tabs line up with adapter pages: tab 0 gets a fixed
   * background for the recent page and tab i shows the icon of packInfos[i - 1]; with 3 packs
   * there are 4 tabs.
   */
  private void setupTabs(PackInfo[] packInfos) {
    tabLayout.removeAllTabs();
    for (int i = 0; i < packInfos.length + 1; i++) {
      TabLayout.Tab tab = tabLayout.newTab();
      View tabView = View.inflate(getContext(), R.layout.T0, null);
      SimpleDraweeView iconView = ButterKnife.findById(tabView, R.id.v5);
      View placeHolderView = ButterKnife.findById(tabView, R.id.w5);

      // set first tab
      if (i == 0) {
        iconView.setBackgroundResource(R.drawable.D);
        placeHolderView.setVisibility(View.GONE);
      } else {
        PackInfo packInfo = packInfos[i - 1];
        placeHolderView.setVisibility(View.GONE);
        iconView.setImageURI(Uri.parse(packInfo.getIcon()));
      }

      tab.setCustomView(tabView);
      tabLayout.addTab(tab);
    }

    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    // Links the tabs and pager both ways. Listeners from an earlier call are cleared first, so
    // reloading does not add more of them.
    viewPager.clearOnPageChangeListeners();
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(
        tabLayout));
    tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

    // Fetches the recent pack again only to choose the start page when it emits; load errors go to
    // onTabLoadError and the pager keeps its current page.
    mPackManager.getRecentUsePacks()
        .compose(RXUtils.applySchedulers())
        .subscribe(this::selectInitialPage, PackPickerView::onTabLoadError);

    // Taken before the listener below is added, so this first refreshHeader uses whatever page the
    // pager shows now.
    currentPosition = viewPager.getCurrentItem();
    refreshHeader();

    // On every page selection this listener tells the callback, drops a selection made on another
    // page, refreshes the header and logs an impression with the pack id and source.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        if (callback != null) {
          PackInfo selected = pagerAdapter.getPack(position);
          callback.onPackSelected(selected);
        }

        // Leaving the page clears the selection and disables the purchase button, so confirming
        // can't send a sticker from another page; a sticker picked on page 2 is dropped on a swipe
        // to page 3.
        if (currentPosition != position && selectedTabView != null) {
          selectedTabView.setSelected(false);
          purchaseButton.setEnabled(false);
          selectedTabView = null;
          selectedSticker = null;
        }

        currentPosition = position;
        refreshHeader();

        Blaster.logEvent("page_impression_sticker_pack_in_kb",
            "pack_id", pagerAdapter.getPack(position).getPid(),
            "source", source);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Zip combiner: pairs the full pack list with the recent pack, which the adapter places at
   * position 0.
   */
  private PackPagerAdapter createPagerAdapter(PackInfo[] packInfos, PackInfo recent) {
    return new PackPagerAdapter(packInfos, recent);
  }

  /**
   * Starts on the recent page when it has at least one sticker and otherwise on page 1, the first
   * real pack; page 1 exists here because loads with no packs return before setupTabs.
   */
  private void selectInitialPage(RecentUsePackInfo defaultPack) {
    if (defaultPack.getStickerInfos() != null
        && defaultPack.getStickerInfos().length != 0) {
      viewPager.setCurrentItem(0);
    } else {
      viewPager.setCurrentItem(1);
    }
  }

  /**
   * Wraps the text between the first two "**" markers in bold colored HTML for Html.fromHtml, e.g.
   * "Only **$1.99**" becomes "Only <b><font color='#F65F4D'>$1.99</font></b>"; null or empty input
   * gives "", and with a single marker only the opening tags are inserted.
   */
  public final String highlightPrice(String priceText) {
    if (TextUtils.isEmpty(priceText)) {
      return "";
    }
    String ret = priceText.replaceFirst("\\*\\*", "<b><font color='#F65F4D'>");
    ret = ret.replaceFirst("\\*\\*", "</font></b>");
    return ret;
  }

  /** The sticker view that shows the sticker picked here. */
  public void attachStickerWrapper(StickerWrapperView stickerWrapperView) {
    this.stickerWrapperView = stickerWrapperView;
  }

  /**
   * Loads without restore mode, so the header and confirm handler are left unset.
   */
  public PackPickerView loadPacks(PackPickerCallback callback) {
    return loadPacksAndRestore(callback, false);
  }

  /**
   * Returns this at once; the packs arrive later through the zipped observable, and load errors go
   * to onPackLoadError.
   */
  public PackPickerView loadPacksAndRestore(PackPickerCallback cb, boolean needRestore) {
    Observable.zip(mPackManager.getAllPacks(), mPackManager.getRecentUsePacks(),
        this::createPagerAdapter)
        .compose(RXUtils.applySchedulers())
        .subscribe(new Action1<PackPagerAdapter>() {
          @Override public void call(PackPagerAdapter packPickerAdapter) {
            // Stored even when no packs came back, so a later PackUpdatedEvent can still reload
            // with this callback and flag.
            callback = cb;
            restoreSelection = needRestore;

            // With no packs the current adapter and tabs are kept unchanged.
            if (packPickerAdapter.packs == null
                || packPickerAdapter.packs.length == 0) {
              return;
            }

            // The adapter swap and tab rebuild run as a posted step from the view's message queue,
            // after this subscriber returns.
            PackPickerView.this.post(new Runnable() {
              @Override
              public void run() {
                pagerAdapter = packPickerAdapter;
                // Clearing before setAdapter makes instantiateItem inflate pages for the new packs
                // instead of reusing views built for the old positions.
                pageViews.clear();
                viewPager.setAdapter(pagerAdapter);
                setupTabs(packPickerAdapter.packs);
                if (needRestore) {
                  headerView.setVisibility(View.VISIBLE);
                  // Sends whatever selectedSticker holds at click time, which is null after a page
                  // change.
                  purchaseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      if (cb != null) {
                        cb.onStickerConfirmed(selectedSticker);
                      }
                    }
                  });
                }
              }
            });
          }
        },
            PackPickerView::onPackLoadError);
    return this;
  }

  public static void onPackLoadError(Throwable e) {

  }

  public static void onTabLoadError(Throwable e) {

  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Paired with the unregister in onDetachedFromWindow, so onEvent reloads only while the view
    // is attached.
    EventBus.getDefault().register(this);
  }

  @Override public void onDetachedFromWindow() {
    EventBus.getDefault().unregister(this);
    super.onDetachedFromWindow();
  }

  @SuppressWarnings("unused")
  public void onEvent(PackManager.PackUpdatedEvent event) {
    if (callback != null) {
      post(new Runnable() {
        @Override
        public void run() {
          loadPacksAndRestore(callback, restoreSelection);
        }
      });
    }
  }

  @Override public void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
  }

  public void setSource(String source) {
    this.source = source;
  }

  /**
   * Updates the header with the current pack and the selected sticker.
   */
  public final void refreshHeader() {
    // Does nothing outside restore mode; in restore mode pagerAdapter must already be set, since
    // the page's pack is read from it.
    if (restoreSelection) {
      PackInfo pack = pagerAdapter.getPack(currentPosition);
      titleView.setText(pack.getName());
      subtitleView.setVisibility(View.VISIBLE);
      if (pack.isEnable()) {
        if (selectedSticker != null) {
          subtitleView.setText(selectedSticker.getName());
        } else if (pack.getPurchaseType() == PackInfo.StickerPackPurchaseType.FREE) {
          subtitleView.setText(R.string.h1);
        } else {
          subtitleView.setText(R.string.k1);
        }
      } else {
        // A disabled pack shows its price text with the "**" part highlighted, or nothing when
        // there is no price text.
        String priceText = pack.getPriceText();
        String html = !TextUtils.isEmpty(priceText) ? highlightPrice(priceText) : "";
        subtitleView.setText(Html.fromHtml(html));
      }
      // The recent page overrides the lines above: it shows the selected sticker's name or hides
      // the subtitle.
      if (pack instanceof RecentUsePackInfo) {
        titleView.setText(pack.getName());
        if (selectedSticker != null) {
          subtitleView.setText(selectedSticker.getName());
        } else {
          subtitleView.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * onStickerSelected fires for each tap in an enabled pack, onPackSelected on each page
   * selection, and onStickerConfirmed from the header button.
   */
  public interface PackPickerCallback {
    void onStickerSelected(StickerInfo sticker);

    void onPackSelected(PackInfo stickerPack);

    void onStickerConfirmed(StickerInfo selected);
  }

  /**
   * Open the gating dialog if the pack is not available
   */
  public void openGatingDialog(StickerInfo stickerInfo, PackInfo stickerPack) {
    // Returns without a dialog when the guest check fails, the pack is null or the pack is
    // enabled; a null sticker, as from a price click, sends "" as the sticker id.
    if (!GuestChecker.check(userInfo, accountMissingHandler, getContext())) return;

    if (stickerPack == null
        || stickerPack.isEnable()) {
      return;
    }

    String stickerId = stickerInfo == null ? "" : stickerInfo.getId();
    Intent intent = StickerPackGatingDialogActivity.createIntent(getContext(),
        stickerPack.getPid(), stickerId, source);
    getContext().startActivity(intent);
  }

  /**
   * Holds the pack list plus the recent pack; position 0 maps to recentPack and position i to
   * packs[i - 1], as in getPack.
   */
  public class PackPagerAdapter extends PagerAdapter {
    public PackInfo[] packs;
    public final PackInfo recentPack;

    public PackPagerAdapter(PackInfo[] packInfos, PackInfo recentPackInfo) {
      packs = packInfos;
      recentPack = recentPackInfo;
    }

    /**
     * Removes the page only if its cached view is still alive; the cache entry is kept so the page
     * can be reused on return.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      View view = pageViews.get(position) == null ? null : pageViews.get(position).get();
      if (view != null) {
        container.removeView(view);
      }
    }

    @Override public int getCount() {
      // One extra page for the recent pack: 5 packs give 6 pages, and a null array gives none.
      return packs == null ? 0: packs.length + 1;
    }

    @Override public boolean isViewFromObject(View view, Object o) {
      return view == o;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      // A cached view is reused with its holder; otherwise a page is inflated, bound to its pack
      // and cached by position.
      View view = pageViews.get(position) == null ? null : pageViews.get(position).get();
      if (view == null) {
        PackItemHolder holder;
        view = View.inflate(getContext(), R.layout.k0, null);
        if (position == 0) {
          holder = new PackItemHolder(view, recentPack);
        } else {
          holder = new PackItemHolder(view, packs[position - 1]);
        }

        pageViews.put(position, new WeakReference<>(view));
        view.setTag(holder);
      }

      // A view may have only one parent, so a reused view is detached before addView, which would
      // throw otherwise.
      if (view.getParent() != null) {
        ((ViewGroup) view.getParent()).removeView(view);
      }
      container.addView(view);

      return view;
    }

    public PackInfo getPack(int position) {
      if (position == 0) {
        return recentPack;
      }
      return packs[position - 1];
    }

    public class PackItemHolder {
      public final PackInfo pack;
      public TextView nameView;
      public TextView priceView;
      public RecyclerView stickerList;

      public PackItemHolder(View view, PackInfo packInfo) {
        nameView = ButterKnife.findById(view, R.id.j3);
        priceView = ButterKnife.findById(view, R.id.i3);
        // In restore mode the header shows the pack name and price, so the page's own views are
        // hidden.
        if (restoreSelection) {
          nameView.setVisibility(GONE);
          priceView.setVisibility(GONE);
        }
        stickerList = ButterKnife.findById(view, R.id.k5);
        pack = packInfo;
        nameView.setText(packInfo.getName());
        bindPrice(packInfo);

        setupStickerList();
      }

      /**
       * The recent page gets blank price text; an enabled pack shows one of two strings by whether
       * it is free; a disabled ALC pack shows its price text, else a formatted string of type and
       * price, highlighted; a disabled PREMIUM pack shows highlighted price text or a fixed
       * string; other disabled types keep the text unchanged, and every disabled pack gets a click
       * listener that opens the gating dialog.
       */
      public final void bindPrice(PackInfo packInfo) {
        if (packInfo instanceof RecentUsePackInfo) {
          priceView.setText("");
          return;
        }

        if (packInfo.isEnable()) {
          if (packInfo.getPurchaseType() == PackInfo.StickerPackPurchaseType.FREE) {
            priceView.setText(R.string.h1);
          } else {
            priceView.setText(R.string.k1);
          }
        } else {
          String priceText;
          if (packInfo.getPurchaseType() == PackInfo.StickerPackPurchaseType.ALC) {
            priceText = getResources().getString(R.string.j1,
                packInfo.getPurchaseType().toString(), packInfo.getPrice());
            if (packInfo.getPriceText() != null) {
              priceText = packInfo.getPriceText();
            }
            priceText = highlightPrice(priceText);
            priceView.setText(Html.fromHtml(priceText));
          } else if (packInfo.getPurchaseType() == PackInfo.StickerPackPurchaseType.PREMIUM) {
            if (packInfo.getPriceText() != null) {
              priceText = highlightPrice(packInfo.getPriceText());
              priceView.setText(Html.fromHtml(priceText));
            } else {
              priceView.setText(R.string.n1);
            }
          }

          priceView.setOnClickListener(new PurchasListenr(packInfo));
        }
      }

      /**
       * Lays stickers out in a four-column vertical grid; the recent page's adapter is also stored
       * in stickerAdapter, so each new recent page replaces the earlier reference.
       */
      public final void setupStickerList() {
        GridLayoutManager llm = new GridLayoutManager(getContext(), 4,
            GridLayoutManager.VERTICAL, false);
        stickerList.setLayoutManager(llm);
        if (pack instanceof RecentUsePackInfo) {
          stickerAdapter = new StickPickerAdapter(pack.getStickerInfos());
          stickerList.setAdapter(stickerAdapter);
        } else {
          stickerList.setAdapter(new StickPickerAdapter(pack.getStickerInfos()));
        }
      }
    }
  }

  public class StickPickerAdapter extends RecyclerView.Adapter<StickerViewHolder> {
    public StickerInfo[] stickers;

    public StickPickerAdapter(StickerInfo[] stickerInfos) {
      super();
      stickers = stickerInfos;
    }

    @Override public void onBindViewHolder(StickerViewHolder holder, int position) {
      // getItemCount already returns 0 for a null array, so this check only guards binding.
      if (stickers != null && stickers.length != 0) {
        holder.bind(stickers[position]);
      }
    }

    @Override public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = View.inflate(getContext(), R.layout.R0, null);
      return new StickerViewHolder(v);
    }
    
    /**
     * Replaces the whole array and redraws every item.
     */
    public void setStickers(StickerInfo[] stickerInfos) {
      stickers = null;
      stickers = stickerInfos;
      notifyDataSetChanged();
    }

    @Override public int getItemCount() {
      return stickers == null ? 0 : stickers.length;
    }
  }

  /**
   * Null until a recent page has been built; onStickerClicked uses it to refresh the recent grid.
   */
  public StickPickerAdapter stickerAdapter;

  public class StickerViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView stickerImage;


    public StickerViewHolder(View view) {
      super(view);
      stickerImage = ButterKnife.findById(view, R.id.e5);
    }

    public void bind(final StickerInfo stickerInfo) {
      loadIcon(stickerInfo);
      // The listener is set again on each bind, so it always captures the sticker now shown by
      // this item.
      itemView.setOnClickListener(v -> onStickerClicked(stickerInfo, v));
    }

    private void onStickerClicked(StickerInfo stickerInfo, View imageView) {
      // Looks the pack up by the sticker's pack id at tap time, so the pack's current enabled
      // state decides between selection and gating.
      mPackManager.getPack(stickerInfo.getPackId())
          .compose(RXUtils.applySchedulers())
          .subscribe(new Action1<PackInfo>() {
            @Override
            public void call(PackInfo packInfo) {
              if (packInfo != null && packInfo.isEnable()) {
                // Keeps only one sticker view selected at a time.
                if (selectedTabView != null && selectedTabView != imageView) {
                  selectedTabView.setSelected(false);
                }

                imageView.setSelected(true);
                selectedTabView = imageView;

                if (callback != null) {
                  callback.onStickerSelected(stickerInfo);
                }

                if (stickerWrapperView != null) {
                  stickerWrapperView.setSticker(stickerInfo);
                }

                // Outside the recent page, the tap is recorded as recent and the recent grid is
                // refreshed with the returned stickers; taps on page 0 leave the recent list
                // unchanged.
                if (currentPosition != 0) {
                  mPackManager.addRecentSticker(stickerInfo)
                      .compose(RXUtils.applySchedulers())
                      .subscribe(new Action1<RecentUsePackInfo>() {
                        @Override
                        public void call(RecentUsePackInfo recentUsePackInfo) {
                          stickerAdapter.setStickers(recentUsePackInfo.getStickerInfos());
                        }
                      }, StickerViewHolder::logError);
                }

                selectedSticker = stickerInfo;
                // The purchase button is enabled only in restore mode, once a sticker is selected.
                if (restoreSelection && !purchaseButton.isEnabled()) {
                  purchaseButton.setEnabled(true);
                }

                refreshHeader();

                Blaster.logEvent("button_click_sticker_in_kb",
                    "pack_id", stickerInfo.getPackId(),
                    "sticker_id", stickerInfo.getId(), "source", source);
              } else {
                // A disabled pack opens the gating dialog; for a missing pack openGatingDialog
                // returns without showing it.
                openGatingDialog(stickerInfo, packInfo);
              }
            }
          },
              StickerViewHolder::logError);
    }

    public static void logError(Throwable e) {

    }

    /**
     * Decodes the icon resized to 60 by 46 dp in pixels, reuses the previous controller so the
     * view can recycle it, and sets a new hierarchy with a progress bar and fit-center scaling on
     * each bind.
     */
    public final void loadIcon(StickerInfo stickerInfo) {
      ImageRequest request = ImageRequestBuilder
          .newBuilderWithSource(Uri.parse(stickerInfo.getIcon()))
          .setResizeOptions(new ResizeOptions(resourceUtil.dpToPx(60), resourceUtil.dpToPx(46)))
          .build();
      PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
          .setImageRequest(request)
          .setOldController(stickerImage.getController());
      BaseControllerListener listener = new BaseControllerListener<>();
      AbstractDraweeController controller = builder.setControllerListener(listener).build();

      GenericDraweeHierarchyBuilder builder1 = new GenericDraweeHierarchyBuilder(getResources());
      GenericDraweeHierarchy hierarchy = builder1.setProgressBarImage(new ProgressBarDrawable())
          .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
          .build();

      stickerImage.setHierarchy(hierarchy);
      stickerImage.setController(controller);
    }
  }

  /**
   * A price click opens the gating dialog for the pack with no sticker id.
   */
  public class PurchasListenr implements OnClickListener {
    public PackInfo pack;

    public PurchasListenr(PackInfo pack) {
      this.pack = pack;
    }

    @Override public void onClick(View v) {
      openGatingDialog(null, pack);
    }
  }
}
