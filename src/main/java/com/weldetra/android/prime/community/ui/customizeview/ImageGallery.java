/*
 * Shows a horizontally scrolling row of square image thumbnails loaded with Picasso; tapping one
 * opens a preview screen. setImages reuses the existing thumbnail views, adds or removes views
 * until their count matches the array, and then binds each URL in order.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldetra.android.prime.community.ui.PreviewActivity;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.squareup.picasso.Picasso;

public class ImageGallery extends HorizontalScrollView {

  private final LinearLayout container;
  private final float density;

  public ImageGallery(Context context, AttributeSet attrs) {
    super(context, attrs);
    container = new LinearLayout(context);
    // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, so the row grows with its
    // thumbnails and scrolls once it is wider than the view.
    addView(container, -2, -1);
    density = getResources().getDisplayMetrics().density;
  }

  private void addImageView() {
    ImageView imageView = new ImageView(getContext());
    // Thumbnails are 80 dp squares; at density 3.0 that is 240 px, with 12 px margins on each
    // side.
    int w = (int) (80 * density);
    int h = w;
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
    lp.leftMargin = (int) (4 * density);
    lp.rightMargin = lp.leftMargin;
    container.addView(imageView, lp);
  }

  public void setImages(String[] images) {
    // Null or empty input hides the whole gallery and leaves the existing thumbnails in place.
    if (images == null || images.length == 0) {
      setVisibility(View.GONE);
      return;
    } else {
      setVisibility(View.VISIBLE);
    }

    // Adds only the missing views: with 3 views and 5 images, two are added; with more views than
    // images, this loop does not run.
    for (int i = images.length - container.getChildCount(); i > 0; i--) {
      addImageView();
    }

    // Removes surplus views from the front: with 5 views and 2 images, three are removed and two
    // remain to be rebound.
    for (int i = container.getChildCount() - images.length; i > 0; i--) {
      container.removeViewAt(0);
    }

    for (int i = 0; i < images.length; i++) {
      ImageView iv = (ImageView) container.getChildAt(i);
      // Copied into a final local so each click listener opens the URL of its own thumbnail.
      final String url = images[i];
      Picasso.with(getContext())
          .load(url)
          .fit()
          .centerCrop()
          .into(iv);
      iv.setOnClickListener(new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
          Context context = getContext();
          Intent intent = PreviewActivity.createIntent(context, url);
          context.startActivity(intent);
        }
      });
    }
  }


}
