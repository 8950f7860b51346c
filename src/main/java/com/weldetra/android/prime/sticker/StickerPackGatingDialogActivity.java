/*
 * Shows a dialog-style screen that explains why a sticker pack is locked and offers two ways to
 * unlock it: buying the pack on its own or going premium. The caller builds the launch intent with
 * pack, sticker and logging-source extras, and onCreate reads them back. onCreate then wires the
 * premium button and asks the pack manager for the pack. The loaded pack fills the banner and
 * texts and, for ALC packs, a buy button. Each button starts an activity under its own request
 * code, and a successful result from either schedules an immediate pack refresh and closes the
 * screen.
 */
package com.weldetra.android.prime.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.ui.widget.OnSingleClickListener;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;
import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjection;

import rx.functions.Action1;

import timber.log.Timber;

public class StickerPackGatingDialogActivity extends Activity {

  /**
   * Set by the members injector during AndroidInjection.inject in onCreate, so it is null before
   * that call.
   */
  public PackManager packManager;
  /**
   * Read from the launching intent's extras in onCreate, and onCreate requires packId to be
   * non-null.
   */
  public String packId;
  public String stickerId;
  /**
   * Sent with every logged event and passed on to the purchase intent.
   */
  public String loggingSource;

  /**
   * Static accessors that the anonymous click listeners use to read the current extras.
   */
  public static String getPackId(StickerPackGatingDialogActivity activity) {
    return activity.packId;
  }

  public static String getStickerId(StickerPackGatingDialogActivity activity) {
    return activity.stickerId;
  }

  public static String getLoggingSource(StickerPackGatingDialogActivity activity) {
    return activity.loggingSource;
  }

  public static void bindPackInfo(final StickerPackGatingDialogActivity context,
      final PackInfo info) {
    context.renderPackInfo(info);
  }

  /**
   * The extra keys must match the ones onCreate reads, and the no-animation flag suppresses the
   * transition when the dialog opens.
   */
  public static Intent createIntent(Context context, String packId,
      String stickerId, String loggingSource) {
    Intent intent = new Intent(context, StickerPackGatingDialogActivity.class);
    intent.putExtra("pack_id", packId);
    intent.putExtra("sticker_id", stickerId);
    intent.putExtra("logging_source", loggingSource);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    return intent;
  }

  /**
   * Needs the views to be inflated already, so it only works after setContentView in onCreate.
   */
  public final void renderPackInfo(final PackInfo info) {
    ImageView bannerImage = ButterKnife.findById(this, R.id.i5);
    TextView title = ButterKnife.findById(this, R.id.j5);
    TextView tip = ButterKnife.findById(this, R.id.g5);
    TextView purchaseButton = ButterKnife.findById(this, R.id.i0);
    TextView name = ButterKnife.findById(this, R.id.h5);

    Picasso.with(this)
        .load(info.getBanner())
        .into(bannerImage);

    String titleText = info.getPackGatingTitle();
    String tipText = info.getPackGatingDesc();
    // The texts may hold a literal backslash followed by n, so "Line one\\nLine two" is shown on
    // two lines, and a null text becomes empty.
    title.setText(titleText == null ? "" : titleText.replace("\\n", "\n"));
    tip.setText(tipText == null ? "" : tipText.replace("\\n", "\n"));
    name.setText(info.getName());

    // Only ALC packs get the buy button, labelled with the price. For any other purchase type the
    // button is hidden and never gets a listener.
    if (PackInfo.StickerPackPurchaseType.ALC == info.getPurchaseType()) {
      purchaseButton.setVisibility(View.VISIBLE);
      purchaseButton.setText(getString(R.string.i1, info.getPrice()));
      purchaseButton.setOnClickListener(new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
          Intent intent =
              Swerve.createPurchaseIntent(StickerPackGatingDialogActivity.this, info.getProductId(),
                  info.getAlcGlowId(), getLoggingSource(StickerPackGatingDialogActivity.this));
          // Request code 709 marks the pack purchase for onActivityResult.
          StickerPackGatingDialogActivity.this
              .startActivityForResult(intent, 709);
          Blaster.logEvent("button_click_sticker_gating_dlg_buy_alc",
              "pack_id", getPackId(StickerPackGatingDialogActivity.this),
              "sticker_id", getStickerId(StickerPackGatingDialogActivity.this),
              "source", getLoggingSource(StickerPackGatingDialogActivity.this));
        }
      });
    } else {
      purchaseButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Ignores results from any request other than the two started by this screen.
    if (!(requestCode == 709
        || requestCode == 710)) {
      return;
    }
    // A cancelled or failed result leaves the dialog open so the user can try the other option. On
    // success the packs are refreshed with no delay and the dialog closes.
    if (resultCode == RESULT_OK) {
      packManager.scheduleRefresh(0L);
      finish();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so that packManager is set before anything uses it.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    packId = intent.getStringExtra("pack_id");
    stickerId = intent.getStringExtra("sticker_id");
    loggingSource = intent.getStringExtra("logging_source");
    setContentView(R.layout.S0);
    TextView upgradeButton = ButterKnife.findById(this, R.id.j0);
    upgradeButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        Intent intent = NativeNavigatorUtil.createPremiumHashtagIntent(StickerPackGatingDialogActivity.this,
            Constants.FeatureTag.STICKER.getTag(), "stickerPack Purchase");
        // Request code 710 marks the premium upgrade for onActivityResult.
        startActivityForResult(intent, 710);
        Blaster.logEvent("button_click_sticker_gating_dlg_go_premium",
            "pack_id", getPackId(StickerPackGatingDialogActivity.this),
            "sticker_id", getStickerId(StickerPackGatingDialogActivity.this),
            "source", getLoggingSource(StickerPackGatingDialogActivity.this));
      }
    });

    // Throws if the intent carried no pack_id, before any load starts.
    Preconditions.checkNotNull(packId);

    packManager.getPack(packId).compose(RXUtils.applySchedulers())
        .subscribe(new Action1<PackInfo>() {
          @Override
          public void call(PackInfo packInfo) {
            // A null pack leaves nothing to show, so the missing id is logged and the dialog
            // closes.
            if (packInfo == null) {
              Timber.e("StickerPackGatingDialogActivity "
                  + "Cannot get packInfo from packId %s by queryPackInfo()", packId);
              finish();
            } else {
              bindPackInfo(StickerPackGatingDialogActivity.this, packInfo);
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Load errors go to handleError, which does nothing, so the dialog stays open with its
            // layout unfilled.
            handleError(throwable);
          }
        });
  }

  @Override public void onResume() {
    super.onResume();
    // Logged on every resume, including the return from the purchase or premium screen.
    Blaster.logEvent("page_impression_sticker_gating_dlg",
        "pack_id", packId,
        "sticker_id", stickerId,
        "source", loggingSource);
  }

  public static void handleError(Throwable throwable) {
    // Loading errors are ignored.
  }
}
