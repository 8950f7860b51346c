/*
 * Requests a promotional banner from the user API as soon as the view is built. On success it
 * fills the inflated layout with the banner's title, image, background and optional call-to-action
 * button. The button and the banner background share one click listener that logs an event and
 * opens the banner's call-to-action link. The logging event and the optional category come from
 * the two setters and are read only at click time.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.link.LinkMatcher;
import com.weldetra.android.eve.model.gems.GemStoreBanner;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.android.trion.utils.FrescoUtil;
import com.weldetra.android.trion.utils.RXUtils;

public class GemStoreBannerView extends FrameLayout {

  PremiumUtil premiumUtil;
  UserApi userApi;
  AccountManager accountManager;

  private Context context;
  private String loggingEvent;
  /**
   * 0 means no category; only values above 0 add a category_id parameter to the click event.
   */
  private long categoryId = 0;

  public GemStoreBannerView(Context context) {
    this(context, null);
  }

  public GemStoreBannerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GemStoreBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    // Injection must happen before initView, because the request there uses userApi and
    // accountManager.
    LexieApplication.getComponent(context).inject(this);
    initView();
  }

  private void initView() {
    final View view = LayoutInflater.from(context).inflate(R.layout.view_gemstore_banner, this);
    final SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.image);
    final Button button = (Button) view.findViewById(R.id.btn_cta);
    // The request is sent from the constructor with the current auth token. Failures go to
    // WebFailAction with this view's context.
    userApi.getGemStoreBanner(accountManager.getAuthToken())
        .compose(RXUtils.applySchedulers())
        .subscribe(new WebSuccessAction<JsonDataResponse<GemStoreBanner>>() {
          @Override public void onSuccess(JsonDataResponse<GemStoreBanner> response) {
            final GemStoreBanner data = response.getData();

            TextView text = (TextView) view.findViewById(R.id.tv_title);
            text.setText(data.getTitle());

            // The button's visibility follows isBtnVisible, but the background stays clickable
            // either way.
            button.setVisibility(data.isBtnVisible() ? View.VISIBLE : View.GONE);
            FrescoUtil.loadUrl(image, data.getImage());
            view.findViewById(R.id.banner_background).setBackgroundResource(R.drawable.gem_store_banner_background);
            ((Button) view.findViewById(R.id.btn_cta)).setText(data.getBtnText());

            OnViewClickListener listener = new OnViewClickListener() {
              @Override public void onViewClick(View v) {
                // The link is parsed at click time from the banner data that was loaded.
                Uri link = Uri.parse(data.getCallToAction());
                // When LinkMatcher returns 223, the fixed invite event is logged instead of
                // loggingEvent. Otherwise loggingEvent is logged only when it is non-empty; with
                // categoryId 5, for example, it is logged with category_id "5".
                if (LinkMatcher.matchCode(link) == 223) {
                  Blaster.logEvent("button_click_gem_store_invite");
                } else {
                  if (!TextUtils.isEmpty(loggingEvent)) {
                    if (categoryId > 0) {
                      Blaster.logEvent(loggingEvent,
                          LoggingUtil.buildParams("category_id", Long.toString(categoryId)));
                    } else {
                      Blaster.logEvent(loggingEvent);
                    }

                  }
                }
                // The link is opened in every case, even when no event was logged.
                context.startActivity(LinkDispatcher.createLinkIntent(context, link, true, -1L, -1));
              }
            };
            button.setOnClickListener(listener);
            view.findViewById(R.id.banner_background).setOnClickListener(listener);
          }
        }, new WebFailAction(context, true));
  }

  /**
   * Can be called after construction, because loggingEvent is read only when the banner is
   * clicked.
   */
  public void setLoggingEvent(String loggingEvent) {
    this.loggingEvent = loggingEvent;
  }

  public void setLoggingEventAndCategory(String loggingEvent, long categoryId) {
    this.loggingEvent = loggingEvent;
    this.categoryId = categoryId;
  }
}
