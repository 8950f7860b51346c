/*
 * Screen for writing a reply to a topic, made of trimmed text, picked images and an optional
 * sticker. createIntent passes the topic id and title as extras, and onCreate wires the views and
 * restores saved text, images and sticker JSON. Each text change runs updateRemainCount, which
 * keeps the length label and the post button's enabled state current. Posting turns the content
 * into HTML with HtmlUtil and runs AddReplyTask, which sends a multipart request and finishes with
 * RESULT_OK on success. A picked image is loaded through PhotoStore and added to the gallery, and
 * the sticker picker opens from sticker clicks and closes on a touch outside it.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetra.log.Blaster;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.base.BaseAsyncTask;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.bean.StickerInfo;
import com.weldetra.android.prime.community.data.CommunityConstants;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.community.ui.customizeview.InsertedImageGallery;
import com.weldetra.android.prime.sticker.DeleteStrategy;
import com.weldetra.android.prime.sticker.PackPickerView;
import com.weldetra.android.prime.sticker.StickerWrapperView;
import com.weldetra.android.prime.utils.DeviceUtil;
import com.weldetra.android.prime.utils.HtmlUtil;
import com.weldetra.android.trion.file.PhotoStore;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.functions.Action1;
import timber.log.Timber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReplyCreatorActivity extends PrimeBaseActivity implements TextWatcher {
    @Inject PhotoStore photoStore;
    @Inject CommunityService communityApi;
    @Inject UserInfo accountManager3;
    private TextView remainCountView;
    private View postButton;
    private PackPickerView packPicker;
    private EditText contentEditText;
    private StickerWrapperView stickerHolder;
    /**
     * Held so that onPause can cancel a post still in flight.
     */
    private AddReplyTask replyTask;
    private InsertedImageGallery imageGallery;

    @Inject
    AccountMissingHandler accountManager2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommunityComponentGetter.getComponent(this).inject(this);

        setContentView(R.layout.community_add_reply);

        TextView replyToTitle = (TextView)findViewById(R.id.reply_title);
        contentEditText = (EditText)findViewById(R.id.reply_text);
        remainCountView = (TextView)findViewById(R.id.remain_count);
        postButton = findViewById(R.id.tool_bar_done);
        imageGallery = (InsertedImageGallery)findViewById(R.id.gallery);
        stickerHolder = (StickerWrapperView)findViewById(R.id.sticker_holder);

        stickerHolder.setHandleStrategy(new DeleteStrategy(stickerHolder));
        stickerHolder.setCallback(new StickerWrapperView.StickerCallback() {
            @Override
            public void onStickerDeleted() {
                // Once the holder is empty after a delete, the picker is toggled, which opens it
                // if it is hidden.
                if (stickerHolder.sticker == null) {
                    toggleStickerPack();
                }
            }

            @Override
            public void onStickerSelected() {
                // Selecting a sticker enables posting even with empty text; deselecting disables
                // it until the next text change runs updateRemainCount again.
                postButton.setEnabled(true);
            }

            @Override
            public void onStickerDeselected() {
                postButton.setEnabled(false);
            }

            @Override
            public void onClick(StickerInfo stickerInfo) {
                Blaster.logEvent("button_click_sticker_plus_add_comment");
                toggleStickerPack();
            }
        });

        packPicker = ((PackPickerView)findViewById(R.id.pack_picker));
        packPicker.setSource("add reply");
        packPicker.loadPacks(null);
        packPicker.attachStickerWrapper(stickerHolder);

        findViewById(R.id.insert_image_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });

        Toolbar toolbar = (Toolbar)findViewById(R.id.top_tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_white_close);
        postButton.setOnClickListener(new com.weldetra.android.prime.ui.widget.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                submitReply();
            }
        });

        // Shows the keyboard on entry and resizes the window to fit above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        String topicTitle = getTopicTitle();
        replyToTitle.setText(getString(R.string.community_topic_reply_title, topicTitle));

        // Keys and formats must match onSaveInstanceState: the sticker is stored as Gson JSON, and
        // an empty default means none was saved.
        if (savedInstanceState != null) {
            imageGallery.addImages(savedInstanceState.getStringArray("keyUrls"));
            contentEditText.setText(savedInstanceState.getString("keyContent", ""));
            String stickerJson = savedInstanceState.getString("keyCurrentStickerInfo", "");
            if (!TextUtils.isEmpty(stickerJson)) {
                stickerHolder.setSticker(new Gson().fromJson(stickerJson, StickerInfo.class));
            }
        }

        // Registered after restoring the text, so that setText does not fire afterTextChanged;
        // onResume runs updateRemainCount anyway.
        contentEditText.addTextChangedListener(this);
        contentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The keyboard is allowed only while the field has focus and the picker is gone;
                // in every other case the soft input is forced hidden.
                if (hasFocus && (packPicker == null || packPicker.getVisibility() == View.GONE)) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The home icon is shown as a close button and ends the screen without posting.
            case android.R.id.home:
                closeScreen();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed here because onCreate never runs it. The impression event carries -1 when the
        // topic id extra is missing.
        updateRemainCount();
        HashMap<String, String> eventProperties = new HashMap<String, String>();
        eventProperties.put("topic_id", String.valueOf(getTopicId()));
        Blaster.logEvent("page_impression_forum_add_reply", eventProperties);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys are read back in onCreate; the sticker key is written only when a sticker is
        // set.
        outState.putString("keyContent", getContentText());
        outState.putStringArray("keyUrls", imageGallery.getImages());
        if (stickerHolder.sticker != null) {
            outState.putString("keyCurrentStickerInfo", new Gson().toJson(stickerHolder.sticker));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 301 is the request code used by openImagePicker; the two must stay the same.
            case 301:
                if (resultCode == RESULT_OK && data != null) {
                    final Uri imageUri = data.getData();
                    if (imageUri != null) {
                        // Loads on the io scheduler and delivers on the main thread, where the
                        // photo's URI string is added to the gallery; a failure is only logged.
                        photoStore.loadPhoto(imageUri, 1024)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PhotoStore.PhotoInfo>() {
                            @Override
                            public void call(PhotoStore.PhotoInfo photoInfo) {
                                onPhotoLoaded(photoInfo);
                            }

                            public void onPhotoLoaded(PhotoStore.PhotoInfo photoInfo) {
                                imageGallery.addImages(photoInfo.getUri().toString());
                            }

                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onPhotoError(throwable);
                            }

                            public void onPhotoError(Throwable throwable) {
                                Timber.e(throwable.toString());
                            }

                        });

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen abandons an unfinished post, and onResult then never finishes the
        // activity.
        if (replyTask != null) {
            replyTask.cancel(true);
            replyTask = null;
        }
    }

    private void openImagePicker() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"),
                301);
    }

    private void updateRemainCount() {
        String contentText = getContentText();
        // Counts trimmed text. Going 5 characters over the limit gives -5, shown in red with
        // posting disabled; within the limit the label is blank and grey.
        int remaining = CommunityConstants.MAX_REPLY_LENGTH - contentText.length();
        remainCountView.setText(remaining >= 0 ? "" : String.valueOf(remaining));
        // Posting needs a sticker or some text, and the text must not be over the limit; images
        // alone are not enough.
        postButton.setEnabled((stickerHolder.sticker != null ||
                !TextUtils.isEmpty(contentText)) && remaining >= 0);
        int color = remaining >= 0 ? R.color.dark_grey : R.color.red;
        remainCountView.setTextColor(getResources().getColor(color));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateRemainCount();
    }

    private String getContentText() {
        // Trimming makes whitespace-only input count as empty.
        return contentEditText.getText().toString().trim();
    }

    private void closeScreen() {
        finishSafely();
    }

    private void submitReply() {
        String contentText = getContentText();

        // A sticker lets text shorter than the minimum through; images do not.
        if (contentText.length() < CommunityConstants.MIN_REPLY_LENGTH &&
                stickerHolder.sticker == null) {
            showToastResourceOnUiThread(R.string.community_content_is_too_short, Toast.LENGTH_SHORT);
        } else {
            String[] photoUrls = imageGallery.getImages();
            // The same image URLs go into the HTML body and are uploaded as file parts.
            replyTask = new AddReplyTask(HtmlUtil.toHtml(contentText, photoUrls,
                    stickerHolder.sticker), photoUrls);
            replyTask.execute();
        }
    }

    private long getTopicId() {
        // Returns -1 when the extra is missing.
        return getIntent().getLongExtra("tid", -1);
    }

    private String getTopicTitle() {
        return getIntent().getStringExtra("topicTitle");
    }


    /**
     * The extra keys must match getTopicId and getTopicTitle.
     */
    public static Intent createIntent(Context context, long tid, String topicTitle) {
        Intent intent = new Intent(context, ReplyCreatorActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("topicTitle", topicTitle);
        return intent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // if click outside the pack, hide it
        if (event.getAction() == MotionEvent.ACTION_DOWN &&
                packPicker != null &&
                packPicker.getVisibility() == View.VISIBLE) {
            Rect pickerRect = new Rect();
            packPicker.getGlobalVisibleRect(pickerRect);
            // A down touch outside the picker hides it and is consumed, so that tap does not reach
            // the view underneath.
            if (!pickerRect.contains((int)event.getX(), (int)event.getY())) {
                hideStickerPack();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private class AddReplyTask extends BaseAsyncTask<Void, Void, JsonResponse> {
        private final String content;
        private final String[] imageUrls;

        /**
         * Takes the URLs as varargs; the caller passes the gallery array itself.
         */
        public AddReplyTask(String content, String... imageUrls) {
            super(ReplyCreatorActivity.this);
            this.content = content;
            this.imageUrls = imageUrls;
        }

        @Override
        protected JsonResponse doInBackground(Void... voids) {
            Map<String, RequestBody> map = new HashMap<String, RequestBody>();

            map.put("content", RequestBody.create(MediaType.parse("text/plain"), content));
            // For each URL, its path is the file to upload and its last path segment is the file
            // name. A URL ending in abc.jpg gives the key image"; filename="abc.jpg, which puts
            // the file name into the part's name header.
            for (int i = 0; i < imageUrls.length; i++) {
                Uri uri = Uri.parse(imageUrls[i]);
                String path = uri.getPath();
                List<String> segments = uri.getPathSegments();
                String fileName = segments.get(segments.size() - 1);
                // Every image is sent as image/jpeg, whatever its actual format.
                RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), new File(path));
                // Two images with the same last segment produce the same key, so the later one
                // replaces the earlier one in the map.
                map.put("image\"; filename=\"" + fileName, fbody);
            }
            Response<JsonResponse> response;
            try {

                response = communityApi.addReply(getTopicId(),
                        map).execute();

                // A non-2xx status or a nonzero rc in the body both count as failure and return
                // null.
                if (!response.isSuccessful() || response.body().getRc() != 0) {
                    return null;
                }

            } catch (IOException e) {
                Timber.e("Retrofit IOException", e);
                // Only the IOException path shows a toast; other failures return null silently.
                showToastResourceOnUiThread(R.string.community_failed_post_topic, Toast.LENGTH_LONG);
                return null;
            }
            return response.body();
        }

        @Override
        protected void onResult(JsonResponse result) {
            super.onResult(result);
            // A null result leaves the screen open with its content, so the user can post again.
            if (result != null) {
                setResult(RESULT_OK);
                finish();


            }

        }
    }

    private void toggleStickerPack() {
        if (packPicker.getVisibility() != View.VISIBLE) {
            showStickerPack();
        } else {
            hideStickerPack();
        }
    }

    private void showStickerPack() {
        // Hides the keyboard first; clearing focus in the delayed runnable makes the focus
        // listener keep it hidden while the picker is open.
        DeviceUtil.hideKeyboard(this);
        // delay opening the picker so that the keyboard can fully hide
        packPicker.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                packPicker.setVisibility(View.VISIBLE);
                contentEditText.clearFocus();
            }
        }, 150);
    }

    private void hideStickerPack() {
        // Does nothing when the picker is already hidden.
        if (packPicker.getVisibility() == View.VISIBLE) {
            packPicker.setVisibility(View.GONE);
        }
    }

}
