/*
 * Dagger Android subcomponent that injects members into a TopicShareSheet; the nested Factory
 * creates the injector for each sheet.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.ui.widget.TopicShareSheet;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent extends AndroidInjector<TopicShareSheet> {
  interface Factory extends AndroidInjector.Factory<TopicShareSheet> {
  }
}
