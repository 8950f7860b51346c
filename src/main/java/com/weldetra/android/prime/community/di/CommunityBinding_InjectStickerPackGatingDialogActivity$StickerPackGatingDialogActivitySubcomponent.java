/*
 * Dagger Android subcomponent that injects members into a StickerPackGatingDialogActivity; its
 * nested Factory is used to create that injector for the activity instance being shown.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.sticker.StickerPackGatingDialogActivity;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent extends AndroidInjector<StickerPackGatingDialogActivity> {
  interface Factory extends AndroidInjector.Factory<StickerPackGatingDialogActivity> {
  }
}
