/*
 * Exposes a client lifecycle through buildClient, connect and disconnect, plus a start and an end
 * call for each viewed topic, each taking the activity that shows it.
 */
package com.weldetra.android.prime.community.indexing;

import android.app.Activity;

import com.weldetra.android.prime.community.bean.Topic;

/**
 * Reports the topics a user views to the platform's app index.
 */
public interface AppIndexingService {

  void buildClient(Activity activity);

  void connect();

  void disconnect();

  void startViewAction(Activity activity, Topic topic);

  void endViewAction(Activity activity, Topic topic);
}
