/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served):
 * resolves a dynamic link locally from the intent's data, whose "link" parameter is the deep link
 * (as in a long dynamic link); no server is asked. An intent without one gives no data (null).
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
  private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

  public static FirebaseDynamicLinks getInstance() {
    return INSTANCE;
  }

  public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
    Uri data = intent == null ? null : intent.getData();
    // A short link, which Firebase resolves over the network, gives null here.
    String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
    return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
  }
}
