package com.weldetra.android.prime.community.rn;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.freeway.rn.BaseRNFragment;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.log.Blaster;

import dagger.android.support.AndroidSupportInjection;

/**
 * Hosts the forum home React Native screen and drives the chat inbox menu flag from the unread
 * chat count.
 */
public class CommunityHomeRnFragment extends BaseRNFragment
  implements ChatLifecycleManager.ChatOptionUpdate {

  public ChatManager chatManager;
  public ChatLifecycleManager chatLifecycleManager;

  @Override public Bundle getInitialProps() {
    return null;
  }

  private void onChatCountChanged(Integer unreadCount) {
    // Any positive unread count shows the inbox; zero hides it. A null count would fail on
    // unboxing here.
    postChatMenuUpdated(unreadCount > 0);
  }

  public void postChatMenuUpdated(boolean shouldShowInbox) {
    pubSub.sendEvent("event_chat_menu_updated", shouldShowInbox, false);
  }

  @Override public void onAttach(Activity activity) {
    // Injection runs before the super call so the chat fields are set before any base-class
    // lifecycle code can reach them.
    AndroidSupportInjection.inject(this);
    super.onAttach(activity);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    chatLifecycleManager.onChatOptionUpdate(this);
    chatLifecycleManager.attachFragment(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    chatLifecycleManager.onFragmentAttached(this);
  }

  @Override public void onPause() {
    super.onPause();
    chatLifecycleManager.onFragmentDetached(this);
  }

  @Override public void onResume() {
    super.onResume();
    Blaster.logEvent("page_impression_forum_home");
    chatLifecycleManager.onFragmentViewCreated(this);
    // The subscription is bound to PAUSE, so each resume opens a fresh one and no two stay live at
    // once.
    chatManager.observeUnreadCount()
      .compose(bindUntilEvent(FragmentLifeCycleEvent.PAUSE))
      .subscribe(this::onChatCountChanged, Throwable::printStackTrace);
  }
}
