/*
 * Base class for a card that promotes one companion app on the journey page. Its constructor reads
 * a title, icon and background from XML attributes. It then inflates a shared card layout, binds
 * those values and inflates the subclass's content layout into that card. Last, it lets the
 * subclass look up its own views. Subclasses supply the content layout and the app's name and
 * package id. The action button opens the app when it is installed and otherwise sends the user to
 * the store listing. setIsCurrentApp then marks the card of the app that is running.
 */
package com.weldetra.android.prima.journeypage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.weldetra.android.prima.PrimaIntentUtils;
import com.weldetra.android.prima.R;
import com.weldetra.log.Blaster;
import com.google.common.base.Preconditions;

public abstract class BaseJourneyCard extends CardView {

  public TextView titleView;
  public ImageView iconView;
  public View backgroundView;
  public Button actionButton;
  public View currentAppView;

  public BaseJourneyCard(Context context, AttributeSet attrs) {
    // Cards declared in XML get the default journey card style as their third constructor
    // argument.
    this(context, attrs, R.style.JourneyCardDefault);
  }

  public BaseJourneyCard(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    String title;
    int iconRes;
    int backgroundRes;

    TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.JourneyCard,
        0, 0);

    try {
      title = array.getText(R.styleable.JourneyCard_title).toString();
      iconRes = array.getResourceId(R.styleable.JourneyCard_icon, -1);
      backgroundRes = array.getResourceId(R.styleable.JourneyCard_background, -1);
    } finally {
      array.recycle();
    }

    // The order matters: bindContent writes to views found by inflateBaseViews, and the content
    // container only exists once card_journey is inflated. Every abstract method runs here, inside
    // the super constructor, before any subclass constructor body or field initializer runs, so
    // overrides must not rely on subclass state.
    inflateBaseViews();
    bindContent(title, iconRes, backgroundRes);
    inflateContentView();

    initSubViews();
  }

  public abstract int getContentViewResId();

  public abstract void initSubViews();

  public abstract String getAppName();

  public abstract String getAppPackageId();

  public final void inflateBaseViews() {
    FrameLayout.inflate(getContext(), R.layout.card_journey, this);

    titleView = (TextView) findViewById(R.id.title);
    iconView = (ImageView) findViewById(R.id.icon);
    backgroundView = findViewById(R.id.background);
    currentAppView = findViewById(R.id.view_current_app);
    actionButton = (Button) findViewById(R.id.button_action);
  }

  public final void inflateContentView() {
    ViewGroup contentContainer = (ViewGroup) findViewById(R.id.layout_content_container);
    FrameLayout.inflate(getContext(), getContentViewResId(), contentContainer);
  }

  public final void bindContent(String title, int iconRes,
                           int backgroundRes) {
    titleView.setText(title == null ? "" : title);
    // -1 is the fallback passed to getResourceId, so a missing attribute leaves the layout's
    // default image or background in place.
    if (iconRes != -1) {
      iconView.setImageResource(iconRes);
    }
    if (backgroundRes != -1) {
      backgroundView.setBackgroundResource(backgroundRes);
    }

    // A subclass that returns a null package id fails here with a NullPointerException before any
    // click listener is set.
    Preconditions.checkNotNull(
        getAppPackageId());

    // The installed check runs only once, at construction. If the app is installed or removed
    // later, the button keeps its old label and action until the card is built again.
    if (PrimaIntentUtils.isPackageInstalled(getContext(), getAppPackageId())) {
      actionButton.setText(R.string.button_open);
      actionButton.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          Blaster.logEvent("button_click_journey_open", "app_name", getAppName());
          PrimaIntentUtils.launchApp(getContext(), getAppPackageId());
        }
      });
    } else {
      actionButton.setText(R.string.button_download);
      actionButton.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          Blaster.logEvent("button_click_journey_download", "app_name", getAppName());
          PrimaIntentUtils.openPlayStore(getContext(), getAppPackageId());
        }
      });
    }
  }

  /**
   * For the running app the card swaps its action button and icon for the current-app marker, and
   * the other cards show the reverse.
   */
  public void setIsCurrentApp(boolean isCurrentApp) {
    actionButton.setVisibility(isCurrentApp ? GONE : VISIBLE);
    iconView.setVisibility(isCurrentApp ? GONE : VISIBLE);
    currentAppView.setVisibility(isCurrentApp ? VISIBLE : GONE);
  }
}
