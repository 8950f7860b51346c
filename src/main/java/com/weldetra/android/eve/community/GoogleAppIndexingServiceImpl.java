/*
 * Reports topic views to the Google App Indexing API through a GoogleApiClient. buildClient must
 * run first, because every other method uses the client field and would throw a
 * NullPointerException without it. Callers then connect before any start or end call and
 * disconnect afterwards. startViewAction and endViewAction build the same view action from a
 * topic, so each end call matches its start; a null topic makes either call do nothing.
 */
package com.weldetra.android.eve.community;

import android.app.Activity;

import com.weldetra.android.prime.community.indexing.AppIndexingService;
import com.weldetra.android.prime.community.bean.Topic;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleAppIndexingServiceImpl implements AppIndexingService {

  private GoogleApiClient client;

  @Override public void buildClient(Activity activity) {
    // Built from the application context, so the client does not keep a reference to the activity
    // that was passed in.
    client = new GoogleApiClient.Builder(activity.getApplicationContext())
        .addApi(AppIndex.API)
        .build();
  }

  @Override public void connect() {
    client.connect();
  }

  @Override public void disconnect() {
    client.disconnect();
  }

  @Override public void startViewAction(Activity activity, Topic topic) {
    if (topic != null) {
      Action action = Action.newAction(
          "http://schema.org/ViewAction", topic.getTitle(), topic.getWebUrl(false),
          topic.getAppUri(activity));
      AppIndex.AppIndexApi.start(client, action);
    }
  }

  @Override public void endViewAction(Activity activity, Topic topic) {
    if (topic != null) {
      Action action = Action.newAction(
          "http://schema.org/ViewAction", topic.getTitle(), topic.getWebUrl(false),
          topic.getAppUri(activity));
      AppIndex.AppIndexApi.end(client, action);
    }
  }
}
