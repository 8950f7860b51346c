/*
 * A RecyclerView adapter that draws a conversation's messages as outgoing or incoming bubbles,
 * chosen by isFromMe. Each bind fills the avatar from the chat manager's user, the time header,
 * the clickable links, and either text or an image. Images are stored as S3 paths: loadImage turns
 * a path into a URL through the chat service, keeps it in urlCache and loads it with Picasso,
 * sized from the attached RecyclerView. setRecyclerView must therefore run before any image
 * message is bound, and BlurrMessagesRecyclerView.attachAdapter does this. setMessages replaces
 * the list, and dispatchAppend tells the append listener.
 */
package com.weldetra.android.blurr.chat.ui.message;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.blurr.chat.model.BlurrParticipant;
import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.rest.GetImageResponse;
import com.weldetra.android.blurr.chat.ui.BlurrAvatar;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.chat.data.Message;
import com.weldetra.android.chat.data.User;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.utils.TimeUtil;
import com.weldetra.log.Blaster;
import com.google.common.collect.ImmutableMap;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BlurrMessagesAdapter extends RecyclerView.Adapter<BlurrMessagesAdapter.ViewHolder> {

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup container;

    public ViewHolder(View itemView) {
      super(itemView);
      container = itemView.findViewById(R.id.u5);
    }
  }

  public static class CellViewHolder extends ViewHolder {
    public static final int LAYOUT_OUTGOING = R.layout.v;
    public static final int LAYOUT_INCOMING = R.layout.w;
    public TextView nameView;
    public TextView detailView;
    public View timeContainer;
    public TextView subtitleView;
    public ViewGroup bubbleContainer;
    public TextView replyView;
    public BlurrAvatar avatarView;
    public TextView messageText;
    public TextView timestampView;
    public ImageView thumbnailView;
    public ContentLoadingProgressBar loadingBar;

    public CellViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.G4);
      timeContainer = itemView.findViewById(R.id.M5);
      subtitleView = itemView.findViewById(R.id.N5);
      detailView = itemView.findViewById(R.id.O5);
      Space topSpace = itemView.findViewById(R.id.D0);
      bubbleContainer = itemView.findViewById(R.id.m0);
      replyView = itemView.findViewById(R.id.Z3);
      thumbnailView = itemView.findViewById(R.id.E);
      avatarView = itemView.findViewById(R.id.L);
      messageText = itemView.findViewById(R.id.A5);
      timestampView = itemView.findViewById(R.id.K5);
      loadingBar = itemView.findViewById(R.id.o0);
    }
  }

  public interface OnMessageAppendListener {
    void onMessageAppended(BlurrMessagesAdapter adapter);
  }

  public final UserInfo userInfo;
  public final Picasso picasso;
  public final LayoutInflater inflater;
  public final DisplayMetrics displayMetrics;
  public final ChatService chatService;
  public final AccountMissingHandler accountMissingHandler;
  public final ChatManager chatManager;
  /**
   * Maps an image's S3 path to its resolved URL, holding up to 999 entries. loadImage fills it,
   * and the image click handler reads it.
   */
  public LruCache<String, String> urlCache = new LruCache<>(999);
  /**
   * Owned by the adapter: setMessages copies into this list and does not keep the caller's list.
   */
  public List<Message> messages = new ArrayList<>();
  /**
   * Used only to size images in loadImage.
   */
  public RecyclerView recyclerView;
  public BlurrMessagesAdapter.OnMessageAppendListener appendListener;
  public View footerView;

  public BlurrMessagesAdapter(Context context, String conversationId, ChatService chatService,
      ChatManager chatManager, Picasso picasso, String myUserId, UserInfo userInfo,
      AccountMissingHandler accountMissingHandler) {
    new HashMap<>();
    this.chatService = chatService;
    this.chatManager = chatManager;
    this.picasso = picasso;
    inflater = LayoutInflater.from(context);
    Handler mainHandler = new Handler(Looper.getMainLooper());
    java.text.DateFormat dateFormat = DateFormat.getDateFormat(context);
    java.text.DateFormat timeFormat = DateFormat.getTimeFormat(context);
    displayMetrics = context.getResources().getDisplayMetrics();
    this.userInfo = userInfo;
    this.accountMissingHandler = accountMissingHandler;
    // Without stable ids, RecyclerView matches items by position alone.
    setHasStableIds(false);
  }

  public static void updateProgress(BlurrMessagesAdapter adapter, CellViewHolder holder,
      boolean show) {
    adapter.setProgressVisible(holder, show);
  }

  /**
   * Drops the first character of the user id and parses the rest as the id; for example "x42"
   * gives 42. A one-character or non-numeric id makes the parse fail, and the click is ignored
   * without logging. Verified users are sent to the account-missing handler; all others get the
   * user profile.
   */
  private void onAvatarClick(Message item, CellViewHolder holder, View view) {
    String userId = item.getUserId();
    Timber.d("#msg click avatar %s", userId);
    if (TextUtils.isEmpty(userId)) {
      return;
    }
    long glowId;
    String glowIdText = userId.substring(1);
    try {
      glowId = Long.parseLong(glowIdText);
    } catch (NumberFormatException e) {
      return;
    }
    Blaster.logEvent("button_click_forum_click_conversation_avatar",
        ImmutableMap.of("tgt_user_id", glowIdText));
    if (userInfo.isVerified()) {
      accountMissingHandler.onAccountMissing(holder.bubbleContainer.getContext(), 0);
    } else {
      NativeNavigatorUtil.openUser(holder.bubbleContainer.getContext(), glowId);
    }
  }

  public void onViewShown() {
  }

  /**
   * On return code 0 the resolved path is cached before Picasso loads it, so later binds and the
   * image click can reuse it. Any other code only hides the progress bar and leaves the
   * placeholder.
   */
  private void onImageResponse(Message item, int maxWidth, int maxHeight, ImageView imageView,
      Callback callback, CellViewHolder holder, GetImageResponse response) {
    if (response.getRc() == 0) {
      String path = response.getPath();
      urlCache.put(item.getImageS3Path(), path);
      picasso.load(path)
          .placeholder(R.drawable.k)
          .centerInside()
          .resize(maxWidth, maxHeight)
          .onlyScaleDown()
          .into(imageView, callback);
    } else {
      setProgressVisible(holder, false);
    }
  }

  /**
   * The error toast uses the image view's context, because the adapter keeps no context of its
   * own.
   */
  private void onImageError(ImageView imageView, CellViewHolder holder,
      Throwable throwable) {
    Toast.makeText(imageView.getContext(), R.string.O, Toast.LENGTH_LONG).show();
    setProgressVisible(holder, false);
  }

  public final void bindCell(ViewHolder viewHolder, int position) {
    Message msg = messages.get(position);
    // The cast holds because onCreateViewHolder only ever creates CellViewHolder.
    CellViewHolder holder =  ((CellViewHolder) viewHolder);
    holder.messageText.setText(messages.get(position).getBody());

    // When the chat manager has no user for this id, the avatar is left as it was.
    User user = chatManager.getUser(msg.getUserId());
    if (user != null) {
      BlurrParticipant participant =
          new BlurrParticipant()
              .setAvatarUrl(user.getProfileImage())
              .setName(user.getFirstName());
      holder.avatarView.setParticipant(participant);
    }
    // View type 1 means the message is from the current user (see getItemViewType).
    boolean isTypeMe = getItemViewType(position) == 1;
    updateTimestamp(holder, position);

    Resources resources = holder.itemView.getResources();
    TextView bodyTextView = holder.messageText;
    bodyTextView.setTextColor(
        isTypeMe ? resources.getColor(R.color.j) : resources.getColor(R.color.k));
    bodyTextView.setLinkTextColor(
        isTypeMe ? resources.getColor(R.color.h) : resources.getColor(R.color.i));
    // The rebuild runs only when the text view holds Spannable text. clearSpans strips every span
    // from the copy, and each original URLSpan is then put back over the same range as a
    // ClickableSpan that opens its URL with ACTION_VIEW.
    CharSequence bodyText = bodyTextView.getText();
    if (bodyText instanceof Spannable) {
      int length = bodyText.length();
      Spannable linkText = (Spannable) bodyText;
      URLSpan[] spans = linkText.getSpans(0, length, URLSpan.class);
      SpannableStringBuilder ssb = new SpannableStringBuilder(bodyText);
      ssb.clearSpans();
      for (URLSpan span : spans) {
        ssb.setSpan(new ClickableSpan() {
          @Override public void onClick(View widget) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(span.getURL()));
            holder.bubbleContainer.getContext().startActivity(intent);
          }
        }, linkText.getSpanStart(span), linkText.getSpanEnd(span),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      }
      bodyTextView.setText(ssb);
    }

    holder.messageText.setBackgroundResource(msg.isFromMe() ? R.drawable.m : R.drawable.l);
    // The tag records which S3 path this view is showing, and loadImage compares it when a late
    // URL response arrives.
    ImageView imageView = holder.itemView.findViewById(R.id.n0);
    imageView.setTag(msg.getImageS3Path());
    if (msg.isImage()) {
      imageView.setVisibility(View.VISIBLE);
      holder.messageText.setVisibility(View.GONE);
      holder.thumbnailView.setVisibility(View.INVISIBLE);
      setProgressVisible(holder, true);
      loadImage(holder, imageView, msg);
      // The click reads the cache at tap time, so it passes null if the URL has not been resolved
      // yet.
      imageView.setOnClickListener(v -> ((MessageActivity) v.getContext()).openImage(urlCache.get(msg.getImageS3Path())));
    } else if (msg.isText()) {
      imageView.setVisibility(View.GONE);
      holder.messageText.setVisibility(View.VISIBLE);
      holder.thumbnailView.setVisibility(View.VISIBLE);
      setProgressVisible(holder, false);
    } else {
      imageView.setVisibility(View.GONE);
      holder.thumbnailView.setVisibility(View.VISIBLE);
      setProgressVisible(holder, false);
      holder.messageText.setVisibility(View.VISIBLE);
      holder.messageText.setText(R.string.m1);
    }

    holder.avatarView.setOnClickListener(v -> onAvatarClick(msg, holder, v));
    // An own message with a creation time of 0 is drawn at half opacity. The else branch resets
    // the opacity to 1 because holders are recycled.
    if (msg.isFromMe() && msg.getTimeCreated() == 0) {
      holder.bubbleContainer.setAlpha(0.5f);
      holder.thumbnailView.setAlpha(0.5f);
    } else {
      holder.bubbleContainer.setAlpha(1.0f);
      holder.thumbnailView.setAlpha(1.0f);
    }
  }

  public View getFooterView() { return footerView; }

  /**
   * A message with an empty S3 path loads nothing, so the progress bar that bindCell turned on
   * stays visible.
   */
  public final void loadImage(CellViewHolder holder, ImageView imageView, Message msg) {
    if (TextUtils.isEmpty(msg.getImageS3Path())) { return; }
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) holder.bubbleContainer.getLayoutParams();
    // Example: a 1080 px wide list with no container padding, 16 px side margins and a density of
    // 2.75 reserves 128 dp = 352 px, so the width limit is 1080 - 32 - 352 = 696 px.
    int maxImageWidth =
        recyclerView.getWidth() - holder.container.getPaddingLeft() - holder.container.getPaddingRight() -
            layoutParams.leftMargin - layoutParams.rightMargin - (int) (128 * displayMetrics.density);
    // Example: a list 1920 px high gives a height limit of 1536 px.
    int maxImageHeight = (int) Math.round(recyclerView.getHeight() * 0.8);
    // Picasso reports success or failure here, and both outcomes hide the bar.
    Callback callback = new Callback() {
      @Override public void onError() { updateProgress(BlurrMessagesAdapter.this, holder, false); }

      @Override public void onSuccess() { updateProgress(BlurrMessagesAdapter.this, holder, false); }
    };
    String s3Path = msg.getImageS3Path();
    // The S3 path is resolved to a URL once and then served from the cache
    String thumbnailUrl = urlCache.get(s3Path);
    if (TextUtils.isEmpty(thumbnailUrl)) {
      // This request has no lifecycle binding, so a response is applied only while the image view
      // still carries this message's S3 path.
      chatService.getImageUrl(s3Path)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> {
            if (s3Path.equals(imageView.getTag())) {
              onImageResponse(msg, maxImageWidth, maxImageHeight, imageView, callback, holder,
                  response);
            }
          }, throwable -> {
            if (s3Path.equals(imageView.getTag())) {
              onImageError(imageView, holder, throwable);
            }
          });
    } else {
      // onlyScaleDown keeps images smaller than the limits at their own size; larger ones shrink
      // to fit inside the limits.
      picasso.load(thumbnailUrl)
          .placeholder(R.drawable.k)
          .centerInside()
          .resize(maxImageWidth, maxImageHeight)
          .onlyScaleDown()
          .into(imageView, callback);
    }
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    bindCell(holder, position);
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Type 1 gets the outgoing layout; every other type gets the incoming layout.
    final int resId = (viewType == 1) ? CellViewHolder.LAYOUT_OUTGOING : CellViewHolder.LAYOUT_INCOMING;
    return (ViewHolder) new CellViewHolder(inflater.inflate(resId, parent, false));
  }

  /**
   * Called when a message has been appended; the listener set by the recycler view decides whether
   * to scroll.
   */
  public void dispatchAppend() {
    if (appendListener != null) { appendListener.onMessageAppended(this); }
  }

  /**
   * Sets the visibility directly as well as calling show or hide, so the bar's state follows this
   * call even though ContentLoadingProgressBar may delay its own show and hide.
   */
  public final void setProgressVisible(CellViewHolder holder, boolean show) {
    if (show) {
      holder.loadingBar.setVisibility(View.VISIBLE);
      holder.loadingBar.show();
    } else {
      holder.loadingBar.setVisibility(View.GONE);
      holder.loadingBar.hide();
    }
  }

  // The time header is shown for the first message and after a gap of more than five minutes
  public final void updateTimestamp(CellViewHolder holder, int position) {
    Message message = messages.get(position);
    int timestampVisibility;
    if (position == 0) {
      timestampVisibility = View.VISIBLE;
    } else {
      Message previousMessage = messages.get(position - 1);
      // Example: messages at 10:00:00 and 10:06:00 are 360000 ms apart, which is more than 300000,
      // so the header shows; a gap of exactly five minutes hides it.
      long intervalMillis = message.getTimeCreated() - previousMessage.getTimeCreated();
      timestampVisibility = intervalMillis > 5 * 60_000 ? View.VISIBLE : View.GONE;
    }
    if (timestampVisibility ==  View.GONE) {
      holder.timeContainer.setVisibility(View.GONE);
      return;
    }
    holder.timeContainer.setVisibility(View.VISIBLE);
    long timeCreated = message.getTimeCreated();
    // A creation time of 0 keeps the header visible but leaves the timestamp text as the recycled
    // holder had it.
    if (timeCreated > 0) {
      String timestampStr = TimeUtil.formatDateOrTimestamp(holder.itemView.getContext(), timeCreated);
      holder.timestampView.setText(timestampStr);
    }
  }

  public BlurrMessagesAdapter setAppendListener(BlurrMessagesAdapter.OnMessageAppendListener listener) {
    appendListener = listener;
    return this;
  }

  public BlurrMessagesAdapter setRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    return this;
  }

  /**
   * Only replaces the contents; it does not notify observers itself.
   */
  public void setMessages(List<Message> messages) {
    this.messages.clear();
    this.messages.addAll(messages);
  }

  @Override public int getItemCount() {
    return messages == null ? 0 : messages.size();
  }

  @Override public int getItemViewType(int position) {
    Message message = messages.get(position);
    return message.isFromMe() ? 1 : 2;
  }
}
