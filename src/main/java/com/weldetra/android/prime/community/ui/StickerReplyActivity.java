/*
 * A screen that shows a sticker picker and posts the confirmed sticker as a reply to the topic
 * whose id comes in the "tid" intent extra. Confirming a sticker turns it into HTML and starts an
 * AddReplyTask. The task shows a loading fragment, sends the content part on a background thread,
 * and on success sets RESULT_OK and closes the screen. Pausing cancels a running task, and a touch
 * outside the picker closes the screen.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.community.bean.StickerInfo;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.community.ui.customizeview.LoadingFragment;
import com.weldetra.android.prime.sticker.PackPickerView;
import com.weldetra.android.prime.utils.HtmlUtil;
import com.weldetra.android.prime.utils.ViewUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;
import timber.log.Timber;

public class StickerReplyActivity extends PrimeBaseActivity implements PackPickerView.PackPickerCallback {
  /**
   * Set by injection in onCreate; the background task reaches it through the activity.
   */
  CommunityService replyApi;

  private PackPickerView packPicker;
  private StickerReplyActivity.AddReplyTask replyTask;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.post_sticker);
    // Injection runs after the layout is set but before the picker loads packs, so replyApi is
    // ready before any sticker can be confirmed.
    CommunityComponentGetter.getComponent(this).inject(this);

    packPicker = ButterKnife.findById(this, R.id.pack_picker);
    packPicker.setVisibility(View.VISIBLE);
    packPicker.setSource("quick sticker");
    packPicker.loadPacksAndRestore(this, true);
  }

  private void postSticker(StickerInfo stickerInfo) {
    if (stickerInfo == null) {
      // Confirming with no sticker only shows a toast; nothing is posted.
      showToastResourceOnUiThread(R.string.community_choose_a_sticker, Toast.LENGTH_SHORT);
    } else {
      // The reply body is the sticker turned into HTML with empty text.
      String reply = HtmlUtil.toHtml("", null, stickerInfo);
      replyTask = new StickerReplyActivity.AddReplyTask(reply);
      replyTask.execute();
    }

  }

  @Override public void onPause() {
    super.onPause();
    if (replyTask != null) {
      // cancel(true) can interrupt the background call; the cancel callback then dismisses the
      // loading fragment instead of onPostExecute. The field is cleared so the next confirm starts
      // a new task.
      replyTask.cancel(true);
      replyTask = null;
    }
  }

  @Override public void onStickerSelected(StickerInfo stickerInfo) {

  }

  @Override public void onPackSelected(PackInfo category) {

  }

  /**
   * Posting is triggered by the picker's confirm button, not by selection.
   */
  @Override public void onStickerConfirmed(StickerInfo stickerInfo) {

    postSticker(stickerInfo);
  }

  private long getTopicId() {
    // Returns -1 when the extra is missing.
    return getIntent().getLongExtra("tid", -1);
  }

  public static Intent createIntent(Context context, long topicId) {
    Intent intent = new Intent(context, StickerReplyActivity.class);
    // The key must match the one read in getTopicId.
    intent.putExtra("tid", topicId);
    return intent;
  }

  // A touch outside the sticker picker closes the screen.
  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only ACTION_DOWN outside the picker's visible area closes the screen; returning true
    // consumes the event so it goes no further.
    if (ev.getAction() == MotionEvent.ACTION_DOWN && !ViewUtil
        .containsPointInVisibleView((int) ev.getX(), (int) ev.getY(), packPicker)) {
      finish();
      return true;
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * A non-static inner class, so it refers to the enclosing activity through activity and
   * fragmentActivity.
   */
  private class AddReplyTask extends AsyncTask<Void, Void, JsonResponse> {
    final StickerReplyActivity activity;
    private final String content;
    private FragmentActivity fragmentActivity;
    private LoadingFragment loadingFragment;

    public AddReplyTask(String content) {
      this.activity = StickerReplyActivity.this;
      this.content = content;
      this.fragmentActivity = StickerReplyActivity.this;
    }

    @Override protected void onPreExecute() {
      super.onPreExecute();
      FragmentManager fm = null;
      if (fragmentActivity != null) {
        fm = fragmentActivity.getSupportFragmentManager();
      }
      if (fm != null) {
        loadingFragment = new LoadingFragment();
        // commitAllowingStateLoss lets the fragment be added even after the activity's state has
        // been saved, without throwing.
        fm.beginTransaction().add(loadingFragment, "LoadingFragment").commitAllowingStateLoss();
      }
    }

    @Override protected JsonResponse doInBackground(Void... params) {
      // The content goes as a single multipart part named "content", sent as text/plain.
      Map<String, RequestBody> map = new HashMap<>();
      RequestBody body = RequestBody.create(MediaType.parse("text/plain"), content);
      map.put("content", body);

      try {
        // execute() is a blocking call, which is why it runs in doInBackground.
        retrofit2.Response<JsonResponse> response =
            activity.replyApi.addReply(activity.getTopicId(), map).execute();

        // A post succeeds only on an HTTP success code with rc 0; anything else returns null and
        // shows no message.
        if (response.isSuccessful() && response.body().getRc() == 0) {
          return response.body();
        } else {
          return null;
        }
      } catch (IOException e) {
        Timber.e("Retrofit IOException", e);
        // Only an IOException shows the failure toast, posted to the UI thread from the background
        // thread.
        activity.showToastResourceOnUiThread(R.string.community_failed_post_topic, Toast.LENGTH_LONG);
      }
      return null;
    }

    @Override protected void onCancelled(JsonResponse jsonResponse) {
      super.onCancelled(jsonResponse);

      // The fragment is dismissed here only if it is visible.
      if (loadingFragment != null && loadingFragment.isVisible()) {
        loadingFragment.dismissAllowingStateLoss();
        loadingFragment = null;
      }
    }

    @Override protected void onPostExecute(JsonResponse jsonResponse) {
      super.onPostExecute(jsonResponse);

      if (loadingFragment != null) {
        loadingFragment.dismissAllowingStateLoss();
        loadingFragment = null;
      }

      // A null result leaves the screen open so the user can try again.
      if (jsonResponse != null) {
        activity.setResult(RESULT_OK);
        activity.finish();
      }
    }
  }
}
