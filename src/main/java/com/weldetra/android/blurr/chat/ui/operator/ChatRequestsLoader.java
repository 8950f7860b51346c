/*
 * Fetches the user's chat requests off the main thread and reports them through a LoadCallback.
 * load, which must be called on the main thread, cancels any running task and starts a new
 * AsyncTask. Its background step blocks on the request service's observable and keeps any
 * RetrofitException. Its post-execute step, back on the main thread, caches a successful response
 * for getResponse and calls onLoaded, or calls onError. hasAcceptedRequest is a separate static
 * scan of a response.
 */
package com.weldetra.android.blurr.chat.ui.operator;

import android.os.AsyncTask;
import android.os.Looper;

import com.weldetra.log.ErrorLogger;

import com.weldetra.android.blurr.chat.model.ChatRequest;
import com.weldetra.android.blurr.chat.rest.ChatRequestService;
import com.weldetra.android.blurr.chat.rest.ConversationsResponse;
import com.weldetra.android.trion.rx.RetrofitException;
import com.google.common.base.Preconditions;

public class ChatRequestsLoader {
  private ChatRequestService service;
  private LoadChatRequestsTask loadTask;
  private LoadCallback listener;

  /**
   * Last successful response; null until a load succeeds and again after clearResponse.
   */
  private ConversationsResponse response;

  public ChatRequestsLoader(ChatRequestService service, LoadCallback listener) {
    this.service = service;
    this.listener = listener;
    this.response = null;
  }

  public ConversationsResponse getResponse() {
    return response;
  }

  public void clearResponse() {
    response = null;
  }

  public void load() {
    // Throws IllegalStateException off the main thread, since AsyncTask must be started from there
    // and callbacks are delivered there.
    Preconditions.checkState(Thread.currentThread() == Looper.getMainLooper().getThread());

    // A task cancelled with AsyncTask.cancel does not get onPostExecute, so only the newest load
    // can update the cache or call the listener.
    cancelTask();

    loadTask = new LoadChatRequestsTask();
    loadTask.execute();
  }

  public void cancelTask() {
    if (loadTask != null) {
      loadTask.cancel(true);
      loadTask = null;
    }
  }

  class LoadChatRequestsTask extends AsyncTask<Void, Void, ConversationsResponse> {
    /**
     * Set on the background thread and read in onPostExecute on the main thread; each task has its
     * own, so a new load starts with no error.
     */
    private RetrofitException error;

    @Override
    protected ConversationsResponse doInBackground(Void... params) {
      return fetchConversations(params);
    }

    @Override
    protected void onPostExecute(ConversationsResponse conversationsResponse) {
      deliverResult(conversationsResponse);
    }

    protected final ConversationsResponse fetchConversations(Void... params) {
      ErrorLogger.info("#CRLoader loading CR...");
      ConversationsResponse response = null;

      try {
        // Runs on the background thread, so a RetrofitException is kept and reported on the main
        // thread in deliverResult, and the task then returns null.
        response = service.getApi().getChatRequests().toBlocking().first();
      } catch (RetrofitException exc) {
        error = exc;
      }

      return response;
    }

    protected void deliverResult(ConversationsResponse response) {
      // A null response means the fetch failed and onError is called instead, so the cached
      // response and onLoaded are left untouched.
      if (response != null) {
        ChatRequestsLoader.this.response = response;

        listener.onLoaded(response);
      } else if (error != null) {
        listener.onError(error);
      }
    }
  }

  public interface LoadCallback {
    void onLoaded(ConversationsResponse response);
    void onError(RetrofitException e);
  }

  /**
   * Returns true at the first request with STATUS_ACCEPTED and false when none matches, including
   * for an empty request list.
   */
  public static boolean hasAcceptedRequest(ConversationsResponse response) {
    boolean found = false;
    for (ChatRequest request : response.getRequests()) {
      if (request.getStatus() == ChatRequest.Status.STATUS_ACCEPTED) {
        found = true;
        break;
      }
    }
    return found;
  }

}
