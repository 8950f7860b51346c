/*
 * Ties the chat sign-in to a host fragment's callbacks. onFragmentViewCreated either tells the
 * registered listener to hide the inbox or starts ChatManager.signIn. onFragmentDetached cancels
 * that sign-in, and onFragmentAttached cancels it and drops the fragment and listener. userInfo
 * and chatManager must be set by the members injector before onFragmentViewCreated runs.
 */
package com.weldetra.android.blurr.chat.utils;

import androidx.fragment.app.Fragment;

import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.prime.user.UserInfo;

import rx.Subscription;

import timber.log.Timber;

/**
 * Follows a chat host fragment: while it is resumed the chat is signed in for the account, and a
 * temporary user (who can't chat) gets the inbox menu turned off.
 */
public class ChatLifecycleManager {

  public interface ChatOptionUpdate {
    void postChatMenuUpdated(boolean shouldShowInbox);
  }

  public ChatService chatService;
  public UserInfo userInfo;
  public ChatManager chatManager;

  /**
   * Optional listener; the callbacks skip it while it is null.
   */
  private ChatOptionUpdate optionUpdate;
  private Fragment fragment;
  /**
   * Kept so onFragmentDetached can cancel a sign-in that has not finished.
   */
  private Subscription signIn;

  public void onChatOptionUpdate(ChatOptionUpdate optionUpdate) {
    this.optionUpdate = optionUpdate;
  }

  public void attachFragment(Fragment fragment) {
    this.fragment = fragment;
  }

  /** Called as the fragment resumes. */
  public void onFragmentViewCreated(Fragment fragment) {
    // UserInfoImpl answers isVerified() with whether the user is temporary.
    if (userInfo.isVerified()) {
      // When isVerified() is true, the inbox is hidden and no chat sign-in starts.
      if (optionUpdate != null) optionUpdate.postChatMenuUpdated(false);
      return;
    }
    // The result is only logged; the stored subscription exists so it can be cancelled later.
    signIn = chatManager.signIn().subscribe(
        uid -> Timber.d("#chat signed in %s", uid), e -> Timber.e(e, "#chat sign in"));
  }

  /** Called as the fragment pauses. */
  public void onFragmentDetached(Fragment fragment) {
    if (signIn != null) signIn.unsubscribe();
    // Nulling it makes a second call a no-op.
    signIn = null;
  }

  /** Called as the fragment is destroyed. */
  public void onFragmentAttached(Fragment fragment) {
    // Reuses the sign-in cancellation, then drops every reference so the manager holds nothing
    // past this point.
    onFragmentDetached(fragment);
    this.fragment = null;
    optionUpdate = null;
  }
}
