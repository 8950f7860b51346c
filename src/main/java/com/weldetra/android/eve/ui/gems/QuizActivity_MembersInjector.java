/*
 * Static setters that assign a ForumClient and a GemsManager to the matching public fields of a
 * given QuizActivity, one setter per field.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.api.user.ForumClient;
import com.weldetra.android.eve.gems.GemsManager;

public final class QuizActivity_MembersInjector  {
  public static void injectForumClient(QuizActivity instance, ForumClient forumClient) {
    instance.forumClient = forumClient;
  }

  public static void injectGemsManager(QuizActivity instance, GemsManager gemsManager) {
    instance.gemsManager = gemsManager;
  }
}
