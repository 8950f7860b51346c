/*
 * Shows a quiz question as a grid. Position 0 is a title row with the question text and an
 * optional image, and each later position shows one option. Tapping an option passes its id to
 * fragment.chooseOption. The highlight comes from selectedId, which the owner changes through
 * setSelectedId and then must refresh the list to show. The title image's minimum height comes
 * from the loaded image's aspect ratio and a width cached in a static field shared by all
 * instances.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.OptionItemGridBinding;
import com.weldetra.android.eve.databinding.OptionTitleGridBinding;
import com.weldetra.android.eve.model.quiz.Option;
import com.weldetra.android.eve.model.quiz.Question;
import com.weldetra.android.eve.util.ImageUtil;

import timber.log.Timber;

public class OptionGridAdapter extends RecyclerView.Adapter<GridQuizFragment.OptionViewHolder> {

  public Context context;

  public QuizFragment fragment;

  public Question question;

  /**
   * A value below zero means no choice, and then the highlight code in onBindViewHolder is
   * skipped.
   */
  public long selectedId;

  public Option[] options;

  /**
   * The last non-zero measured width of a title image, shared across every adapter instance. It
   * stays 0 until one is measured, which gives a minimum height of 0.
   */
  public static int cachedImageWidth;

  public OptionGridAdapter(Context context, QuizFragment fragment, Question question,
      long selectedId) {
    options = question.getOptions();
    this.context = context;
    this.fragment = fragment;
    this.question = question;
    this.selectedId = selectedId;
  }


  /**
   * Must agree with getItemViewType: type 0 builds a title holder and any other type builds an
   * option holder.
   */
  @Override public GridQuizFragment.OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    if (viewType == 0) {
      OptionTitleGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
          R.layout.option_title_grid, viewGroup, false);
      return new GridQuizFragment.OptionViewHolder(binding);
    } else {
      OptionItemGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
          R.layout.option_item_grid, viewGroup, false);
      return new GridQuizFragment.OptionViewHolder(binding);
    }
  }

  @Override public void onBindViewHolder(GridQuizFragment.OptionViewHolder holder, int position) {
    if (position == 0) {
      final OptionTitleGridBinding titleBinding = holder.titleBinding;
      titleBinding.titleText.setText(question.getTitle());

      if (!TextUtils.isEmpty(question.getImage())) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
            .setUri(ImageUtil.parseUri(question.getImage()))
            .setControllerListener(new BaseControllerListener<ImageInfo>() {
              @Override
              public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                Timber.e(throwable, "image load failed in option grid");
              }

              @Override
              public void onFinalImageSet(String id, ImageInfo imageInfo,
                  Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                Timber.i("image loaded success");
                if (imageInfo != null) {
                  // The view can report width 0 before layout, so the cache is updated only when a
                  // real width is available.
                  if (titleBinding.image.getWidth() > 0) {
                    cachedImageWidth = titleBinding.image.getWidth();
                  }
                  // The width-to-height ratio follows the image's. For example, an 800x600 image
                  // with a cached width of 400 gives 600 * 400 / 800 = 300.
                  titleBinding.image.setMinimumHeight(
                      (int) ((float) (imageInfo.getHeight() * cachedImageWidth) / imageInfo.getWidth()));
                }
              }
            })
            .build();

        titleBinding.image.setController(controller);
      }
    } else {
      // The title row takes position 0, so position 1 maps to options[0].
      final Option option = options[position - 1];
      holder.itemBinding.titleText.setText(option.getTitle());
      holder.itemBinding.image.setImageURI(ImageUtil.parseUri(option.getImage()));
      holder.itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Only the option id is reported; the adapter's selectedId changes only when
          // setSelectedId is called.
          fragment.chooseOption(option.getId());
        }
      });

      // The selected option gets white text on dark periwinkle, and every other option gets dark
      // periwinkle text on white.
      if (selectedId >= 0) {
        if (selectedId == option.getId()) {
          holder.itemBinding.titleText.setTextColor(Color.WHITE);
          holder.itemBinding.getRoot().setBackgroundResource(R.color.dark_periwinkle);
        } else {
          holder.itemBinding.titleText.setTextColor(
              ContextCompat.getColor(context, R.color.dark_periwinkle));
          holder.itemBinding.getRoot().setBackgroundColor(Color.WHITE);
        }
      }
    }
  }

  @Override public int getItemViewType(int position) {
    return position == 0 ? 0 : 1;
  }

  @Override public int getItemCount() {
    // One extra row for the title, so a question with no options still shows its title.
    return options.length + 1;
  }

  public void setSelectedId(long selectedId) {
    this.selectedId = selectedId;
  }
}
