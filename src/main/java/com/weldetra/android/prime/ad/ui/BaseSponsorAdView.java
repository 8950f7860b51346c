/*
 * Subclasses supply the layout and choose which image URL to show; the constructor inflates that
 * layout through createContentView and looks up the shared body and image views. loadAd cancels
 * any earlier request, fetches on the io scheduler and delivers the result to bindAd on the main
 * thread, treating an error like an empty answer. bindAd stores the ad and placement, starts the
 * image load and reports through the Callback whether anything is shown. Detaching from the window
 * cancels the pending request.
 */
package com.weldetra.android.prime.ad.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.ad.AdManager;
import com.weldetra.android.prime.ad.AdPrefs;
import com.weldetra.android.prime.ad.bean.SponsorAd;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.weldetra.android.trion.di.Injection;
import com.weldetra.android.trion.utils.ImageHelper;
import com.squareup.pollexor.Thumbor;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base for sponsored ad views: loads the placement's ad through the AdManager and binds it, or
 * hides itself when the server has none. The fields below are set by member injection, which runs
 * on the first load.
 */
public abstract class BaseSponsorAdView extends BaseAdView {

  public AdPrefs adPrefs;
  public CommunityLinkDispatcher.PushLinkDispatcherFactory pushLinkDispatcherFactory;
  public AdManager adManager;
  public Thumbor thumbor;

  /**
   * Holds the request in flight, so a new loadAd or a detach can unsubscribe it and a stale
   * response cannot bind after a newer one.
   */
  public Subscription subscription;

  protected final Context context;
  protected final TextView bodyView;
  protected final ImageView imageView;
  protected SponsorAd ad;
  protected String placementId;

  /** Opens the bound ad's link. */
  protected final View.OnClickListener clickListener = v -> {
    if (ad != null && !TextUtils.isEmpty(ad.getAndroidLink())) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getAndroidLink()));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      getContext().startActivity(intent);
    }
  };

  public BaseSponsorAdView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    // createContentView is called from this constructor, before subclass field initialisers run,
    // so implementations may rely only on state set here, such as context.
    View content = createContentView();
    bodyView = content.findViewById(R.id.ad_body);
    imageView = content.findViewById(R.id.ad_image);
  }

  protected abstract View createContentView();

  protected abstract String getImageUrl(SponsorAd ad);

  @Override public void loadAd(String placementId, final AdVisibilityListener listener) {
    if (adManager == null) {
      Injection.Companion.inject(context, this);
    }
    if (subscription != null) subscription.unsubscribe();
    // Success and error both go through bindAd, with listener::onVisibilityChanged adapted to
    // Callback. A null response or a failed request binds null, which reports not shown.
    subscription = adManager.getSponsorAd(placementId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> bindAd(response == null ? null : response.getAd(), placementId,
                listener::onVisibilityChanged),
            error -> bindAd(null, placementId, listener::onVisibilityChanged));
  }

  /**
   * Binds the ad of the placement named by tag; a null ad hides the view.
   */
  protected void bindAd(SponsorAd ad, String tag, Callback callback) {
    this.ad = ad;
    this.placementId = tag;
    if (ad != null) {
      ImageHelper.loadImageUrl(context, getImageUrl(ad), null, imageView);
    }
    callback.onAdBound(ad != null);
  }

  @Override public void onDetachedFromWindow() {
    if (subscription != null) subscription.unsubscribe();
    super.onDetachedFromWindow();
  }

  public interface Callback {
    void onAdBound(boolean shown);
  }
}
