/*
 * Static setters that assign the two dependencies straight into BirthControlTopicsActivity's
 * public fields. The activity reads them only after AndroidInjection.inject has run in onCreate.
 */
package com.weldetra.android.eve.ui.me;

/**
 * Sets BirthControlTopicsActivity's injected fields, as DaggerAppComponent calls them.
 */
public final class BirthControlTopicsActivity_MembersInjector {
  public static void injectForumClient(BirthControlTopicsActivity instance, com.weldetra.android.eve.api.user.ForumClient forumClient) {
    instance.forumClient = forumClient;
  }

  public static void injectSyncableAttributeService(BirthControlTopicsActivity instance, com.weldetra.android.eve.db.service.SyncableAttributeService syncableAttributeService) {
    instance.syncableAttributeService = syncableAttributeService;
  }
}
