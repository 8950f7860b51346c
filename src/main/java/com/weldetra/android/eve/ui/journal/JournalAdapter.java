/*
 * Shows a journal as a scrolling list of elements: text, photo, sticker, cycle scope, general
 * HTML, quiz, insight, or a placeholder for any other type. The adapter runs in one of two modes.
 * In editable mode, each adapter position is an element index. In read-only mode, a header with
 * the author's avatar and bio comes first and a footer with like and view counts comes last, which
 * shifts every element down by one. Edits go through the shared fields focusedPosition,
 * pendingFocusPosition and selectionPosition: the mutating methods set them, and the text holder's
 * bind reads them to restore focus and the caret after a rebind. Typing a newline splits a text
 * element in two through insertElement. Pressing delete at the start of a text merges it into the
 * previous text through mergeOrRemoveText. Every non-text holder highlights itself and shows a
 * close button only while focused and editable, and its divider inserts an empty text element
 * after it.
 */
package com.weldetra.android.eve.ui.journal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.JournalElementCycleScopeBinding;
import com.weldetra.android.eve.databinding.JournalElementEditableTextBinding;
import com.weldetra.android.eve.databinding.JournalElementInsightBinding;
import com.weldetra.android.eve.databinding.JournalElementPhotoBinding;
import com.weldetra.android.eve.databinding.JournalElementPlaceholderBinding;
import com.weldetra.android.eve.databinding.JournalElementQuizBinding;
import com.weldetra.android.eve.databinding.JournalElementStickerBinding;
import com.weldetra.android.eve.databinding.JournalFooterBinding;
import com.weldetra.android.eve.databinding.JournalHeaderBinding;
import com.weldetra.android.eve.db.model.DailyScope;
import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.eve.db.model.User;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.model.journal.JournalContent;
import com.weldetra.android.eve.model.journal.JournalElement;
import com.weldetra.android.eve.ui.gems.GemDetailActivity;
import com.weldetra.android.eve.ui.utils.EmojiUtil;
import com.weldetra.android.eve.util.ImageUtil;
import com.weldetra.android.eve.util.PixelUtil;
import com.weldetra.android.prime.community.bean.StickerInfo;
import com.weldetra.android.prime.sticker.StickerWrapperView;
import com.weldetra.android.prime.ui.widget.OnSingleClickListener;
import com.weldetra.android.trion.di.Injection;
import com.weldetra.android.trion.rest.JsonResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.utils.FrescoUtil;
import com.weldetra.log.Blaster;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.Iterators;

