/*
 * Hosts one sticker slot: an icon loaded through Fresco, a title, a handle and an optional
 * purchase tip. It reports taps to two optional callbacks and a pluggable handle strategy. The
 * constructor inflates the children and routes a tap on the handle to the wrapper callback and the
 * strategy, and a tap anywhere else to both callbacks. bindSticker loads the image and swaps the
 * title for the icon, setSticker adds selection notices on top, and reset and removeSticker undo
 * them. The purchase tip appears only when the layout attribute enables it and the given pack is
 * locked behind ALC or PREMIUM.
 */
package com.weldetra.android.prime.sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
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
import com.google.common.base.Preconditions;

/**
 * <p>Sticker logic wrapper.</p>
 */
public class StickerWrapperView extends RelativeLayout {
  public TextView purchaseTipView;
  /**
   * Read once from the styled attribute in the constructor. It is false unless the layout sets it,
   * and no setter changes it.
   */
  public boolean showPurchaseTip = false;
  public TextView titleView;
  public SimpleDraweeView iconView;
  public View handle;
  public View anchor;
  /**
   * The bound sticker, or null when the view is empty. The click listener uses it to choose
   * between onClick and onEmptyAreaClick.
   */
  public StickerInfo sticker;
  /**
   * Optional, and every use checks for null.
   */
  public StickerWarpperCallback callback;
  public StickerCallback stickerCallback;
  /**
   * Optional, and notified on handle taps, selection, deselection and detach.
   */
  public AbsStickerHandleStrategy handleStrategy;

  public StickerWrapperView(Context context) {
    this(context, null);
  }

  public StickerWrapperView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Static accessors for the callback and strategy fields.
   */
  public static StickerWarpperCallback getCallback(StickerWrapperView view) {
    return view.callback;
  }

  public static AbsStickerHandleStrategy getHandleStrategy(StickerWrapperView view) {
    return view.handleStrategy;
  }

  public StickerWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setBackgroundResource(R.drawable.i);

