/*
 * Dagger Android subcomponent that injects members into a ContactActivity; its nested Factory
 * creates the injector for a given instance.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.blurr.chat.ui.contact.ContactActivity;

import dagger.android.AndroidInjector;

public interface CommunityBinding_BindContactActivity$ContactActivitySubcomponent extends AndroidInjector<ContactActivity> {
  interface Factory extends AndroidInjector.Factory<ContactActivity> {
  }
}
