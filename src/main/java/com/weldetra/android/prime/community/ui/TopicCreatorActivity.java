/*
 * Lets a signed-in member write a new community post, or edit one, as a plain topic, a poll, a
 * single-photo post or a link, and then upload it. onCreate fixes the kind and the starting text
 * from one of several sources, in this order: a share from another app, an existing topic passed
 * as JSON, the createIntent extras, or saved state. updateLayoutForType then arranges the views
 * for that kind. Text watchers and the poll form call updatePostButton to enable Done. submitTopic
 * checks the input again, asks for a group through fetchMyGroups and showGroupChooser when none is
 * known, and starts AddTopicTask, which sends multipart fields to createTopic or updateTopic. The
 * fields topicType, group, existingTopic and photoTopicUri are read both by the screen and by the
 * upload task, so changing them between submit and upload changes what is sent.
 */
package com.weldetra.android.prime.community.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.weldetra.log.Blaster;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.base.BaseAsyncTask;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.community.bean.StickerInfo;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.data.CommunityConstants;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.community.rest.MyGroupsResponse;
import com.weldetra.android.prime.community.ui.customizeview.InsertedImageGallery;
import com.weldetra.android.prime.community.ui.customizeview.PollCreationForm;
import com.weldetra.android.prime.mime.TypedImage;
import com.weldetra.android.prime.sticker.DeleteStrategy;
import com.weldetra.android.prime.sticker.PackPickerView;
import com.weldetra.android.prime.sticker.StickerWrapperView;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.prime.ui.widget.UrlSummaryCard;
import com.weldetra.android.prime.utils.DeviceUtil;
import com.weldetra.android.prime.utils.HtmlUtil;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.utils.RXUtils;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.weldetra.log.ErrorLogger;

/**
 * The pack picker is loaded with this activity as its callback, so sticker choices come back here;
 * only onStickerSelected acts on them.
 */
