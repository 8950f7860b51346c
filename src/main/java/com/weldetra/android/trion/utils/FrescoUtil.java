/*
 * Loads images into Fresco drawee views at the view's laid-out pixel size. When a Thumbor builder
 * is given, the URL is first rewritten to a smart-cropped WebP of that size. If the view is
 * already measured, the load happens immediately. Otherwise a pre-draw listener waits until both
 * sides are positive, then removes itself. On either path, a supplied OnResizeListener receives
 * the final URL and size in place of the image being loaded.
 */
package com.weldetra.android.trion.utils;

import android.net.Uri;
import android.view.ViewTreeObserver;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.squareup.pollexor.ThumborUrlBuilder;

public class FrescoUtil {

  /**
   * By default, onResize only builds and stores a resized request in the request field and does
   * not attach it to the view. Subclasses override it to act on the size.
   */
  public static class OnResizeListener {
    public ImageRequest request;

    public void onResize(SimpleDraweeView view, String url, int width, int height) {
      request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true)
          .setResizeOptions(new ResizeOptions(width, height)).build();
    }
  }

  /**
   * The caller supplies the dimensions, so there is no wait for layout.
   */
  public static void loadImage(SimpleDraweeView view, String url, int width, int height) {
    loadResized(view, url, width, height);
  }

  public static void loadUrl(final SimpleDraweeView view, final String url) {
    loadUrlWithOptions(view, url, null, null);
  }

  public static void loadUrlWithListener(final SimpleDraweeView view,
      final String url, final OnResizeListener listener) {
    loadUrlWithOptions(view, url, null, listener);
  }

  public static void loadUrlWithOptions(final SimpleDraweeView view, final String url,
      final ThumborUrlBuilder builder, final OnResizeListener listener) {
    // check for null first
    if (view == null) return;

    // The view's width and height may not be laid out.
    int layoutWidth = view.getWidth();
    int layoutHeight = view.getHeight();

    // Both sides must be non-zero. A view measured as 300x0 still falls through to the pre-draw
    // wait.
    if (!(layoutWidth == 0 || layoutHeight == 0)) {
      String realUrl = url;

      // The Thumbor URL asks for exactly the view's size. For example, a 300x200 view yields
      // resize(300, 200) with smart cropping and WebP format.
      if (builder != null) {
        ThumborUrlBuilder urlBuilder = builder.resize(layoutWidth, layoutHeight)
            .smart().filter(ThumborUrlBuilder.format(ThumborUrlBuilder.ImageFormat.WEBP));
        realUrl = urlBuilder.toUrl();
      }

      if (listener != null) {
        listener.onResize(view, realUrl, layoutWidth, layoutHeight);
      } else {
        loadResized(view, realUrl, layoutWidth, layoutHeight);
      }
      return;
    }

    final String originalUrl = url;

    // Add observer to see if full layout happens or not.
    view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

      @Override
      public boolean onPreDraw() {
        ViewTreeObserver observer = view.getViewTreeObserver();
        // A dead observer cannot have listeners removed, so the callback just lets drawing
        // continue. Returning true never cancels a draw.
        if (!observer.isAlive()) {
          return true;
        }
        int width = view.getWidth();
        int height = view.getHeight();

        // While either side is still 0, the listener stays registered and runs again on the next
        // pre-draw pass. Removing it on success means the load happens only once.
        if (width > 0 && height > 0) {
          // Remove our OnPredrawListener.
          observer.removeOnPreDrawListener(this);

          String realUrl = originalUrl;
          if (builder != null) {
            ThumborUrlBuilder urlBuilder = builder.resize(width, height)
                .smart().filter(ThumborUrlBuilder.format(ThumborUrlBuilder.ImageFormat.WEBP));
            realUrl = urlBuilder.toUrl();
          }

          if (listener != null) {
            listener.onResize(view, realUrl, width, height);
          } else {
            loadResized(view, realUrl, width, height);
          }
        }
        return true;
      }

    });
  }

  /**
   * ResizeOptions asks the pipeline to decode the image downsampled to about the target size.
   * Passing the view's current controller as the old one lets Fresco reuse it.
   */
  public static void loadResized(final SimpleDraweeView view, final String url, final int resizeWidth, final int resizeHeight) {
    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true)
        .setResizeOptions(new ResizeOptions(resizeWidth, resizeHeight)).build();

    PipelineDraweeControllerBuilder builder =
        Fresco.newDraweeControllerBuilder().setOldController(view.getController());
    builder.setImageRequest(request);

    view.setController(builder.build());
  }
}
