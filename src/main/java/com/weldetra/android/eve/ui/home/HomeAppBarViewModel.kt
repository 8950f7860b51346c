/*
 * Backs the home app bar by exposing the chat unread count and the user's basic profile info as
 * LiveData and by wiring the chat and profile clicks. The init block registers with Train, injects
 * the managers, seeds the basic info and subscribes to unread-count updates, and onCleared
 * unregisters and unsubscribes. UserPrefChanged events refresh the basic info, which makes the
 * observers in bindUserInfo reload the avatar and name from UserPref. Temporary users who click
 * either view are sent to sign-up instead.
 */
package com.weldetra.android.eve.ui.home

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity
import com.weldetra.android.chat.ChatManager
import com.weldetra.android.eve.event.UserPrefChanged
import com.weldetra.android.eve.model.UserManager
import com.weldetra.android.eve.model.UserPref
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity
import com.weldetra.android.eve.util.PixelUtil
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.di.Injection
import com.weldetra.android.trion.utils.RXUtils
import com.squareup.picasso.Picasso

import javax.inject.Inject

import rx.Subscription
import rx.functions.Action1

import timber.log.Timber

class HomeAppBarViewModel(app: Application) : AndroidViewModel(app) {
    @Inject internal lateinit var userManager: UserManager
    @Inject internal lateinit var chatManager: ChatManager

    val chatUnreadCount = MutableLiveData<Int>()
    private val strokeWidth: Int = PixelUtil.dpToPx(app, 1f).toInt()
    private val userPref = UserPref(app)
    private val basicInfo = MutableLiveData<UserBasicInfo>()
    private val picasso = Picasso.with(app)

    private var chatSubscription: Subscription? = null

    init {
        Train.getInstance().register(this)
        // Injection must come before chatManager is used below, because reading a lateinit field
        // before it is set throws.
        Injection.inject(app, this)
        refreshBasicInfo()

        // The subscription is kept so onCleared can end it, and each emitted count is pushed into
        // chatUnreadCount.
        chatSubscription = chatManager.observeUnreadCount()
                .compose(RXUtils.applySchedulers())
                .subscribe(Action1 { chatUnreadCount.setValue(it) }, Action1<Throwable> { Timber.e(it.message) })
    }

    override fun onCleared() {
        Train.getInstance().unregister(this)
        chatSubscription?.unsubscribe()
        super.onCleared()
    }

    /**
     * Posts new basic info only when the user pref differs from the current value.
     */
    fun refreshBasicInfo() {
        val currentUserBasicInfo = basicInfo.value
        // basicInfo is set only on the first call or when the avatar or name changed, so an
        // unchanged pref leaves observers untouched.
        if (currentUserBasicInfo == null || !currentUserBasicInfo.matches(userPref)) {
            basicInfo.setValue(UserBasicInfo.fromUserPref(userPref))
        }
    }

    fun registerToChatUpdate(
            owner: LifecycleOwner,
            chatRedDot: View
    ) {
        // A null or zero count hides the red dot, and any positive count shows it.
        chatUnreadCount.observe(owner, Observer { unreadCount ->
            if (unreadCount != null && unreadCount > 0) {
                chatRedDot.visibility = View.VISIBLE
            } else {
                chatRedDot.visibility = View.GONE
            }
        })
    }

    fun bindUserInfo(owner: LifecycleOwner, avatarView: ImageView, nameTextView: TextView) {
        basicInfo.observe(owner, Observer {
            // The observer ignores the emitted value and reads the avatar and name straight from
            // userPref.
            ProfileCardHelper.loadAvatar(avatarView, picasso, userPref.profileImage, strokeWidth)
            nameTextView.text = userPref.firstName ?: ""
        })
    }

    fun setupClickListeners(chatView: View, otherView: View?, activity: Activity) {
        chatView.setOnClickListener {
            if (userManager.isTemporary) {
                activity.startActivity(NewSignUpActivity.createIntent(activity, "me"))
            } else {
                // The count is set to 0 locally before the conversation opens, which hides the dot
                // at once until chatManager emits a new count.
                chatUnreadCount.setValue(0)
                ConversationActivity.start(activity)
            }
        }

        // When otherView is null, no profile click handler is attached.
        otherView?.setOnClickListener {
            if (userManager.isTemporary) {
                activity.startActivity(NewSignUpActivity.createIntent(activity, "me"))
            } else {
                NativeNavigatorUtil.openUser(activity, userPref.userId)
            }
        }
    }

    /**
     * A snapshot of the avatar URL and first name, used to decide whether basicInfo needs a new
     * value.
     */
    class UserBasicInfo(val avatarUrl: String?, val userName: String?) {
        fun matches(userPref: UserPref): Boolean {
            return avatarUrl == userPref.profileImage && userName == userPref.firstName
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserBasicInfo)
                return false
            if (avatarUrl != other.avatarUrl || userName != other.userName) return false
            return true
        }

        override fun hashCode(): Int {
            // Null fields hash as 0, so an instance with both fields null hashes to 0, which keeps
            // hashCode consistent with equals.
            var result = avatarUrl?.hashCode() ?: 0
            result = 31 * result + (userName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UserBasicInfo(avatarUrl=$avatarUrl, userName=$userName)"
        }

        companion object {
            fun fromUserPref(userPref: UserPref): UserBasicInfo {
                return UserBasicInfo(userPref.profileImage, userPref.firstName)
            }
        }
    }

    /**
     * Each UserPrefChanged event re-checks the prefs, and basicInfo changes only when the avatar
     * or name differs.
     */
    fun onEventMainThread(event: UserPrefChanged) {
        refreshBasicInfo()
    }
}