public class TopicCreatorActivity extends PrimeBaseActivity
    implements PackPickerView.PackPickerCallback {
  /**
   * Request code for the image chooser started by pickImage; onActivityResult handles only this
   * code.
   */
  private static final int PICK_IMAGE = 301;

  /**
   * The ordinal of each kind travels through intents and saved state as an int, so reordering
   * these constants changes how stored or sent values are read back.
   */
  public enum TOPIC_TYPE {
    TOPIC(R.string.community_create_topic_hint),
    POLL(R.string.community_create_poll_hint),
    PHOTO_TOPIC(R.string.community_create_photo_post_hint),
    URL(R.string.community_create_url_hint);

    /**
     * Looked up and placed into the create-success toast as the name of the kind, next to the
     * group name.
     */
    public final int stringRes;

    TOPIC_TYPE(int stringRes) {
      this.stringRes = stringRes;
    }
  }

  /**
   * These are filled by the inject call in onCreate, which runs before the first use of
   * userSession.
   */
  @Inject CommunityService apiService;
  @Inject AccountMissingHandler loginLauncher;
  @Inject PhotoStore photoStore;
  @Inject UserInfo userSession;

  private EditText titleEditor;
  private View titleSeparator;
  private EditText contentEditor;
  private CheckBox anonymousCheck;
  private CheckBox photoTmiCheck;
  private View doneButton;
  private View insertImageButton;
  private ImageView photoTopicImage;
  private InsertedImageGallery imageGallery;
  private PollCreationForm pollForm;
  private UrlSummaryCard urlSummaryCard;
  private StickerWrapperView stickerWrapper;

  /**
   * The target group, read from the intent as JSON; it stays null in edit mode and when not given,
   * until the user picks one in showGroupChooser.
   */
  private Group group;
  /**
   * Decides the layout, the Done check, submit validation and which fields AddTopicTask puts in
   * the request.
   */
  private TOPIC_TYPE topicType;
  /**
   * The running upload, if any; onPause cancels it and clears this field.
   */
  private AddTopicTask addTopicTask;
  /**
   * Non-null means edit mode: onCreate fills the form from this topic, the task calls updateTopic
   * with its id, and the success message is the edit one.
   */
  private Topic existingTopic;
  /**
   * The single image of a PHOTO_TOPIC; it is loaded into photoTopicImage and uploaded as the only
   * image.
   */
  private Uri photoTopicUri;
  private PackPickerView packPicker;
  private View bottomBar;

  /**
   * A tap on the placed sticker toggles the pack picker. The two drag callbacks do nothing.
   */
  StickerWrapperView.StickerCallback stickerCallback = new StickerWrapperView.StickerCallback() {
    public void onDragStart() {

    }

    public void onDragEnd() {

    }

    @Override
    public void onClick(StickerInfo sticker) {
      Blaster.logEvent("button_click_sticker_plus_add_topic");
      togglePackPicker();
    }

    @Override
    public void onEmptyAreaClick() {
      // With a sticker already placed, a tap on empty space is ignored; only a tap on the sticker
      // itself opens the picker.
      if (stickerWrapper.sticker == null) {
        togglePackPicker();
      }
    }
  };

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    CommunityComponentGetter.getComponent(this).inject(this);
    setContentView(R.layout.community_create_topic);

    titleEditor = findViewById(R.id.title_editor);
    titleSeparator = findViewById(R.id.title_editor_separator);
    contentEditor = findViewById(R.id.content_editor);
    anonymousCheck = findViewById(R.id.anonymous_check);
    photoTmiCheck = findViewById(R.id.photo_topic_tmi_check);
    doneButton = findViewById(R.id.tool_bar_done);
    insertImageButton = findViewById(R.id.insert_image_button);
    photoTopicImage = findViewById(R.id.photo_topic_image_view);
    imageGallery = findViewById(R.id.gallery);
    pollForm = findViewById(R.id.vote_form);
    urlSummaryCard = findViewById(R.id.url_summary_card);

    // The pack picker starts hidden and loads its packs with this activity as callback; it is
    // shown only through togglePackPicker.
    stickerWrapper = ButterKnife.findById(this, R.id.sticker_placeholder);
    stickerWrapper.setHandleStrategy(new DeleteStrategy(stickerWrapper));
    packPicker = ButterKnife.findById(this, R.id.pack_picker);
    bottomBar = ButterKnife.findById(this, R.id.bottom_bar);
    packPicker.loadPacks(this);
    packPicker.setVisibility(View.GONE);
    stickerWrapper.setCallback(stickerCallback);

    insertImageButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pickImage();
      }
    });

    // afterTextChanged runs after each edit, including programmatic setText calls later in
    // onCreate, so the length limit and the Done state are applied to restored text too.
    titleEditor.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        onTitleEdited(editable);
      }
    });

    contentEditor.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        onContentEdited(editable);
      }
    });

    // A guest can post nothing, so the sign-in screen opens and this screen closes. The views are
    // still bound above, so finish() runs on a fully inflated layout.
    if (!userSession.isMember()) {
      loginLauncher.onAccountMissing(this, 1000);
      finish();
    } else {
      final Intent intent = getIntent();
      String action = intent.getAction();
      String type = intent.getType();

      Gson gson = new Gson();
      // Gson returns null for a null JSON string, so a missing extra leaves existingTopic or group
      // null.
      existingTopic = gson.fromJson(intent.getStringExtra("keyExistingTopic"), Topic.class);
      group = gson.fromJson(intent.getStringExtra("keyGroup"), Group.class);
      // A missing extra gives ordinal 0, which is TOPIC. This is the case for the edit intent,
      // where the branches below replace it with the kind of the existing topic.
      topicType = TOPIC_TYPE.values()[intent.getIntExtra("keyTopicType", 0)];
      photoTopicUri = intent.getParcelableExtra("keyPhotoTopicImageUri");

      // A null bundle means a fresh start, where shares and the existing topic set up the form;
      // otherwise saved state supplies the kind and the photo URI, and the field values are
      // restored further down.
      if (bundle == null) {
        // Share intents are checked before existingTopic, so a share always starts a new post.
        if (Objects.equal(action, Intent.ACTION_SEND)) {
          if (Objects.equal(type, "text/plain")) {
            String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            contentEditor.setText(sharedText);
            topicType = TOPIC_TYPE.TOPIC;
          } else if (type.matches("image/(.+)")) {
            Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (imageUri != null) {
              topicType = TOPIC_TYPE.TOPIC;
              photoStore.loadPhoto(imageUri, 1024)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Action1<PhotoStore.PhotoInfo>() {
                    @Override
                    public void call(PhotoStore.PhotoInfo photoInfo) {
                      imageGallery.addImages(photoInfo.getUri().toString());
                    }
                  }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                      ErrorLogger.d(throwable.toString());
                    }
                  });
            }
          }
        } else if (Objects.equal(action, Intent.ACTION_SEND_MULTIPLE)) {
          // Each URI is loaded by its own subscription, so gallery order follows the order in
          // which loads finish, not the order of the shared list. The kind is left as read from
          // the intent.
          if (type.matches("image/(.+)")) {
            ArrayList<Uri> imageUris = getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            for (Uri uri : imageUris) {
              photoStore.loadPhoto(uri, 1024)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Action1<PhotoStore.PhotoInfo>() {
                    @Override
                    public void call(PhotoStore.PhotoInfo photoInfo) {
                      imageGallery.addImages(photoInfo.getUri().toString());
                    }
                  }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                      ErrorLogger.d(throwable.toString());
                    }
                  });
            }
          }
        } else if (existingTopic != null) {
          String topicTitle = existingTopic.getTitle();
          if (existingTopic.isUrl()) {
            titleEditor.setText(topicTitle);
            String url = existingTopic.getUrlPath();
            contentEditor.setText(url);
            topicType = TOPIC_TYPE.URL;
          } else if (existingTopic.isPoll()) {
            topicType = TOPIC_TYPE.POLL;
            titleEditor.setText(topicTitle);
            // The stored content is HTML; the editor gets plain text and the image URLs go to the
            // gallery, and submitTopic later rebuilds HTML from both.
            String question = HtmlUtil.htmlToPlainText(existingTopic.getContent());
            contentEditor.setText(question);
            anonymousCheck.setChecked(existingTopic.isAnonymous());
            pollForm.setOptions(existingTopic.getOptionsTexts());
            List<String> urls = HtmlUtil.getImageUrls(existingTopic.getContent());
            imageGallery.addImages(urls.toArray(new String[urls.size()]));
          } else {
            List<String> urls = HtmlUtil.getImageUrls(existingTopic.getContent());
            titleEditor.setText(topicTitle);
            anonymousCheck.setChecked(existingTopic.isAnonymous());

            if (existingTopic.isPhotoTopic() && urls.size() == 1) {
              topicType = TOPIC_TYPE.PHOTO_TOPIC;
              photoTopicUri = Uri.parse(urls.get(0));
              photoTmiCheck.setChecked(existingTopic.isPhotoTmi());
            } else {
              topicType = TOPIC_TYPE.TOPIC;
              contentEditor.setText(HtmlUtil.htmlToPlainText(existingTopic.getContent()));
              imageGallery.addImages(urls.toArray(new String[urls.size()]));
            }
          }

          // A sticker embedded in the content HTML is put back only when it has a non-empty icon.
          StickerInfo stickerInfo = HtmlUtil.parseSticker(existingTopic.getContent());
          if (stickerInfo != null && !TextUtils.isEmpty(stickerInfo.getIcon())) {
            stickerWrapper.setSticker(stickerInfo);
          }
        }
      } else {
        topicType =
            TOPIC_TYPE.values()[bundle.getInt("keyTopicType", 0)];
        String photoTopicUriString = bundle.getString(
            "keyPhotoTopicImageUri");
        // A photo topic cannot be restored without its image, so fall back to a plain topic.
        if (photoTopicUriString != null) {
          photoTopicUri = Uri.parse(photoTopicUriString);
        } else if (TOPIC_TYPE.PHOTO_TOPIC == topicType) {
          topicType = TOPIC_TYPE.TOPIC;
        }
      }

      // Must run after topicType and photoTopicUri are final, because the PHOTO_TOPIC branch loads
      // that URI and rearranges views once.
      updateLayoutForType();

      final Toolbar titleToolbar = findViewById(R.id.top_tool_bar);
      setSupportActionBar(titleToolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);

      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_white_close);

      doneButton.setOnClickListener(new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
          submitTopic();
        }
      });

      // These run after updateLayoutForType, so hints from the intent override the kind's default
      // hints.
      String titleHint = intent.getStringExtra("keyTitleHint");
      if (titleHint != null) {
        titleEditor.setHint(titleHint);
      }

      String contentHint = intent.getStringExtra("keyContentHint");
      if (contentHint != null) {
        contentEditor.setHint(contentHint);
      }

      // Restoring with setText fires the text watchers, so the length limits and the Done state
      // are applied again.
      if (bundle != null) {
        titleEditor.setText(bundle.getString("keyTitle", ""));
        contentEditor.setText(bundle.getString("keyContent", ""));
        String stickerInfo = bundle.getString("keyCurrentStickerInfo", "");
        if (!TextUtils.isEmpty(stickerInfo)) {
          StickerInfo info = new Gson().fromJson(stickerInfo, StickerInfo.class);
          stickerWrapper.setSticker(info);
        }
        anonymousCheck.setChecked(bundle.getBoolean("keyAnonymous", false));
        imageGallery.addImages(bundle.getStringArray("keyUrls"));
        pollForm.setOptions(bundle.getStringArray("keyPollQuestion"));
      } else {
        String title = intent.getStringExtra("keyTitle");
        if (title != null) {
          titleEditor.setText(title);
        }

        String content = intent.getStringExtra("keyContent");
        if (content != null) {
          contentEditor.setText(content);
        }

      }
      //We need to show the soft keyboard but still keep biggest view area to place the pack picker
      //So when user has focus on the editor, we let the soft input open, and add setting flag = SOFT_INPUT_ADJUST_RESIZE
      //When using native soft keyboard, user has no focus on editors, we hide the soft keyboard.
      // Then we can use the whole screen space
      titleEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus && (packPicker == null || packPicker.getVisibility() == View.GONE)) {
            getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
          } else {
            getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
          }
        }
      });

      // Adding or removing poll options changes whether the two-option rule holds, so Done is
      // checked again.
      pollForm.setOnDataChangeListener(new PollCreationForm.DataChangeListener() {
        @Override
        public void onDataChanged() {
          updatePostButton();
        }
      });
    }
  }

  /**
   * Rearranges views for the current kind. POLL shows the poll form. PHOTO_TOPIC shows the photo
   * beside a multi-line title and hides the content editor and the image button. TOPIC only hides
   * the photo view. URL leaves the inflated layout as it is. Each branch runs once, from onCreate.
   */
  private void updateLayoutForType() {
    switch (topicType) {
      case POLL:
        photoTopicImage.setVisibility(View.GONE);
        pollForm.setVisibility(View.VISIBLE);
        titleEditor.setHint(R.string.poll_creator_title_hint);
        contentEditor.setHint(R.string.poll_description_hint);
        break;
      case PHOTO_TOPIC:
        // getDimension returns pixels as a float; the cast drops the fraction before it is used as
        // the resize target.
        final int maxWidth =
            (int) getResources().getDimension(R.dimen.topic_creation_photo_width);
        final int maxHeight =
            (int) getResources().getDimension(R.dimen.topic_creation_photo_height);
        // The load skips Picasso's memory cache and is center-cropped to the resize box. A failure
        // only shows a toast; the form stays usable.
        Picasso.with(photoTopicImage.getContext())
            .load(photoTopicUri)
            .skipMemoryCache()
            .centerCrop()
            .resize(maxWidth, maxHeight)
            .into(photoTopicImage, new Callback() {
              @Override
              public void onSuccess() {
              }

              @Override
              public void onError() {
                showToastResourceOnUiThread(R.string.community_load_photo_fail, Toast.LENGTH_LONG);
              }
            });
        photoTmiCheck.setVisibility(View.VISIBLE);
        titleEditor.setHint(R.string.community_create_photo_topic_title_hint);
        titleEditor.setPadding(0, 25, 0, 0);
        titleEditor.setSingleLine(false);
        titleSeparator.setVisibility(View.GONE);
        contentEditor.setVisibility(View.GONE);
        insertImageButton.setVisibility(View.GONE);

        // Passing 0 as the anchor clears the BELOW rule, so the sticker moves to the top of the
        // parent, and the photo and title are then laid out under the sticker separator.
        RelativeLayout.LayoutParams stickerParams = (RelativeLayout.LayoutParams) stickerWrapper.getLayoutParams();
        stickerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        stickerParams.addRule(RelativeLayout.BELOW, 0);

        RelativeLayout.LayoutParams photoTopicParams =
            (RelativeLayout.LayoutParams) photoTopicImage.getLayoutParams();
        photoTopicParams.addRule(RelativeLayout.ALIGN_LEFT, stickerWrapper.getId());
        photoTopicParams.addRule(RelativeLayout.BELOW, R.id.sticker_separator);

        RelativeLayout.LayoutParams titleParams =
            (RelativeLayout.LayoutParams) titleEditor.getLayoutParams();
        titleParams.addRule(RelativeLayout.BELOW, R.id.sticker_separator);
        titleParams.addRule(RelativeLayout.RIGHT_OF, photoTopicImage.getId());
        break;
      case URL:
        break;
      default:
        photoTopicImage.setVisibility(View.GONE);
    }
    // Gives the picker a label for the current kind, taken from getTopicTypeLabel.
    packPicker.setSource(getTopicTypeLabel());
  }

  /**
   * The close icon set as home indicator goes through finishSafely; other items fall through to
   * the base class.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      case android.R.id.home:
        finishSafely();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  /**
   * Fields may have changed while the screen was away, so the Done state is computed again before
   * the impression is logged.
   */
  @Override
  public void onResume() {
    super.onResume();
    updatePostButton();
    Blaster.logEvent("page_impression_forum_add_topic", null);
  }

  /**
   * Only PICK_IMAGE is handled. A chosen image is loaded off the main thread and appended to the
   * gallery; a cancelled pick, missing data or a failed load adds nothing.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case PICK_IMAGE:
        if (resultCode == RESULT_OK && data != null) {
          Uri uri = data.getData();
          if (uri != null) {
            photoStore.loadPhoto(uri, 1024)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PhotoStore.PhotoInfo>() {
                  @Override
                  public void call(PhotoStore.PhotoInfo photoInfo) {
                    imageGallery.addImages(photoInfo.getUri().toString());
                  }
                }, new Action1<Throwable>() {
                  @Override
                  public void call(Throwable throwable) {
                    ErrorLogger.d(throwable.toString());
                  }
                });
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Asks the running upload to stop and drops the reference, so a post interrupted by leaving the
   * screen has to be submitted again.
   */
  @Override
  protected void onPause() {
    super.onPause();
    if (addTopicTask != null) {
      addTopicTask.cancel(true);
      addTopicTask = null;
    }
  }

  /**
   * Keys match those read by onCreate's restore branch. The kind is stored by ordinal. The sticker
   * is stored as JSON and the photo URI as a string, each only when present; a missing photo URI
   * makes a restored PHOTO_TOPIC fall back to TOPIC. existingTopic and group are not saved here
   * because onCreate reads them from the intent again.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putString("keyTitle", getTitleText());
    outState.putString("keyContent", getContentText());
    if (stickerWrapper.sticker != null) {
      outState.putString("keyCurrentStickerInfo", new Gson().toJson(stickerWrapper.sticker));
    }
    outState.putBoolean("keyAnonymous", isAnonymous());
    outState.putStringArray("keyUrls", imageGallery.getImages());
    outState.putStringArray("keyPollQuestion", pollForm.getOptions());
    outState.putInt("keyTopicType", topicType.ordinal());
    if (photoTopicUri != null) {
      outState.putString("keyPhotoTopicImageUri",
          photoTopicUri.toString());
    }
    super.onSaveInstanceState(outState);
  }

  /**
   * Shows the group names in list order. Picking one stores that group and calls submitTopic
   * again, which now passes the group check and uploads. Dismissing the dialog leaves group null
   * and nothing is sent.
   */
  private void showGroupChooser(final Group[] groups) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.community_create_topic_select_group_hint);
    String[] groupNames = new String[groups.length];
    for (int i = 0; i < groupNames.length; i++) {
      groupNames[i] = groups[i].getName();
    }
    builder.setItems(groupNames, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        group = groups[which];
        submitTopic();
      }
    });
    builder.show();
  }

  /**
   * Shows a progress dialog that cannot be cancelled while the user's groups load. The request is
   * bound until STOP, and doOnUnsubscribe closes the dialog if the screen stops first.
   */
  private void fetchMyGroups() {
    final ProgressDialog progressDialog = ProgressDialog.show(this, null, null, false);
    apiService.getMyGroups()
        .compose(bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .compose(RXUtils.<MyGroupsResponse>applySchedulers())
        .doOnUnsubscribe(new Action0() {
          @Override
          public void call() {
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
          }
        })
        .subscribe(new Action1<MyGroupsResponse>() {
          @Override
          public void call(MyGroupsResponse myGroupsResponse) {
            // With rc 0, a non-empty list opens the chooser and an empty or null list closes the
            // screen with a toast. Any other rc only closes the dialog, with no message.
            if (myGroupsResponse.getRc() == 0) {
              Group[] groups = myGroupsResponse.getSubscribed();
              if (groups != null && groups.length != 0) {
                showGroupChooser(groups);
              } else {
                showToastResourceOnUiThread(R.string.community_create_topic_no_participated_group, Toast.LENGTH_SHORT);
                finishSafely();
              }
            }
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
            showToastResourceOnUiThread(R.string.generic_error_message, Toast.LENGTH_SHORT);
          }
        });
  }

  /**
   * Trimmed, so text made only of spaces counts as empty in updatePostButton and as length 0 in
   * submitTopic.
   */
  private String getTitleText() {
    return titleEditor.getText().toString().trim();
  }

  private String getContentText() {
    return contentEditor.getText().toString().trim();
  }

  private boolean isAnonymous() {
    return anonymousCheck.isChecked();
  }

  private boolean isPhotoTmi() {
    return photoTmiCheck.isChecked();
  }

  private void pickImage() {
    Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_GET_CONTENT);
    startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
  }

  /**
   * Cuts the tail in place, then sets the text again and puts the caret at the limit. The setText
   * call fires the watcher again, but the text is now at the limit, so it does not loop. For a
   * limit of 100 and a paste that leaves 130 characters, delete(100, 130) keeps the first 100.
   */
  private void onTitleEdited(Editable title) {
    if (title.length() > CommunityConstants.TITLE_MAX_LENGTH) {
      title.delete(CommunityConstants.TITLE_MAX_LENGTH, title.length());
      titleEditor.setText(title);
      titleEditor.setSelection(CommunityConstants.TITLE_MAX_LENGTH);
    }

    updatePostButton();
  }

  private void onContentEdited(Editable content) {
    if (content.length() > CommunityConstants.CONTENT_MAX_LENGTH) {
      content.delete(CommunityConstants.CONTENT_MAX_LENGTH, content.length());
      contentEditor.setText(content);
      contentEditor.setSelection(CommunityConstants.CONTENT_MAX_LENGTH);
    }
    updatePostButton();
  }

  /**
   * Checks run in order and stop at the first failure: title length, content length for TOPIC
   * only, at least two poll options, and then, in create mode without a group, fetching groups
   * instead of posting.
   */
  private void submitTopic() {
    String title = getTitleText();
    String content = getContentText();
    String[] pollOptions = pollForm.getOptions();

    if (title.length() < CommunityConstants.MIN_LENGTH) {
      showToastResourceOnUiThread(R.string.community_title_is_too_short, Toast.LENGTH_SHORT);
    } else if (topicType == TOPIC_TYPE.TOPIC && content.length() < CommunityConstants.MIN_LENGTH) {
      showToastResourceOnUiThread(R.string.community_content_is_too_short, Toast.LENGTH_SHORT);
    } else if (topicType == TOPIC_TYPE.POLL && pollOptions.length < 2) {
      showToastResourceOnUiThread(R.string.at_least_2_answers, Toast.LENGTH_LONG);
    } else if (existingTopic == null && group == null) {
      // The chooser calls submitTopic again after a pick, so every check above runs a second time
      // with the group set.
      fetchMyGroups();
    } else {
      boolean anonymous = isAnonymous();
      boolean photoTmi = isPhotoTmi();

      // These throw IllegalArgumentException when the title is empty, or the content is empty for
      // a TOPIC or URL.
      Preconditions.checkArgument(!TextUtils.isEmpty(title));
      Preconditions.checkArgument(
          !TextUtils.isEmpty(content) ||
              topicType == TOPIC_TYPE.POLL ||
              topicType == TOPIC_TYPE.PHOTO_TOPIC);

      // A photo post embeds no gallery images in its HTML and uploads only photoTopicUri. Other
      // kinds both embed the gallery images in the HTML and upload them. Link fields are passed
      // for every kind, but the task sends them only for URL.
      if (topicType == TOPIC_TYPE.PHOTO_TOPIC) {
        String[] photoURIs = new String[] { photoTopicUri.toString() };
        addTopicTask = new AddTopicTask(title, HtmlUtil.toHtml(content, null, stickerWrapper.sticker), anonymous, photoTmi, pollOptions,
            urlSummaryCard.getUrl(), urlSummaryCard.getTitle(), urlSummaryCard.getContent(),
            urlSummaryCard.getImageUrl(), photoURIs);
      } else {
        String[] images = imageGallery.getImages();
        addTopicTask = new AddTopicTask(title, HtmlUtil.toHtml(content, images, stickerWrapper.sticker), anonymous, photoTmi, pollOptions,
            urlSummaryCard.getUrl(), urlSummaryCard.getTitle(), urlSummaryCard.getContent(),
            urlSummaryCard.getImageUrl(), images);
      }
      addTopicTask.execute();
    }
  }

  /**
   * Done is enabled when the title is non-empty; the content is non-empty unless the kind is photo
   * or poll; a poll has at least two options; and for URL, the whole content matches
   * Patterns.WEB_URL and the summary card has a title. Typing "hello world" as a URL keeps Done
   * off because the space breaks the match.
   */
  private void updatePostButton() {
    String title = getTitleText();
    String content = getContentText();
    String[] pollOptions = pollForm.getOptions();

    // This checks only for emptiness, while submitTopic uses MIN_LENGTH, so an enabled Done can
    // still produce a too-short toast.
    boolean valid = !TextUtils.isEmpty(title) &&
        (!TextUtils.isEmpty(content) || topicType == TOPIC_TYPE.PHOTO_TOPIC
            || topicType == TOPIC_TYPE.POLL)
        && (topicType != TOPIC_TYPE.POLL || pollOptions.length >= 2)
        && (topicType != TOPIC_TYPE.URL ||
            (!TextUtils.isEmpty(content)
                && urlSummaryCard.getTitle() != null
                && Patterns.WEB_URL.matcher(content).matches()
            ));

    doneButton.setEnabled(valid);
  }

  /**
   * Wraps a string as a text/plain multipart body for the part map built in AddTopicTask.
   */
  private RequestBody createTextBody(String value) {
    return RequestBody.create(MediaType.parse("text/plain"), value);
  }

  /**
   * Every constant has a label; the empty default is returned only if a kind with no case is
   * added.
   */
  private String getTopicTypeLabel() {
    String label = "";
    switch (topicType) {
      case TOPIC:
        label = "add topic";
        break;
      case URL:
        label = "add url";
        break;
      case POLL:
        label = "add poll";
        break;
      case PHOTO_TOPIC:
        label = "add photo topic";
        break;
    }
    return label;
  }

  /**
   * A chosen sticker is placed at once; confirmation and pack selection are ignored.
   */
  @Override
  public void onStickerSelected(StickerInfo sticker) {
    stickerWrapper.setSticker(sticker);
  }

  @Override
  public void onStickerConfirmed(StickerInfo sticker) {
  }

  @Override
  public void onPackSelected(PackInfo pack) {
  }

  /**
   * Hides the keyboard first, then after 150 ms shows the picker and moves the bottom bar from the
   * parent's bottom to just above the picker. Clearing title focus makes the focus listener switch
   * the soft input to always hidden.
   */
  private void showPackPicker() {
    DeviceUtil.hideKeyboard(this);
    packPicker.getHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        packPicker.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams barParams =
                (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        barParams.addRule(RelativeLayout.ABOVE, packPicker.getId());
        titleEditor.clearFocus();
      }
    }, 150);
  }

  /**
   * Undoes showPackPicker's anchoring, putting the bar back at the parent bottom. It does nothing
   * when the picker is already hidden.
   */
  private void hidePackPicker() {
    if (packPicker.getVisibility() == View.VISIBLE) {
      packPicker.setVisibility(View.GONE);
      RelativeLayout.LayoutParams barParams =
              (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
      barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      barParams.addRule(RelativeLayout.ABOVE, 0);
    }
  }

  private void togglePackPicker() {
    if (packPicker.getVisibility() != View.VISIBLE) {
      showPackPicker();
    } else {
      hidePackPicker();
    }
  }

  /**
   * A touch-down outside the open picker closes it and returns false without dispatching, so that
   * same tap does not also reach the view under it. Touches inside the picker, or with the picker
   * closed, are dispatched normally.
   */
  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      if (packPicker != null) {
        if (packPicker.getVisibility() == View.VISIBLE) {
          Rect outRect = new Rect();
          packPicker.getGlobalVisibleRect(outRect);
          if (!outRect.contains((int)ev.getX(), (int)ev.getY())){
            hidePackPicker();
            return false;
          }
        }
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Wraps the id and name in a Group, so the chooser is skipped and the success toast shows this
   * name.
   */
  public static Intent createIntent(Context context, long groupId, String groupName,
                                    TOPIC_TYPE topicType) {
    return createIntent(context, new Group(groupId, groupName), topicType);
  }

  public static Intent createIntent(Context context, Group group, TOPIC_TYPE topicType) {
    Intent intent = new Intent(context, TopicCreatorActivity.class);
    intent.putExtra("keyGroup", new Gson().toJson(group));
    intent.putExtra("keyTopicType", topicType.ordinal());
    return intent;
  }

  /**
   * Used for photo posts: the URI extra becomes photoTopicUri, which updateLayoutForType loads
   * when the kind is PHOTO_TOPIC.
   */
  public static Intent createIntent(Context context, Group group, TOPIC_TYPE topicType,
      Uri photoUri) {
    Intent intent = new Intent(context, TopicCreatorActivity.class);
    intent.putExtra("keyGroup", new Gson().toJson(group));
    intent.putExtra("keyTopicType", topicType.ordinal());
    intent.putExtra("keyPhotoTopicImageUri", photoUri);
    return intent;
  }

  /**
   * Edit mode: only the topic is sent, so group stays null and onCreate picks the kind from the
   * topic.
   */
  public static Intent createIntent(Context context, Topic topic) {
    Intent intent = new Intent(context, TopicCreatorActivity.class);
    intent.putExtra("keyExistingTopic", new Gson().toJson(topic));
    return intent;
  }

  /**
   * Takes a snapshot of the form at submit time, but reads topicType, group and existingTopic from
   * the activity while it runs.
   */
  private class AddTopicTask extends BaseAsyncTask<Void, Void, JsonResponse> {
    private final String title;
    private final String content;
    private final boolean anonymous;
    private final String[] pollOptions;
    private final String[] images;
    private final String urlPath;
    private final String urlTitle;
    private final String urlAbstract;
    private final String urlImage;
    private final boolean warning;

    public AddTopicTask(String title, String content, boolean anonymous, boolean warning,
                        String[] pollOptions, String urlPath, String urlTitle, String urlAbstract,
                        String urlImage, String... images) {
      super(TopicCreatorActivity.this);
      this.title = title;
      this.content = content;
      this.anonymous = anonymous;
      this.pollOptions = pollOptions;
      this.images = images;
      this.warning = warning;
      // Link title and abstract are cut to their first 120 characters, so a 150-character title is
      // sent as substring(0, 120); null, empty or shorter values pass unchanged.
      this.urlTitle = (!TextUtils.isEmpty(urlTitle) && urlTitle.length() > 120)
          ? urlTitle.substring(0, 120)
          : urlTitle;
      this.urlAbstract = (!TextUtils.isEmpty(urlAbstract) && urlAbstract.length() > 120)
          ? urlAbstract.substring(0, 120)
          : urlAbstract;
      this.urlImage = urlImage;
      this.urlPath = urlPath;
    }

    @Override
    protected JsonResponse doInBackground(Void... voids) {

      // Title and the anonymous flag, sent as "1" or "0", go with every kind; the switch adds the
      // fields of each kind. Poll options are sent as one JSON array string, for example
      // ["Yes","No"].
      Map<String, RequestBody> datas = new HashMap<String, RequestBody>();
      datas.put("title", createTextBody(title));
      datas.put("anonymous", createTextBody(anonymous ? "1" : "0"));

      switch (topicType) {
        case POLL:
          datas.put("content", createTextBody(content));
          datas.put("poll_options", createTextBody(new Gson().toJson(pollOptions)));
          break;
        case TOPIC:
          datas.put("content", createTextBody(content));
          break;
        case URL:
          datas.put("url_path", createTextBody(urlPath));
          datas.put("url_title", createTextBody(urlTitle));
          datas.put("url_abstract", createTextBody(urlAbstract));
          datas.put("url_image", createTextBody(urlImage));
          break;
        // The warning flag comes from the TMI check box and is sent only for photo posts.
        case PHOTO_TOPIC:
          datas.put("content", createTextBody(content));
          datas.put("warning", createTextBody(warning ? "1" : "0"));
        default:
          break;
      }

      Picasso picasso = Picasso.with(TopicCreatorActivity.this);

      for (int i = 0; i < images.length; i++) {
        final String imageUri = images[i];
        Uri uri = Uri.parse(imageUri);
        uri.getPath();
        List<String> pathSegments = uri.getPathSegments();
        // The part name carries the file name into the multipart Content-Disposition header.
        datas.put("image\"; filename=\"" + pathSegments.get(pathSegments.size() - 1),
            new TypedImage(picasso, imageUri));
      }

      // The call runs synchronously on this background thread: create needs a group and uses its
      // id, edit uses the existing topic's id.
      try {
        Response<JsonResponse> response;
        if (existingTopic == null) {
          Preconditions.checkNotNull(group);
          response = apiService.createTopic(group.getId(), datas).execute();
        } else {
          response = apiService.updateTopic(existingTopic.getId(), datas).execute();
        }

        // Only an HTTP success with rc 0 returns a body. Any other answer returns null with no
        // toast; only an IOException shows the failure toast.
        if (response.isSuccessful() && response.body().getRc() == 0) {
          return response.body();
        }
      } catch (IOException e) {
        ErrorLogger.d("Retrofit IOException", e);
        showToastResourceOnUiThread(R.string.community_failed_post_topic, Toast.LENGTH_LONG);
      }

      return null;
    }

    /**
     * A null result keeps the screen open so the user can retry. A success shows a toast, sets
     * RESULT_OK for the caller and closes the screen.
     */
    @Override
    protected void onResult(JsonResponse jsonResponse) {
      super.onResult(jsonResponse);
      if (jsonResponse != null) {
        String successMessage;
        if (existingTopic != null) {
          successMessage = getString(R.string.community_edit_topic_success);
        } else {
          Preconditions.checkNotNull(group);
          successMessage = getString(R.string.community_create_topic_success,
              getString(topicType.stringRes), group.getName());
        }
        showToastTextOnUiThread(successMessage, Toast.LENGTH_LONG);
        setResult(RESULT_OK);
        finish();
      }
    }
  }
}
