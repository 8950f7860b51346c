package com.weldetra.android.blurr.chat;

import android.app.Application;

import com.weldetra.android.blurr.chat.receiver.BlurrPushNotificationReceiver;
import com.weldetra.android.blurr.chat.receiver.BlurrPushNotificationReceiver_MembersInjector;
import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity_MembersInjector;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity_MembersInjector;
import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity;
import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity_MembersInjector;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity_MembersInjector;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity_MembersInjector;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.base.PrimeBaseActivity_MembersInjector;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.utils.NotificationHelper;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Until the app's own component builds, this joins the chat screens the way DaggerAppComponent's
 * subcomponents do (base-class injectors first, then the screen's own), signed in on the forum
 * with the token that {@link #signIn} was given. ChatManager is one for the app, as its provider is.
 */
public class ChatTestApplication extends Application implements HasAndroidInjector {
  public final List<Integer> accountMissing = new ArrayList<>();
  public final AccountMissingHandler accountMissingHandler = (context, status) -> accountMissing.add(status);
  public final NotificationHelper notificationHelper = new NotificationHelper();
  public final UserInfo userInfo = new UserInfo() {
    @Override public boolean isMember() { return true; }
    // As UserInfoImpl answers it: whether the user is a temporary (guest) account.
    @Override public boolean isVerified() { return false; }
    @Override public String getId() { return ""; }
    @Override public String getNickname() { return ""; }
    @Override public String getPhone() { return ""; }
    @Override public String getEmail() { return ""; }
  };
  public final BuildInfo buildInfo = new BuildInfo() {
    @Override public boolean isRelease() { return true; }
    @Override public boolean isProduction() { return true; }
    @Override public boolean isDebug() { return false; }
    @Override public String getForumApiUrl() { return ChatTestSupport.FORUM_API; }
    @Override public String getChatUrl() { return "https://chat.example/chat"; }
    @Override public String getAccountHostUrl() { return "https://account.app-vendor.example"; }
    @Override public String getForumHostUrl() { return "https://forum.app-vendor.example"; }
    @Override public String getAppName() { return "app"; }
  };
  public ChatService chatService;
  public GroupService groupService;
  public ChatManager chatManager;
  public PhotoStore photoStore;
  private BlurrPushNotificationReceiver.Notifications notifications;

  public void signIn(String token) {
    Retrofit forum = ChatTestSupport.forum(token);
    chatService = forum.create(ChatService.class);
    groupService = forum.create(GroupService.class);
    chatManager = new ChatManager(forum, buildInfo.getChatUrl());
    photoStore = new PhotoStore(this, new OkHttpClient(), () -> null);
  }

  @Override public AndroidInjector<Object> androidInjector() {
    return instance -> {
      if (instance instanceof PrimeBaseActivity) {
        PrimeBaseActivity_MembersInjector.injectAccountMissingHandler((PrimeBaseActivity) instance, accountMissingHandler);
      }
      if (instance instanceof BlurrBaseActivity) {
        BlurrBaseActivity_MembersInjector.injectChatService((BlurrBaseActivity) instance, chatService);
        BlurrBaseActivity_MembersInjector.injectBuildInfo((BlurrBaseActivity) instance, buildInfo);
      }
      if (instance instanceof MessageActivity) {
        MessageActivity a = (MessageActivity) instance;
        MessageActivity_MembersInjector.injectUserInfo(a, userInfo);
        MessageActivity_MembersInjector.injectAccountMissingHandler(a, accountMissingHandler);
        MessageActivity_MembersInjector.injectGroupService(a, groupService);
        MessageActivity_MembersInjector.injectPhotoStore(a, photoStore);
        MessageActivity_MembersInjector.injectChatService(a, chatService);
        MessageActivity_MembersInjector.injectNotificationHelper(a, notificationHelper);
        MessageActivity_MembersInjector.injectChatManager(a, chatManager);
      } else if (instance instanceof RequestInActivity) {
        RequestInActivity a = (RequestInActivity) instance;
        RequestInActivity_MembersInjector.injectChatManager(a, chatManager);
        RequestInActivity_MembersInjector.injectAccountMissingHandler(a, accountMissingHandler);
        RequestInActivity_MembersInjector.injectGroupService(a, groupService);
        RequestInActivity_MembersInjector.injectUserInfo(a, userInfo);
      } else if (instance instanceof ConversationActivity) {
        ConversationActivity a = (ConversationActivity) instance;
        ConversationActivity_MembersInjector.injectUserInfo(a, userInfo);
        ConversationActivity_MembersInjector.injectNotificationHelper(a, notificationHelper);
        ConversationActivity_MembersInjector.injectChatManager(a, chatManager);
      } else if (instance instanceof BlurrPushNotificationReceiver) {
        // One Notifications for the app (the component's DoubleCheck provider).
        if (notifications == null) {
          notifications = new BlurrPushNotificationReceiver.Notifications(this, userInfo,
              new CommunityLinkDispatcher.PushLinkDispatcherFactory() {});
        }
        BlurrPushNotificationReceiver_MembersInjector.injectNotifications(
            (BlurrPushNotificationReceiver) instance, () -> notifications);
      } else if (instance instanceof InitChatActivity) {
        InitChatActivity_MembersInjector.injectChatService((InitChatActivity) instance, chatService);
        InitChatActivity_MembersInjector.injectBuildInfo((InitChatActivity) instance, buildInfo);
      }
    };
  }
}
