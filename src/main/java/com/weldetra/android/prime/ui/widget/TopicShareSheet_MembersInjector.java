/*
 * Static helper that stores the given PhotoStore into a TopicShareSheet's photoStore field.
 */
package com.weldetra.android.prime.ui.widget;

import com.weldetra.android.trion.file.PhotoStore;

public final class TopicShareSheet_MembersInjector {
  public static void injectPhotoStore(TopicShareSheet instance, PhotoStore photoStore) {
    instance.photoStore = photoStore;
  }
}
