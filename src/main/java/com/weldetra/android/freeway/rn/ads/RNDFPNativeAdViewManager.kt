/*
 * Exposes the Google Mobile Ads NativeAdView to React Native as a view group, so JavaScript can
 * lay out an ad's parts as ordinary child views. Each prop carries the numeric id of one child,
 * and bindAdView looks that child up inside the ad view and hands it to the matching NativeAdView
 * slot setter. The ad view starts empty and the props fill it in. A slot binds only if its child
 * is already in the ad view's hierarchy when the prop is applied.
 */
package com.weldetra.android.freeway.rn.ads

import android.view.View
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import timber.log.Timber

@Suppress("unused")
class RNDFPNativeAdViewManager : ViewGroupManager<NativeAdView>() {

  companion object {
    /**
     * React Native matches components by this name, so the JavaScript side must request exactly
     * this string.
     */
    private const val RN_CLS_NAME = "RNGADUnifiedNativeAdView"

    /**
     * Each prop key must equal the JavaScript prop name, because the ReactProp annotation routes
     * values by name.
     */
    private const val PROP_IMAGE_VIEW_TAG = "imageViewTag"

    private const val PROP_HEADLINE_VIEW_TAG = "headlineViewTag"

    private const val PROP_BODY_VIEW_TAG = "bodyViewTag"

    private const val PROP_ICON_VIEW_TAG = "iconViewTag"

    private const val PROP_CALL_TO_ACTION_VIEW_TAG = "callToActionViewTag"

    private const val PROP_ADVERTISER_VIEW_TAG = "advertiserViewTag"

    private const val PROP_STORE_VIEW_TAG = "storeViewTag"

    private const val PROP_PRICE_VIEW_TAG = "priceViewTag"

    private const val PROP_MEDIA_VIEW_TAG = "mediaViewTag"

    private const val PROP_AD_CHOICES_VIEW_TAG = "adChoicesViewTag"

    private const val PROP_CLICK_CONFIRMING_VIEW_TAG = "clickConfirmingViewTag"

    private const val PROP_START_RATING_VIEW_TAG = "starRatingViewTag"
  }

  /**
   * Shared by every prop setter: viewId is resolved to a descendant of view, and that descendant
   * is passed to the setter for one ad slot. T only selects the type the setter expects, e.g.
   * MediaView for the media slot.
   */
  private fun <T : View> bindAdView(
      view: NativeAdView,
      viewId: Int?,
      setterName: (T) -> Unit) {

    // With no id there is nothing to look up, so the call returns without logging.
    viewId ?: return

    // The lookup covers the ad view and its descendants, so the child must already be mounted
    // under this NativeAdView.
    val subView = view.findViewById<View>(viewId)
    if (subView != null) {
      @Suppress("UNCHECKED_CAST")
      setterName.invoke(subView as T)
      Timber.v("bindAdView done, viewId: $viewId, setterName: $setterName")
    } else {
      // The slot stays unbound and nothing retries, so a later mount of the child needs the prop
      // to be sent again.
      Timber.w("bindAdView failed, viewId: $viewId, setterName: $setterName")
    }
  }

  @ReactProp(name = PROP_IMAGE_VIEW_TAG)
  fun setPropImageViewTag(adView: NativeAdView, viewId: Int) {
    bindAdView<View>(adView, viewId, adView::setImageView)
  }

  @ReactProp(name = PROP_HEADLINE_VIEW_TAG)
  fun setPropHeadlineViewTag(adView: NativeAdView, viewId: Int) {
    bindAdView<View>(adView, viewId, adView::setHeadlineView)
  }

  @ReactProp(name = PROP_BODY_VIEW_TAG)
  fun setPropBodyViewTag(adView: NativeAdView, viewId: Int) {
    bindAdView<View>(adView, viewId, adView::setBodyView)
  }

  @ReactProp(name = PROP_ICON_VIEW_TAG)
  fun setPropIconViewTag(adView: NativeAdView, viewId: Int) {
    bindAdView<View>(adView, viewId, adView::setIconView)
  }

  @ReactProp(name = PROP_CALL_TO_ACTION_VIEW_TAG)
  fun setPropCallToActionViewTag(adView: NativeAdView, viewId: Int) {
    bindAdView<View>(adView, viewId, adView::setCallToActionView)
  }

  @ReactProp(name = PROP_ADVERTISER_VIEW_TAG)
  fun setPropAdvertiserViewTag(adView: NativeAdView, viewId: Int) {
    bindAdView<View>(adView, viewId, adView::setAdvertiserView)
  }

  @ReactProp(name = PROP_STORE_VIEW_TAG)
  fun setPropStoreViewTag(adView: NativeAdView, viewId: Int) {
    bindAdView<View>(adView, viewId, adView::setStoreView)
  }

  @ReactProp(name = PROP_PRICE_VIEW_TAG)
  fun setPropPriceViewTag(adView: NativeAdView, viewId: Int) {
    bindAdView<View>(adView, viewId, adView::setPriceView)
  }

  @ReactProp(name = PROP_MEDIA_VIEW_TAG)
  fun setPropMediaViewTag(adView: NativeAdView, viewId: Int) {
    // The media slot's setter takes a MediaView, so T is narrowed to MediaView here.
    bindAdView<MediaView>(adView, viewId, adView::setMediaView)
  }

  @ReactProp(name = PROP_AD_CHOICES_VIEW_TAG)
  fun setPropAdChoicesViewTag(adView: NativeAdView, viewId: Int) {
    bindAdView<AdChoicesView>(adView, viewId, adView::setAdChoicesView)
  }

  @ReactProp(name = PROP_CLICK_CONFIRMING_VIEW_TAG)
  fun setPropClickConfirmingViewTag(adView: NativeAdView, viewId: Int) {
    bindAdView<View>(adView, viewId, adView::setClickConfirmingView)
  }

  @ReactProp(name = PROP_START_RATING_VIEW_TAG)
  fun setPropStartRatingViewTag(adView: NativeAdView, viewId: Int) {
    bindAdView<View>(adView, viewId, adView::setStarRatingView)
  }

  /**
   * The ad view is returned with no children and no slots bound; the props bind them later.
   */
  override fun createViewInstance(reactContext: ThemedReactContext): NativeAdView {
    return NativeAdView(reactContext)
  }

  override fun getName(): String {
    return RN_CLS_NAME
  }
}