    final TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.i);

    showPurchaseTip = typedArray.getBoolean(R.styleable.i_j, false);

    // Recycled right after the one attribute is read, because a TypedArray must not be used after
    // recycle.
    typedArray.recycle();

    // Attaching the inflated children to this view is what lets the findById calls below find
    // them.
    LayoutInflater.from(context).inflate(R.layout.Q0, this, true);
    titleView = ButterKnife.findById(this, R.id.c5);
    iconView = ButterKnife.findById(this, R.id.e5);
    handle = ButterKnife.findById(this, R.id.f5);
    anchor = ButterKnife.findById(this, R.id.z);
    purchaseTipView = ButterKnife.findById(this, R.id.l5);
    handle.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The wrapper callback hears the tap before the strategy acts.
        if (callback != null) {
          callback.onHandleClick();
        }
        if (handleStrategy != null) {
          handleStrategy.performAction();
        }
      }
    });

    this.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (callback != null) {
          // Called even when no sticker is bound, so this callback can receive null.
          callback.onStickerClick(sticker);
        }
        if (stickerCallback != null) {
          // A fresh or reset view has no sticker, so the tap goes to onEmptyAreaClick.
          if (sticker != null) {
            stickerCallback.onClick(sticker);
          } else {
            stickerCallback.onEmptyAreaClick();
          }
        }
      }
    });
  }

  public final void showIcon() {
    iconView.setVisibility(View.VISIBLE);
    // INVISIBLE rather than GONE, so the title keeps its space in the layout.
    titleView.setVisibility(View.INVISIBLE);
  }

  public void setHandleStrategy(AbsStickerHandleStrategy handleStrategy) {
    this.handleStrategy = handleStrategy;
  }

  /** Shows the sticker, selects it for the handle strategy and tells the screen's callback. */
  public void setSticker(StickerInfo stickerInfo) {
    // bindSticker throws on null, so a null sticker never reaches the selection notices.
    bindSticker(stickerInfo);
    if (handleStrategy != null) {
      handleStrategy.onSelected();
    }
    if (stickerCallback != null) {
      stickerCallback.onStickerSelected();
    }
  }

  /** Clears the sticker (a recycled row shows none). */
  public void reset() {
    sticker = null;
    // Clearing the controller drops the shown image, while the icon and title visibility stay as
    // they were.
    iconView.setController(null);
    purchaseTipView.setVisibility(GONE);
    if (handleStrategy != null) {
      handleStrategy.onDeselected();
    }
  }

  /** The user removed the sticker. */
  public void removeSticker() {
    reset();
    if (stickerCallback != null) {
      // Deselected is sent before deleted, whereas reset on its own notifies only the strategy.
      stickerCallback.onStickerDeselected();
      stickerCallback.onStickerDeleted();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Lets the strategy react when the view leaves the window.
    if (handleStrategy != null) {
      handleStrategy.onDetach();
    }
  }

  public void bindSticker(StickerInfo stickerInfo) {
    Preconditions.checkNotNull(stickerInfo);
    this.sticker = stickerInfo;

    // Clears the previous controller before the new one is built.
    iconView.setController(null);

    // The main image is decoded at a square size taken from a dimension resource.
    int imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.e);
    ResizeOptions resizeOptions = new ResizeOptions(imageSize, imageSize);
    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(stickerInfo.getIcon()))
        .setResizeOptions(resizeOptions)
        .build();

    ImageRequest thumbRequest = null;
    String thumbnailIcon = stickerInfo.getThumbnail_icon();
    // A thumbnail is requested only when its string is non-empty. It is decoded at 100 by 100
    // pixels and shown as the low-resolution image until the main one arrives.
    if (!(thumbnailIcon == null || thumbnailIcon.length() == 0)) {
      Uri thumbnailUri = Uri.parse(stickerInfo.getThumbnail_icon());
      if (thumbnailUri != null) {
        thumbRequest = ImageRequestBuilder.newBuilderWithSource(thumbnailUri)
            .setResizeOptions(new ResizeOptions(100, 100))
            .build();
      }
    }

    ImageRequest.fromUri(stickerInfo.getThumbnail_icon());
    PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
        .setLowResImageRequest(thumbRequest)
        .setImageRequest(request)
        .setOldController(iconView.getController());
    AbstractDraweeController controller = builder.build();

    // A new hierarchy on each bind shows a progress bar while loading and fits the image inside
    // the view without cropping.
    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
        .setProgressBarImage(new ProgressBarDrawable())
        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
        .build();

    iconView.setHierarchy(hierarchy);
    iconView.setController(controller);
    showIcon();

    // Called as soon as the controller is set, without waiting for the download to finish.
    if (callback != null) {
      callback.onImageLoaded();
    }
  }

  public View getAnchor() {
    return anchor;
  }

  public View getHandle() {
    return handle;
  }

  public boolean getShowPurchaseTip() {
    return showPurchaseTip;
  }

  /**
   * Two overloads chosen by argument type, each replacing only its own callback, so both can be
   * set at once.
   */
  public void setCallback(StickerWarpperCallback callback) {
    this.callback = callback;
  }

  public void setCallback(StickerCallback stickerCallback) {
    this.stickerCallback = stickerCallback;
  }

  public void setHandleDrawable(int drawableResource) {
    // bringToFront keeps the handle drawn above the other children so that it receives taps first.
    handle.setBackgroundResource(drawableResource);
    handle.bringToFront();
  }

  public void setPurchaseTip(PackInfo packInfo) {
    // Hides the tip when the attribute is off, there is no pack, the pack is already enabled, or
    // its purchase type is neither ALC nor PREMIUM.
    if (!showPurchaseTip || packInfo == null
        || packInfo.isEnable() || (packInfo.getPurchaseType() != PackInfo.StickerPackPurchaseType.ALC
        && packInfo.getPurchaseType() != PackInfo.StickerPackPurchaseType.PREMIUM)) {
      purchaseTipView.setVisibility(GONE);
      return;
    }
    purchaseTipView.setVisibility(VISIBLE);
    SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
    ssBuilder.append("Want to stick together? ").append(" ");
    // Marks where the coloured part starts, after the fixed lead-in and a space. An ALC pack then
    // gets the price string and a PREMIUM pack the premium string, and only that part is coloured.
    int tipStart = ssBuilder.length();
    if (PackInfo.StickerPackPurchaseType.ALC == packInfo.getPurchaseType()) {
      ssBuilder.append(getContext().getString(R.string.i1, packInfo.getPrice()));
    } else if (PackInfo.StickerPackPurchaseType.PREMIUM == packInfo.getPurchaseType()) {
      ssBuilder.append(getContext().getString(R.string.U1));
    }
    ssBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.r)),
        tipStart, ssBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    purchaseTipView.setText(ssBuilder);
  }

  /**
   * Wrapper-level listener that hears of an image being bound, the handle being tapped and any tap
   * on the view with the current sticker.
   */
  public interface StickerWarpperCallback {
    void onImageLoaded();

    void onHandleClick();

    void onStickerClick(StickerInfo stickerInfo);
  }

  /** The forum screens' callback: a tap on the sticker, and the sticker chosen or removed. */
  public interface StickerCallback {
    /**
     * Called only for taps while a sticker is bound.
     */
    void onClick(StickerInfo sticker);

    /** A tap on the view while it holds no sticker. */
    default void onEmptyAreaClick() {
    }

    /**
     * Sent by setSticker after the strategy's onSelected.
     */
    default void onStickerSelected() {
    }

    /**
     * Sent by removeSticker just before onStickerDeleted.
     */
    default void onStickerDeselected() {
    }

    /**
     * Sent by removeSticker after onStickerDeselected.
     */
    default void onStickerDeleted() {
    }
  }
}
