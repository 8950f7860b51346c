/*
 * Keeps a list of image paths or URLs and shows one inflated thumbnail item per entry, each with a
 * remove button. addImages appends to the list and calls refreshViews, which reuses child items by
 * index, adds items for new entries and reloads every image. Tapping an item's remove button, or a
 * failed image load, deletes both the child view and the list entry at the same index and then
 * refreshes.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.utils.ResourceUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InsertedImageGallery extends LinearLayout {

  private final LayoutInflater inflater;
  /**
   * The images backing the gallery; index i matches child view i.
   */
  private final List<String> images = new ArrayList<String>();
  private final int imageSize;

  public InsertedImageGallery(Context context,
      AttributeSet attrs) {
    super(context, attrs);
    inflater = LayoutInflater.from(context);

    ResourceUtil pixelsUtil = new ResourceUtil(context);
    // Images are decoded at 50 dp square instead of at full size.
    imageSize = pixelsUtil.dpToPx(50);

  }

  public void addImages(String... imageFiles) {
    Collections.addAll(images, imageFiles);
    refreshViews();
  }

  private void refreshViews() {
    final Context context = getContext();

    for (int i = 0; i < images.size(); i++) {
      final View itemView;
      final int position = i;

      // Inflates a new item only when index i has no child yet; for example, with 2 children and 3
      // images, only index 2 is inflated.
      if (i > getChildCount() - 1) {
        itemView = inflater.inflate(R.layout.community_gallery_image_item, this, false);
        addView(itemView);
      } else {
        itemView = getChildAt(i);
      }

      final View removeButton = itemView.findViewById(R.id.remove_button);
      ImageView imageView = itemView.findViewById(R.id.image_view);
      Picasso.with(context)
          .load(images.get(i))
          .resize(imageSize, imageSize)
          .centerCrop()
          .into(imageView, new Callback() {
            @Override
            public void onSuccess() {
              // The remove button becomes visible only after a successful load.
              removeButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
              // remove the item whose image failed to load
              removeView(getChildAt(position));
              // The view and the list entry are removed at the same index before refreshing, which
              // rebinds the remaining items to their new positions.
              images.remove(position);
              refreshViews();
            }
          });

      removeButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          removeView(getChildAt(position));
          images.remove(position);
          refreshViews();
        }
      });

    }
  }

  /**
   * Returns a new array, so callers cannot change the internal list through it.
   */
  public String[] getImages() {
    return images.toArray(new String[images.size()]);
  }

}
