/*
 * Dagger members injector with two static methods that copy a provided GroupService and
 * IapAgent.Factory into the activity's public fields, which onCreate and loadArticles then use.
 */
package com.weldetra.android.prime.healthlib;

import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.prime.community.rest.GroupService;

public final class GlowArticleHomeActivity_MembersInjector {
  public static void injectGroupService( 
      GlowArticleHomeActivity instance,GroupService groupService) {
     instance.groupService = groupService;
  }

  public static void injectIapFactory( GlowArticleHomeActivity instance,
      IapAgent.Factory iapFactory) {
     instance.iapFactory = iapFactory;
  }
}
