/*
 * Feeds a RecyclerView that shows one quiz question. Position 0 is a header row with the question
 * title and an optional image, and every later position is one answer option. onCreateViewHolder
 * and onBindViewHolder both branch on getItemViewType, so each view type stays paired with its own
 * title or item binding in the shared holder. Tapping an option passes its id to the owning
 * QuizFragment, and selectedOptionId decides which option row is drawn highlighted.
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
import com.weldetra.android.eve.databinding.OptionItemListBinding;
import com.weldetra.android.eve.databinding.OptionTitleListBinding;
import com.weldetra.android.eve.model.quiz.Option;
import com.weldetra.android.eve.model.quiz.Question;
import com.weldetra.android.eve.util.ImageUtil;

import timber.log.Timber;

public class OptionListAdapter extends RecyclerView.Adapter<ListQuizFragment.OptionViewHolder> {
  /**
   * Static, so the last measured header image width is shared by every adapter instance and reused
   * when the view has not been laid out yet.
   */
  public static int maxImageWidth;
  public Question question;
  public Context context;
  /**
   * A negative value leaves option rows unstyled. A non-negative value highlights the matching
   * option and styles every other option as unselected.
   */
  public long selectedOptionId;
  public QuizFragment quizFragment;

  public OptionListAdapter(Question question,
                           Context context,
                           QuizFragment quizFragment, long selectedOptionId) {
    this.question = question;
    this.context = context;
    this.quizFragment = quizFragment;
    this.selectedOptionId = selectedOptionId;
  }

  @Override
  public ListQuizFragment.OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 0) {
      OptionTitleListBinding binding = DataBindingUtil.inflate(
          LayoutInflater.from(context), R.layout.option_title_list, parent, false);
      return new ListQuizFragment.OptionViewHolder(binding);
    } else {
      OptionItemListBinding binding = DataBindingUtil.inflate(
          LayoutInflater.from(context), R.layout.option_item_list, parent, false);
      return new ListQuizFragment.OptionViewHolder(binding);
    }
  }

  @Override
  public void onBindViewHolder(ListQuizFragment.OptionViewHolder holder, int position) {

    if (getItemViewType(position) == 0) {
      final OptionTitleListBinding binding = holder.titleBinding;
      binding.tvTitle.setText(question.getTitle());
      if (!TextUtils.isEmpty(question.getImage())) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
            .setUri(ImageUtil.parseUri(question.getImage()))
            .setControllerListener(new BaseControllerListener<ImageInfo>() {
              @Override
              public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                Timber.e(throwable, "image load failed in option list");
              }

              @Override
              public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                Timber.i("image loaded success");
                if (imageInfo != null) {
                  if (binding.image.getWidth() > 0) {
                    // Only a laid-out view reports a positive width. Before layout, the earlier
                    // width is kept, and that width is 0 until one has been measured.
                    maxImageWidth = binding.image.getWidth();
                  }
                  // Scales the image height to the stored width so the aspect ratio is kept. For
                  // example, a 400x300 image with an 800-pixel width gives 300*800/400 = 600 as
                  // the minimum height.
                  binding.image.setMinimumHeight(
                      (int) ((float) (imageInfo.getHeight() * maxImageWidth) / imageInfo.getWidth()));
                }
              }
            }).build();
        binding.image.setController(controller);
      }
    } else {
      // Position 0 is the header, so options are shifted by one. With three options, position 2
      // shows options[1].
      final Option option = question.getOptions()[position - 1];
      holder.itemBinding.tvTitle.setText(option.getTitle());
      holder.itemBinding.item.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The fragment adds its own question id and passes both ids up to the activity.
          quizFragment.chooseOption(option.getId());
        }
      });
      if (selectedOptionId >= 0) {
        if (selectedOptionId == option.getId()) {
          holder.itemBinding.getRoot().setBackgroundResource(R.color.dark_periwinkle);
          holder.itemBinding.tvTitle.setTextColor(Color.WHITE);
        } else {
          holder.itemBinding.getRoot().setBackgroundColor(Color.WHITE);
          holder.itemBinding.tvTitle.setTextColor(
              ContextCompat.getColor(context, R.color.dark_periwinkle));
        }
      }
    }
  }

  @Override
  public int getItemCount() {
    // One header row plus one row per option.
    return question.getOptions().length + 1;
  }

  @Override
  public int getItemViewType(int position) {
    return position == 0 ? 0 : 1;
  }
}
