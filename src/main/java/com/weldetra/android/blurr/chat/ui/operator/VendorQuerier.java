/*
 * Runs a Layer conversation query on a background AsyncTask and hands the resulting list to a
 * QueryCallback on the main thread. query must be called on the main thread. It cancels any
 * pending task before starting a new one, so a cancelled query never reports and only the latest
 * one does. SimpleVendorQuerierListener is a callback that does nothing.
 */
package com.weldetra.android.blurr.chat.ui.operator;

import android.os.AsyncTask;
import android.os.Looper;

import com.weldetra.log.ErrorLogger;

import com.weldetra.android.blurr.chat.client.ChatClient;
import com.google.common.base.Preconditions;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.query.Query;

import java.util.List;

public class VendorQuerier {
  QueryCallback listener;
  ChatClient chatClient;
  /**
   * Task for the query in progress; null when none has been started or after cancelQuery.
   */
  QueryObjectsTask queryTask;

  public VendorQuerier(ChatClient chatClient, QueryCallback listener) {
    this.chatClient = chatClient;
    this.listener = listener;
  }

  public void query(Query<Conversation> query) {
    Preconditions.checkState(Thread.currentThread() == Looper.getMainLooper().getThread());

    cancelQuery();

    queryTask = new QueryObjectsTask();
    queryTask.execute(query);
  }

  public void cancelQuery() {
    if (queryTask != null) {
      queryTask.cancel(true);
      queryTask = null;
    }
  }

  class QueryObjectsTask extends AsyncTask<Query, Void, List<Conversation>> {
    @Override
    protected List<Conversation> doInBackground(Query... params) {
      return executeQuery(params);
    }

    @Override
    protected void onPostExecute(List<Conversation> results) {
      deliverResults(results);
    }

    @SafeVarargs
    protected final List<Conversation> executeQuery(Query<Conversation>... queries) {
      ErrorLogger.info("#layer execute conv query...");
      // Only the first query is run; query always passes exactly one.
      List<Conversation> results = chatClient.getLayerClient().executeQueryForObjects(queries[0]);
      return results;
    }

    protected void deliverResults(List<Conversation> results) {
      // The whole result list is formatted into the log line through %s.
      ErrorLogger.info("#layer conv queried %s", results);
      listener.onConversationsQueried(results);
    }
  }


  public interface QueryCallback {
    void onConversationsQueried(List<Conversation> conversations);
  }

  /**
   * Ignores the results; usable where a QueryCallback is required but no reaction is needed.
   */
  public static class SimpleVendorQuerierListener implements QueryCallback {
    @Override
    public void onConversationsQueried(List<Conversation> conversations) {
    }
  }
}