import java.util.Iterator;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class JournalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Used only by the footer's like toggle to send the new like state.
   */
  @Inject
  public UserClient userClient;
  /**
   * The header compares the shown author with this manager's current user to decide whether to
   * show the avatar.
   */
  @Inject
  public UserManager userManager;

  /**
   * Starts empty so getItemCount and getItemViewType work before bindJournal replaces it.
   */
  public JournalContent journalContent = new JournalContent();
  /**
   * Filled by injection, not from the constructor argument; used for strings, plurals, colours and
   * drawables.
   */
  @Inject
  public Context context;
  public Journal journal;
  public User user;
  /**
   * Adapter position of the text field that currently has focus, or -1 when none does; only
   * JournalEventListener.onFocusChange writes it.
   */
  public int focusedPosition = -1;
  /**
   * Adapter position whose text holder should call requestFocus the next time it is bound; the
   * mutating methods set it just before they notify the adapter.
   */
  public int pendingFocusPosition = -1;
  /**
   * Caret offset applied once by the next text bind that takes focus; that bind resets it to -1,
   * and values of 0 or less place no caret.
   */
  public int selectionPosition = -1;
  /**
   * Chooses the mode: true removes the header and footer so adapter and element positions are
   * equal, false adds both and shifts elements by one.
   */
  public boolean editable = false;
  /**
   * Title-cases one word: "mOON" becomes "Moon". Null or empty input yields a single space instead
   * of throwing on substring.
   */
  public Function<String, String> capitalizer = new Function<String, String>() {
    @Nullable @Override public String apply(@Nullable String input) {
      if (TextUtils.isEmpty(input)) {
        return " ";
      } else {
        return input.substring(0, 1).toUpperCase() + input.substring(1).toLowerCase();
      }
    }
  };
  /**
   * May be null; every use checks for that first.
   */
  public JournalScrollListener scrollListener;

  /**
   * Injection fills the annotated fields, including context. The context argument is used only to
   * reach the injector.
   */
  public JournalAdapter(Context context, JournalScrollListener scrollListener) {
    this.scrollListener = scrollListener;
    Injection.Companion.inject(context, this);
  }

  /**
   * Takes an element index and converts it before the list changes. In read-only mode, inserting
   * at element 2 notifies adapter position 3. The new row is marked for focus and scrolled into
   * view.
   */
  public void insertElement(int position, JournalElement element) {
    int adapterPosition = toAdapterPosition(position);
    journalContent.add(position, element);
    notifyItemInserted(adapterPosition);
    pendingFocusPosition = adapterPosition;
    if (scrollListener != null) {
      scrollListener.scrollToPosition(adapterPosition);
    }
  }

  /**
   * Ensures the journal ends with a text element the user can type into. An empty journal, or one
   * ending in a photo or sticker, gets a new empty text appended. If the last element is already
   * text, that element is rebound with focus instead; its element index is used as the adapter
   * position, which is the same number in editable mode.
   */
  public void appendTextIfNeeded() {
    JournalElement element = null;
    int lastPos = journalContent.size() - 1;
    if (lastPos >= 0) {
      element = journalContent.get(lastPos);
    }
    if (element == null || element.getType() != JournalElement.TYPE_TEXT) {
      insertElement(journalContent.size(), JournalElement.createTextElement(""));
    } else {
      pendingFocusPosition = journalContent.size() - 1;
      notifyItemChanged(pendingFocusPosition);
    }
  }

  public int getFocusedPosition() {
    return focusedPosition;
  }

  public JournalContent getJournalContent() {
    return journalContent;
  }

  /**
   * Read-only mode skips the header row: element 0 is adapter row 1. Editable mode maps 1:1.
   */
  public final int toAdapterPosition(int elementPosition) {
    return editable ? elementPosition : elementPosition + 1;
  }

  /**
   * Inverse of toAdapterPosition: adapter row 3 is element 2 in read-only mode.
   */
  public final int toElementPosition(int adapterPosition) {
    return editable ? adapterPosition : adapterPosition - 1;
  }

  /**
   * Never removes the last remaining element, so a journal always keeps at least one row to edit;
   * with one element this does nothing.
   */
  public void removeElement(int position) {
    if (journalContent.size() > 1) {
      journalContent.remove(position);
      notifyItemRemoved(toAdapterPosition(position));
    }
  }

  /**
   * Called when delete is pressed at the very start of a text. The position is used both as an
   * element index and as an adapter position, which are equal in editable mode. An empty text is
   * removed, and focus moves to the end of a previous text element. A non-empty text is appended
   * to a previous text element, and the caret lands at the join. A text that is first, or that
   * follows a non-text element, is left as is.
   */
  public void mergeOrRemoveText(int position) {
    String text = journalContent.get(position).getText();
    if (TextUtils.isEmpty(text)) {
      Timber.d("Remove empty");
      if (position > 0) {
        JournalElement previous = journalContent.get(position - 1);
        if (previous.getType() == JournalElement.TYPE_TEXT) {
          // The caret goes to the end of the previous text: "abc" gives offset 3.
          pendingFocusPosition = toAdapterPosition(position - 1);
          selectionPosition = previous.getText().length();
          // The previous row is rebound before removal so its bind sees the pending focus and
          // caret.
          notifyItemChanged(position - 1);
        }
      }
      // Does nothing if this empty text is the journal's only element, so the sole field stays in
      // place.
      removeElement(position);
    } else if (position > 0) {
      JournalElement previous = journalContent.get(position - 1);
      if (previous.getType() == JournalElement.TYPE_TEXT) {
        String previousText = previous.getText();
        // Merging "abc" with "de" gives "abcde". Offset 3 below puts the caret between "c" and
        // "d".
        previous.setText(previousText + text);
        notifyItemChanged(position - 1);
        removeElement(position);
        pendingFocusPosition = toAdapterPosition(position - 1);
        selectionPosition = previousText.length();
      } else {
        Timber.d("Remove rejected: previous element is not text");
      }
    } else {
      Timber.d("Remove rejected: first non-empty text element");
    }
  }

  /**
   * Sends no notification, yet the item count and the position mapping both depend on this flag,
   * so the caller must refresh the list after switching.
   */
  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  /**
   * Replaces the elements, the journal used by the footer and the author used by the header, then
   * rebinds everything.
   */
  public void bindJournal(Journal journal, User user) {
    this.journalContent = journal.getJournalContent();
    this.journal = journal;
    this.user = user;
    notifyDataSetChanged();
  }

  /**
   * True only in editable mode when the journal holds one empty element; the text holder then
   * shows the hint.
   */
  public final boolean isSoleEmptyElement(int position) {
    return editable
        && position == 0
        && getItemCount() == 1
        && journalContent.get(0).isEmpty();
  }

  /**
   * Read-only mode adds a header and a footer row: 3 elements give 5 rows.
   */
  @Override public int getItemCount() {
    if (editable) {
      return journalContent.size();
    } else {
      return 2 + journalContent.size();
    }
  }

  /**
   * With 3 elements in read-only mode, row 0 is the header, row 4 is the footer, and rows 1 to 3
   * take the types of elements 0 to 2.
   */
  @Override public final int getItemViewType(int position) {
    if (editable) {
      return journalContent.get(position).getType();
    } else if (position == 0) {
      return VIEW_TYPE_HEADER;
    } else if (position == journalContent.size() + 1) {
      return VIEW_TYPE_FOOTER;
    } else {
      return journalContent.get(position - 1).getType();
    }
  }

  /**
   * Stretches the view to full width and sets its height from the loaded image's shape: 1200 by
   * 800 gives a ratio of 1.5. Null info, which Fresco may pass for the final image, is ignored.
   */
  public void applyImageAspectRatio(SimpleDraweeView imageView, ImageInfo imageInfo) {
    if (imageInfo != null) {
      imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
      imageView.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
    }
  }


  /**
   * Every holder created below extends JournalBindingHolder, so the cast holds. Header and footer
   * rows get a null element and read the adapter's journal and user instead.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    JournalBindingHolder bindingHolder = (JournalBindingHolder) holder;
    if (editable) {
      bindingHolder.bind(journalContent.get(position), position);
    } else {
      int elementPosition = position - 1;
      if (elementPosition >= 0 && elementPosition < journalContent.size()) {
        bindingHolder.bind(journalContent.get(elementPosition), position);
      } else {
        bindingHolder.bind(null, position);
      }
    }
  }

  /**
   * These view types must not collide with any JournalElement type value, or that element would be
   * drawn as a header or footer.
   */
  private static final int VIEW_TYPE_HEADER = 100;
  private static final int VIEW_TYPE_FOOTER = 101;

  /**
   * Any element type not listed here, including ones added later, is shown with the placeholder
   * layout rather than failing.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case JournalElement.TYPE_TEXT:
        return new EditableTextViewHolder(
            DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.journal_element_editable_text,
                    parent, false));
      case JournalElement.TYPE_PHOTO:
        return new PhotoViewHolder(DataBindingUtil
            .inflate(LayoutInflater.from(parent.getContext()), R.layout.journal_element_photo, parent,
                false));
      case JournalElement.TYPE_STICKER:
        return new StickerViewHolder(DataBindingUtil
            .inflate(LayoutInflater.from(parent.getContext()), R.layout.journal_element_sticker, parent,
                false));
      case JournalElement.TYPE_CYCLE_SCOPE:
        return new CycleScopeViewHolder(DataBindingUtil
            .inflate(LayoutInflater.from(parent.getContext()), R.layout.journal_element_cycle_scope,
                parent, false));
      case JournalElement.TYPE_GENERAL_HTML: // shares the cycle scope layout
        return new GeneralHtmlViewHolder(DataBindingUtil
            .inflate(LayoutInflater.from(parent.getContext()), R.layout.journal_element_cycle_scope,
                parent, false));
      case JournalElement.TYPE_QUIZ:
        return new QuizViewHolder(DataBindingUtil
            .inflate(LayoutInflater.from(parent.getContext()), R.layout.journal_element_quiz, parent,
                false));
      case JournalElement.TYPE_INSIGHT:
        return new InsightViewHolder(DataBindingUtil
            .inflate(LayoutInflater.from(parent.getContext()), R.layout.journal_element_insight, parent,
                false));
      case VIEW_TYPE_HEADER:
        return new HeaderViewHolder(DataBindingUtil
            .inflate(LayoutInflater.from(parent.getContext()), R.layout.journal_header, parent, false));
      case VIEW_TYPE_FOOTER:
        return new FooterViewHolder(DataBindingUtil
            .inflate(LayoutInflater.from(parent.getContext()), R.layout.journal_footer, parent, false));
      default:
        return new PlaceHolderViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.journal_element_placeholder, parent, false));
    }
  }

  /**
   * Shows the author's avatar, bio and first name when someone else's journal is viewed.
   */
  public class HeaderViewHolder extends JournalBindingHolder<JournalHeaderBinding> {
    public HeaderViewHolder(
        ViewDataBinding binding) {
      super(binding);
    }

    @Override public void bind(JournalElement element, int position) {
      // The avatar is hidden when no author was bound or the author is the signed-in user. The
      // title and subtitle are left unchanged in that case.
      if (user == null || user.getId() == userManager.getUser().getId()) {
        getBinding().avatar.setVisibility(View.GONE);
        getBinding().avatarContainer.setVisibility(View.GONE);
        return;
      }

      String imageUrl = user.getProfileImage();
      Uri uri;
      if (TextUtils.isEmpty(imageUrl)) {
        // Builds a local resource URI so Fresco draws the bundled anonymous drawable when the
        // author has no profile image.
        uri = new Uri.Builder()
            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
            .path(String.valueOf(R.drawable.anonymous))
            .build();
      } else {
        uri = Uri.parse(imageUrl);
      }
      getBinding().avatar.setImageURI(uri);
      getBinding().titleText.setText(user.getBio());
      getBinding().subtitleText.setText(user.getFirstName());
      getBinding().avatar.setVisibility(View.VISIBLE);
      getBinding().avatarContainer.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Lets the reader like the journal and shows combined view and like counts.
   */
  public class FooterViewHolder extends JournalBindingHolder<JournalFooterBinding> {
    public FooterViewHolder(
        ViewDataBinding binding) {
      super(binding);
      getBinding().likeToggle.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // A click before bindJournal has supplied a journal has nothing to like.
          if (journal == null) {
            return;
          }

          // Reads the toggle's state at click time and sends it as 1 for liked or 0 for unliked.
          // The final local keeps it fixed for both callbacks below.
          final int switchOn = getBinding().likeToggle.isChecked() ? 1 : 0;
          Blaster.logEvent("button_click_moment_like",
              "uuid", journal.getUuid(),
              "tgt_user_id", Long.toString(journal.getUserId()),
              "switch_on", Integer.toString(switchOn));

          // The request runs on the IO scheduler and its result is delivered on the main thread,
          // so the callbacks can touch views.
          userClient
              .setJournalLiked(journal.getUuid(), switchOn)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Action1<JsonResponse>() {
                @Override public void call(JsonResponse jsonResponse) {
                  // Adjusts the local like count by one in the chosen direction and redraws the
                  // text, without fetching the journal again.
                  journal.setCountLike(journal.getCountLike() + (switchOn != 0 ? 1 : -1));
                  updateCountText();
                }
              }, new WebFailAction(context, false) {
                @Override public void call(Throwable e) {
                  super.call(e);
                  // Runs the shared failure handling, then flips the toggle back to its state
                  // before the click; the count was never changed.
                  getBinding().likeToggle.setChecked(!(switchOn != 0));
                }
              });
        }
      });
    }

    /**
     * Does nothing until a journal is bound. countText always shows the same coming-soon message,
     * and shareText carries the real counts.
     */
    @Override public void bind(JournalElement element, int position) {
      if (journal == null) {
        return;
      }
      getBinding().likeToggle.setChecked(journal.isLiked());
      getBinding().countText
          .setText(context.getString(R.string.journal_comment_coming_soon,
              EmojiUtil.codePointToString(0x1F648)));
      updateCountText();
    }

    /**
     * Values of 1000 and up are truncated to whole thousands: 999 gives "999", 1500 gives "1k",
     * 12345 gives "12k".
     */
    public final String formatCount(int count) {
      if (count < 1000) {
        return Integer.toString(count);
      } else {
        return Integer.toString(count / 1000) + "k";
      }
    }

    /**
     * Despite their names, likeText holds the view-count phrase and shareText the like-count
     * phrase. Both counts above zero are joined with the combining string. Only views or only
     * likes show that phrase alone, and neither shows nothing. For 1500 views and 3 likes, "1k"
     * and "3" go into the two plurals, and the plurals pick their forms from the raw counts.
     */
    public final void updateCountText() {
      if (journal == null) {
        return;
      }

      int countView = journal.getCountView();
      int countLike = journal.getCountLike();
      String likeText = context.getResources().getQuantityString(R.plurals.journal_view,
          countView, formatCount(countView));
      String shareText =
          context.getResources().getQuantityString(R.plurals.journal_like, countLike,
              formatCount(countLike));
      if (countView > 0 && countLike > 0) {
        likeText = context.getString(R.string.journal_like_text, likeText, shareText);
      } else if (countView > 0) {
        // Only the view count is shown.
      } else if (countLike > 0) {
        likeText = shareText;
      } else {
        likeText = "";
      }
      getBinding().shareText.setText(likeText);
    }
  }

  /**
   * One JournalEventListener serves as this field's delete-key, focus and text-change listener.
   */
  public class EditableTextViewHolder extends JournalBindingHolder<JournalElementEditableTextBinding> {
    public JournalEventListener eventListener = new JournalEventListener(this);

    public EditableTextViewHolder(ViewDataBinding binding) {
      super(binding);
      getBinding().editText.setJournalActionListener(eventListener);
      getBinding().editText.setOnFocusChangeListener(eventListener);
      getBinding().editText.addTextChangedListener(eventListener);
    }

    /**
     * Recycled holders are reset every time: hint, focus, caret, text and enabled state are all
     * set here.
     */
    @Override public void bind(JournalElement element, int position) {
      if (editable) {
        // The hint appears only on a journal whose single element is empty.
        if (isSoleEmptyElement(position)) {
          Timber.d("show hint pos %s", position);
          getBinding().editText.setHint(JournalActivity.TEXT_HINT);
        } else {
          Timber.d("hide hint pos %s", position);
          getBinding().editText.setHint("");
        }
        // Focus is taken only when this row is the one marked by an insert, merge or text change.
        if (pendingFocusPosition == position) {
          getBinding().editText.requestFocus();
          int selection = selectionPosition;
          selectionPosition = -1;
          if (selection > 0) {
            // The caret is posted to run after this bind returns, because setText below replaces
            // the text and would override a selection made now.
            new Handler().post(new Runnable() {
              @Override public void run() {
                getBinding().editText.setSelection(selection);
              }
            });
          }
        }
      } else {
        getBinding().editText.setHint("");
      }
      // Detach the watcher so setting the text does not trigger it.
      getBinding().editText.removeTextChangedListener(eventListener);
      getBinding().editText.setText(element.getText());
      getBinding().editText.addTextChangedListener(eventListener);
      // Read-only mode disables the field, so the reader cannot type into it.
      getBinding().editText.setEnabled(editable);
    }
  }

  public class PhotoViewHolder extends JournalBindingHolder<JournalElementPhotoBinding> {

    /**
     * Attached to the divider only in editable mode, where a tap inserts an empty text element
     * after this photo.
     */
    public final TextInsertButtonClickListener insertListener = new TextInsertButtonClickListener(this);
    /**
     * Resizes the photo to the image's shape once the intermediate and final images arrive; a
     * failed load is only logged.
     */
    public final BaseControllerListener<ImageInfo> imageListener =
        new BaseControllerListener<ImageInfo>() {
          @Override public void onFailure(String id, Throwable throwable) {
            Timber.e(throwable, "Load cycle scope in journal failed: " + throwable.getMessage());
          }

          @Override
          public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            applyImageAspectRatio(getBinding().photo, imageInfo);
          }

          @Override
          public void onFinalImageSet(
              String id,
              @Nullable ImageInfo imageInfo,
              @Nullable Animatable animatable) {
            applyImageAspectRatio(getBinding().photo, imageInfo);
          }
        };
    /**
     * Highlights the frame and shows the close button only when it is both focused and editable;
     * otherwise the background is cleared and the button hidden.
     */
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        Context context = getBinding().getRoot().getContext();
        if (hasFocus && editable) {
          getBinding().frame.setBackgroundResource(R.drawable.journal_element_focused_bg);
        } else {
          getBinding().frame.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        getBinding().closeButton.setVisibility(hasFocus && editable ? View.VISIBLE : View.GONE);
      }
    };

    public PhotoViewHolder(ViewDataBinding binding) {
      super(binding);

      getBinding().frame.setOnFocusChangeListener(focusListener);
      getBinding().closeButton.setOnClickListener(new OnSingleClickListener() {
        @Override public void onSingleClick(View v) {
          // Converts the holder's current row to an element index at click time, so the element
          // removed is the one shown now.
          final int position = toElementPosition(getLayoutPosition());
          removeElement(position);
        }
      });
    }

    /**
     * A remote URL takes precedence, and the local filename is used when the URL is empty.
     */
    @Override public void bind(JournalElement element, int position) {
      String url = !TextUtils.isEmpty(element.getUrl()) ? element.getUrl() : element.getFilename();
      // With known dimensions, the aspect ratio is set before loading so the row has its final
      // height at once; otherwise the image listener sets it when the image arrives.
      if (element.getHeight() > 0 && element.getWidth() > 0) {
        Timber.d("Loading journal photo with size %dx%d", element.getWidth(), element.getHeight());
        getBinding().photo.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getBinding().photo.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getBinding().photo.setAspectRatio((float) element.getWidth() / element.getHeight());
      }

      // Replaces the view's controller with one built from the listener's request that also
      // carries imageListener, so the load callbacks resize the photo.
      FrescoUtil.loadUrlWithListener(getBinding().photo, url, new FrescoUtil.OnResizeListener() {
        @Override public void onResize(SimpleDraweeView draweeView, String url, int width,
            int height) {
          super.onResize(draweeView, url, width, height);
          PipelineDraweeControllerBuilder controllerBuilder =
              Fresco.newDraweeControllerBuilder().setImageRequest(request);
          DraweeController draweeController = controllerBuilder
              .setControllerListener(imageListener)
              .build();
          draweeView.setController(draweeController);
        }
      });

      // Editable mode reapplies the look for the frame's real focus, since a recycled holder may
      // still show another row's highlight. Read-only mode forces the unfocused look and removes
      // the insert action.
      if (editable) {
        focusListener.onFocusChange(getBinding().frame, getBinding().frame.hasFocus());
        getBinding().divider.setOnClickListener(insertListener);
      } else {
        focusListener.onFocusChange(getBinding().frame, false);
        getBinding().divider.setOnClickListener(null);
      }
    }
  }

  /**
   * Shows a daily cycle scope card: image, content text and a fixed source title.
   */
  public class CycleScopeViewHolder extends JournalBindingHolder<JournalElementCycleScopeBinding> {

    public final TextInsertButtonClickListener insertListener = new TextInsertButtonClickListener(this);
    public final ControllerListener<ImageInfo> imageListener = new BaseControllerListener<ImageInfo>() {
      @Override public void onFailure(String id, Throwable throwable) {
        Timber.e(throwable, "Load cycle scope in journal failed: " + throwable.getMessage());
      }

      @Override public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        applyImageAspectRatio(getBinding().photo, imageInfo);
      }

      @Override public void onFinalImageSet(
          String id,
          @Nullable ImageInfo imageInfo,
          @Nullable Animatable anim) {
        applyImageAspectRatio(getBinding().photo, imageInfo);
      }
    };
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        Context context = getBinding().getRoot().getContext();
        if (hasFocus && editable) {
          getBinding().container.setBackgroundResource(R.drawable.journal_element_focused_bg);
        } else {
          getBinding().container.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        getBinding().closeButton.setVisibility(hasFocus && editable ? View.VISIBLE : View.GONE);
      }
    };

    public CycleScopeViewHolder(ViewDataBinding binding) {
      super(binding);

      getBinding().container.setOnFocusChangeListener(focusListener);
      getBinding().closeButton.setOnClickListener(new OnSingleClickListener() {
        @Override public void onSingleClick(View v) {
          final int position = toElementPosition(getLayoutPosition());
          removeElement(position);
        }
      });

      // The title never depends on the element, so it is built once per holder instead of on every
      // bind.
      getBinding().title.setText(ImageUtil
          .makeGemText(context, R.string.journal_source_cycle_scope, R.color.journal_quote));
    }

    /**
     * Assumes the element carries a daily scope; its image and content fill the card.
     */
    @Override public void bind(JournalElement element, int position) {
      DailyScope scope = element.getDailyScope();
      FrescoUtil
          .loadUrlWithListener(getBinding().photo, scope.getImage(), new FrescoUtil.OnResizeListener() {
            @Override public void onResize(SimpleDraweeView draweeView, String url, int width,
                int height) {
              super.onResize(draweeView, url, width, height);

              // Unlike the photo holder, animated images start playing on their own here.
              DraweeController draweeController =
                  Fresco.newDraweeControllerBuilder()
                      .setImageRequest(request)
                      .setAutoPlayAnimations(true)
                      .setControllerListener(imageListener)
                      .build();
              draweeView.setController(draweeController);
            }
          });

      getBinding().subtitle.setText(scope.getContent());

      if (editable) {
        focusListener.onFocusChange(getBinding().container, getBinding().container.hasFocus());
        getBinding().divider.setOnClickListener(insertListener);
      } else {
        focusListener.onFocusChange(getBinding().container, false);
        getBinding().divider.setOnClickListener(null);
      }
    }
  }

  /**
   * Uses the cycle scope layout, but its text, image, title colour and gem name come from the
   * element itself.
   */
  public class GeneralHtmlViewHolder extends JournalBindingHolder<JournalElementCycleScopeBinding> {

    public final TextInsertButtonClickListener insertListener = new TextInsertButtonClickListener(this);
    public final ControllerListener<ImageInfo> imageListener = new BaseControllerListener<ImageInfo>() {
      @Override public void onFailure(String id, Throwable throwable) {
        Timber.e(throwable, "Load cycle scope in journal failed: " + throwable.getMessage());
      }

      @Override public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        applyImageAspectRatio(getBinding().photo, imageInfo);
      }

      @Override public void onFinalImageSet(
          String id,
          @Nullable ImageInfo imageInfo,
          @Nullable Animatable anim) {
        applyImageAspectRatio(getBinding().photo, imageInfo);
      }
    };
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        Context context = getBinding().getRoot().getContext();
        if (hasFocus && editable) {
          getBinding().container.setBackgroundResource(R.drawable.journal_element_focused_bg);
        } else {
          getBinding().container.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        getBinding().closeButton.setVisibility(hasFocus && editable ? View.VISIBLE : View.GONE);
      }
    };

    public GeneralHtmlViewHolder(ViewDataBinding binding) {
      super(binding);

      getBinding().container.setOnFocusChangeListener(focusListener);
      getBinding().closeButton.setOnClickListener(new OnSingleClickListener() {
        @Override public void onSingleClick(View v) {
          final int position = toElementPosition(getLayoutPosition());
          removeElement(position);
        }
      });
    }

    @Override public void bind(JournalElement element, int position) {
      FrescoUtil
          .loadUrlWithListener(getBinding().photo, element.getImage(), new FrescoUtil.OnResizeListener() {
            @Override public void onResize(SimpleDraweeView draweeView, String url, int width,
                int height) {
              super.onResize(draweeView, url, width, height);

              DraweeController controller =
                  Fresco.newDraweeControllerBuilder()
                      .setImageRequest(request)
                      .setAutoPlayAnimations(true)
                      .setControllerListener(imageListener)
                      .build();
              draweeView.setController(controller);
            }
          });

      // The element's text goes in the subtitle.
      getBinding().subtitle.setText(element.getText());
      // The gem name is cleaned by removeMetaChar, split on spaces with empty pieces dropped,
      // title-cased word by word and joined with single spaces. "BLUE  moon" becomes "Blue Moon".
      String gemName = element.getGemName();
      String capitalized = GemProduct.removeMetaChar(gemName);
      Iterator<String> iterator =
          Iterators.transform(
              Splitter.on(' ').omitEmptyStrings().split(capitalized).iterator(),
              capitalizer);
      capitalized = Joiner.on(' ').join(iterator);
      getBinding().title.setText(ImageUtil
          .makeGemFormattedText(context, R.string.journal_source_general_html,
              element.getStartColor(),
              capitalized));

      // The separator line takes the same colour as the title's formatting.
      getBinding().separator.setBackgroundColor(element.getStartColor());

      if (editable) {
        focusListener.onFocusChange(getBinding().container, getBinding().container.hasFocus());
        getBinding().divider.setOnClickListener(insertListener);
      } else {
        focusListener.onFocusChange(getBinding().container, false);
        getBinding().divider.setOnClickListener(null);
      }
    }
  }

  /**
   * Connects sticker taps to focus, so tapping a sticker highlights its row and shows the close
   * button. The other two callbacks are deliberately empty.
   */
  public class StickerClickListener implements StickerWrapperView.StickerWarpperCallback {

    public JournalBindingHolder<JournalElementStickerBinding> holder;

    public StickerClickListener(
        JournalBindingHolder<JournalElementStickerBinding> holder) {
      this.holder = holder;
    }

    @Override public void onStickerClick(StickerInfo stickerInfo) {
      holder.getBinding().frame.requestFocus();
    }

    @Override public void onImageLoaded() {

    }

    @Override public void onHandleClick() {

    }
  }

  /**
   * Shows one sticker; the tap callback is attached only in editable mode.
   */
  public class StickerViewHolder extends JournalBindingHolder<JournalElementStickerBinding> {

    public final TextInsertButtonClickListener insertListener = new TextInsertButtonClickListener(this);
    public final StickerClickListener stickerListener = new StickerClickListener(this);
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        Context context = getBinding().getRoot().getContext();
        if (hasFocus && editable) {
          getBinding().frame.setBackgroundResource(R.drawable.journal_element_focused_bg);
        } else {
          getBinding().frame.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        getBinding().closeButton.setVisibility(hasFocus && editable ? View.VISIBLE : View.GONE);
      }
    };

    public StickerViewHolder(ViewDataBinding binding) {
      super(binding);

      getBinding().frame.setOnFocusChangeListener(focusListener);
      getBinding().closeButton.setOnClickListener(new OnSingleClickListener() {
        @Override public void onSingleClick(View v) {
          final int position = toElementPosition(getLayoutPosition());
          removeElement(position);
        }
      });
    }

    @Override public void bind(JournalElement element, int position) {
      getBinding().sticker.bindSticker(element.getStickerInfo());
      if (editable) {
        focusListener.onFocusChange(getBinding().frame, getBinding().frame.hasFocus());
        getBinding().divider.setOnClickListener(insertListener);
        getBinding().sticker.setCallback(stickerListener);
      } else {
        focusListener.onFocusChange(getBinding().frame, false);
        getBinding().divider.setOnClickListener(null);
        // The cast states which callback type the null is passed as, clearing any callback left
        // from an editable bind.
        getBinding().sticker.setCallback((StickerWrapperView.StickerWarpperCallback) null);
      }
    }
  }

  /**
   * Shows a quiz result card, with a button that opens the quiz only in read-only mode.
   */
  public class QuizViewHolder extends JournalBindingHolder<JournalElementQuizBinding> {

    public final TextInsertButtonClickListener insertListener = new TextInsertButtonClickListener(this);
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        Context context = getBinding().getRoot().getContext();
        if (hasFocus && editable) {
          getBinding().container.setBackgroundResource(R.drawable.journal_element_focused_bg);
        } else {
          getBinding().container.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        getBinding().closeButton.setVisibility(hasFocus && editable ? View.VISIBLE : View.GONE);
      }
    };

    public QuizViewHolder(ViewDataBinding binding) {
      super(binding);

      getBinding().container.setOnFocusChangeListener(focusListener);
      getBinding().closeButton.setOnClickListener(new OnSingleClickListener() {
        @Override public void onSingleClick(View v) {
          final int position = toElementPosition(getLayoutPosition());
          removeElement(position);
        }
      });

      // Throws IllegalArgumentException if the element has no positive quiz id. The long id is
      // narrowed to int for the intent.
      getBinding().submitButton.setOnClickListener(new OnSingleClickListener() {
        @Override public void onSingleClick(View v) {
          final int position = toElementPosition(getLayoutPosition());
          JournalElement element = journalContent.get(position);
          Preconditions.checkArgument(element.getQuizId() > 0L);
          Context context = getBinding().getRoot().getContext();
          context.startActivity(GemDetailActivity.newQuizIntent(context, (int) element.getQuizId()));
        }
      });
      // option3 holds the fixed source label, so it is set once per holder.
      getBinding().option3.setText(
          ImageUtil.makeGemText(context, R.string.journal_source_quiz, R.color.journal_quiz));
    }

    @Override public void bind(JournalElement element, int position) {
      FrescoUtil.loadUrl(getBinding().image, element.getResultImage());
      getBinding().questionText
          .setText(context.getString(R.string.journal_quiz_title, element.getTitle()));
      // option2 shows the result title and option1 the result content, as the fields stand.
      getBinding().option2.setText(element.getResultTitle());
      getBinding().option1.setText(element.getResultContent());
      if (editable) {
        focusListener.onFocusChange(getBinding().container, getBinding().container.hasFocus());
        getBinding().divider.setOnClickListener(insertListener);
      } else {
        focusListener.onFocusChange(getBinding().container, false);
        getBinding().divider.setOnClickListener(null);
      }
      // The submit button is the inverse of editing: hidden while editable, shown when read-only.
      getBinding().submitButton.setVisibility(editable ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Shows an insight card; premium insights get an icon next to the title.
   */
  public class InsightViewHolder extends JournalBindingHolder<JournalElementInsightBinding> {

    public final TextInsertButtonClickListener insertListener = new TextInsertButtonClickListener(this);
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        Context context = getBinding().getRoot().getContext();
        if (hasFocus && editable) {
          getBinding().container.setBackgroundResource(R.drawable.journal_element_focused_bg);
        } else {
          getBinding().container.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        getBinding().closeButton.setVisibility(hasFocus && editable ? View.VISIBLE : View.GONE);
      }
    };

    public InsightViewHolder(ViewDataBinding binding) {
      super(binding);

      getBinding().container.setOnFocusChangeListener(focusListener);
      getBinding().closeButton.setOnClickListener(new OnSingleClickListener() {
        @Override public void onSingleClick(View v) {
          final int position = toElementPosition(getLayoutPosition());
          removeElement(position);
        }
      });
      getBinding().title.setText(
          ImageUtil.makeGemText(context, R.string.journal_source_insight, R.color.journal_insight));
    }

    @Override
    public void bind(JournalElement element, int position) {
      if (element.isPremium()) {
        Drawable premium = ContextCompat.getDrawable(context, R.drawable.premium);
        // A drawable's bounds start at zero size, so they are set to 15 by 17 dp before the
        // drawable is handed to the span builder.
        premium.setBounds(0, 0,
            (int) PixelUtil.dpToPx(context, 15.0F), (int) PixelUtil.dpToPx(context, 17.0F));
        CharSequence contentWithIcon =
            ImageUtil.makeGemSpan(context.getString(R.string.journal_insight_title,
                element.getTitle()), premium);
        getBinding().content.setText(contentWithIcon);
      } else {
        getBinding().content.setText(element.getTitle());
      }
      getBinding().timeText.setText(element.getBody());
      if (editable) {
        focusListener.onFocusChange(getBinding().container, getBinding().container.hasFocus());
        // This layout uses topDivider as its insert target instead of divider.
        getBinding().topDivider.setOnClickListener(insertListener);
      } else {
        focusListener.onFocusChange(getBinding().container, false);
        getBinding().topDivider.setOnClickListener(null);
      }
    }
  }

  /**
   * Stands in for any element type the adapter has no layout for, showing the element's
   * placeholder text or a default one.
   */
  public class PlaceHolderViewHolder extends JournalBindingHolder<JournalElementPlaceholderBinding> {

    public final TextInsertButtonClickListener insertListener =
        new TextInsertButtonClickListener(this);
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        Context context = getBinding().getRoot().getContext();
        if (hasFocus && editable) {
          getBinding().frame.setBackgroundResource(R.drawable.journal_element_placeholder_focused_bg);
        } else {
          // Unlike the other cards, the unfocused state here is a grey background rather than
          // transparent.
          getBinding().frame.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_bd));
        }
        getBinding().closeButton.setVisibility(hasFocus && editable ? View.VISIBLE : View.GONE);
      }
    };

    public PlaceHolderViewHolder(ViewDataBinding binding) {
      super(binding);

      getBinding().frame.setOnFocusChangeListener(focusListener);
      getBinding().closeButton.setOnClickListener(new OnSingleClickListener() {
        @Override public void onSingleClick(View v) {
          final int position = toElementPosition(getLayoutPosition());
          removeElement(position);
        }
      });
    }

    @Override
    public void bind(JournalElement element, int position) {
      // An empty or missing placeholder falls back to the default string before it is wrapped in
      // the label format.
      String placeholder = TextUtils.isEmpty(element.getPlaceholder())
          ? context.getString(R.string.journal_default_placeholder)
          : element.getPlaceholder();
      getBinding().label.setText(context.getString(R.string.journal_placeholder, placeholder));
      if (editable) {
        focusListener.onFocusChange(getBinding().frame, getBinding().frame.hasFocus());
        getBinding().divider.setOnClickListener(insertListener);
      } else {
        focusListener.onFocusChange(getBinding().frame, false);
        getBinding().divider.setOnClickListener(null);
      }
    }
  }

  /**
   * Inserts an empty text element right after the holder's element, unless a text element already
   * follows it.
   */
  public class TextInsertButtonClickListener extends OnSingleClickListener {

    public RecyclerView.ViewHolder holder;

    public TextInsertButtonClickListener(
        RecyclerView.ViewHolder holder) {
      this.holder = holder;
    }

    @Override public void onSingleClick(View view) {
      // Dividers have this listener removed in read-only mode. The check also covers a mode switch
      // before the rows are rebound.
      if (!editable) {
        return;
      }

      final int position = toElementPosition(holder.getLayoutPosition());
      Timber.d("insert button clicked %d", holder.getLayoutPosition());
      // Despite its name, isLastTextElement means the next element is text. With [photo, text],
      // tapping the photo's divider inserts nothing. With [photo, sticker], an empty text is
      // inserted at index 1. Tapping the last element's divider always appends.
      boolean isLastElement = position >= journalContent.size() - 1;
      boolean isLastTextElement =
          !isLastElement && journalContent.get(position + 1).getType() == JournalElement.TYPE_TEXT;
      if (position < journalContent.size() && (isLastElement || !isLastTextElement)) {
        insertElement(position + 1, JournalElement.createTextElement(""));
      }
    }
  }

  /**
   * One instance per text holder. It turns key, text and focus events into element edits, using
   * the holder's current layout position as the element index, which matches in editable mode.
   */
  public class JournalEventListener
      implements TextWatcher, JournalEditText.JournalActionListener, View.OnFocusChangeListener {

    /**
     * The text to leave in this field after a newline split; afterTextChanged applies it and
     * clears it.
     */
    public CharSequence pendingText;
    public RecyclerView.ViewHolder holder;

    public JournalEventListener(
        RecyclerView.ViewHolder holder) {
      this.holder = holder;
    }

    /**
     * Receives the selection bounds when delete is pressed. A selection ending at offset 0 means
     * the caret sits at the very start, so this text is merged into or removed in favour of the
     * previous one.
     */
    @Override
    public void onDeletePressed(int selStart, int selEnd) {
      if (!editable) {
        return;
      }

      final int adapterPosition = holder.getLayoutPosition();
      Timber.d("onDeletePressed start=%d end=%d pos=%d", selStart, selEnd, adapterPosition);
      if (selEnd == 0) {
        mergeOrRemoveText(adapterPosition);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * A single typed newline splits the text. Typing Enter in "hello|world" gives prefix "hello"
     * and suffix "world": "world" becomes a new element after this one, and this field keeps
     * "hello". Any other change copies the whole field text into the element.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (!editable) {
        return;
      }

      int position = holder.getLayoutPosition();
      int end = start + count;
      CharSequence changed = s.subSequence(start, end);
      CharSequence prefix = s.subSequence(0, start);
      CharSequence suffix = s.subSequence(end, s.length());
      Timber.v("onTextChanged %d '%s' '%s' '%s'", position, s, changed, prefix);
      if (changed.length() == 1 && changed.charAt(0) == '\n') {
        pendingText = prefix;
        // Adapter position plus one is used as the element index, which is correct in editable
        // mode; the new row takes focus.
        insertElement(position + 1, JournalElement.createTextElement(suffix.toString()));
      } else {
        pendingText = null;
        int elementPosition = toElementPosition(position);
        JournalElement element = journalContent.get(elementPosition);
        String existing = element.getText();
        element.setText(s.toString());
        // The first row is rebound when its text turns from empty to non-empty or back, so the
        // hint appears or disappears. The caret goes to the end, or to 0 after deleting
        // everything. Typing "a" into an empty field gives caret 1.
        if (position == 0) {
          if (TextUtils.isEmpty(existing) && !TextUtils.isEmpty(s)) {
            Timber.d("new text input");
            pendingFocusPosition = position;
            selectionPosition = s.length();
            notifyItemChanged(position);
          } else if (!TextUtils.isEmpty(existing) && TextUtils.isEmpty(s)) {
            Timber.d("all text deleted");
            pendingFocusPosition = position;
            selectionPosition = 0;
            notifyItemChanged(position);
          }
        }
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      if (!editable) {
        return;
      }

      Timber.v("afterTextChanged %d '%s'", holder.getLayoutPosition(), pendingText);
      if (pendingText != null) {
        // Replacing the text notifies this watcher again. That nested onTextChanged stores the
        // prefix in the element and clears pendingText, and the reset below covers the outer call.
        s.replace(0, s.length(), pendingText);
        pendingText = null;
      }
    }

    /**
     * Records which row is focused, and tells the scroll listener when a text field gains focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      if (!editable) {
        return;
      }

      int position = holder.getLayoutPosition();
      if (hasFocus) {
        if (scrollListener != null) {
          scrollListener.onFocusGained();
        }
        focusedPosition = position;
      } else {
        // Any loss of focus clears the record, even if another text row will take focus next; that
        // row's own focus event sets the field again.
        focusedPosition = -1;
      }
    }
  }
}
