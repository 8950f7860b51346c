/*
 * Shows the user's visible notifications in a scrolling list, with ad rows mixed in for
 * non-premium users. It lets the user hide a notification, follow its links, open notification
 * settings, or leave while marking everything read. loadNotifications combines the notification
 * stream with an ad-unit response into one list of BaseItem rows, and the Adapter renders it. Type
 * 1 rows are NotificationItem, bound through a fresh NotificationWrapper; type 2 rows are AdsItem,
 * bound to an ad view holder. The adapter is created in onViewCreated before the first load, since
 * every emission is written into it. A NotificationChanged event rebuilds the whole list.
 */
package com.weldetra.android.eve.ui.alert

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.ads.AdRequestConfig
import com.weldetra.android.ads.rest.DFPAdUnitIdResponse
import com.weldetra.android.eve.R
import com.weldetra.android.eve.databinding.FragmentNotificationBinding
import com.weldetra.android.eve.databinding.NotificationItemBinding
import com.weldetra.android.eve.db.model.Notification
import com.weldetra.android.eve.db.service.NotificationService
import com.weldetra.android.eve.event.NotificationChanged
import com.weldetra.android.eve.link.LinkDispatcher
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.ui.LexieBaseFragment
import com.weldetra.android.eve.ui.ads.BaseAdView
import com.weldetra.android.eve.ui.ads.BaseAdViewHolder
import com.weldetra.android.eve.ui.ads.DFPAdsManager
import com.weldetra.android.eve.ui.ads.NotificationAdView
import com.weldetra.android.eve.ui.notification.NotificationSettingGroupActivity
import com.weldetra.android.eve.ui.widget.BindingHolder
import com.weldetra.android.eve.ui.widget.DividerItemDecoration
import com.weldetra.android.eve.util.LoggingUtil
import com.weldetra.android.prime.ui.widget.OnSingleClickListener
import com.weldetra.android.prime.utils.TimeUtil
import com.weldetra.android.trion.base.FragmentLifeCycleEvent
import com.weldetra.android.trion.utils.RXUtils
import com.weldetra.log.Blaster
import dagger.android.support.AndroidSupportInjection
import net.nativo.sdk.NativoSDK
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject

class NotificationFragment : LexieBaseFragment() {
  @Inject lateinit var notificationService: NotificationService
  @Inject lateinit var dfpAdsManager: DFPAdsManager

  private lateinit var binding: FragmentNotificationBinding

  private lateinit var adapter: Adapter

  /**
   * itemCount includes ad rows, so a list holding only ads still hides the empty-state frame.
   */
  private fun updateNoItemVisibility() {
    binding.frameLayout.visibility = if (adapter.itemCount == 0) View.VISIBLE
    else View.GONE
  }

  /**
   * Asks the service to hide the notification by id rather than remove it; onHideClick calls this
   * on an io thread.
   */
  fun deleteNotification(notification: Notification) {
    notificationService.hideNotification(notification.id)
  }

  private fun loadNotifications(isPremiumUser: Boolean) {
    val entireNotes = notificationService.observeVisibleNotifications()
    // premium users get no ads
    val adsResponse = if (isPremiumUser)
      // combineLatest emits only after both sources have emitted once, so a single null is emitted
      // here to let the notification list through with no ads.
      Observable.just<DFPAdUnitIdResponse>(null)
    else
      dfpAdsManager.getAdUnitIdResponse(DFPAdsManager.AdUnit.NOTIFICATION.adName)


    // Each time either source emits, the latest notification list and the latest ad response are
    // merged again, and every Notification becomes a type 1 NotificationItem.
    Observable.combineLatest(entireNotes, adsResponse,
        { notifications, dfpAdUnitIdResponse ->
          val list: List<BaseItem> = notifications.map { rawItem ->
            NotificationItem(rawItem)
          }

          // With a response, the ad response builds a new list that includes ad rows; skip is part
          // of each ad's request key, e.g. adUnitId "abc" with skip 3 gives "notification_abc_3".
          // With a null response the elvis returns the plain notification list.
          dfpAdUnitIdResponse?.generateNewListWithAds(list) { response, skip ->
            val requestConfig =
                response.createAdRequestConfig("notification_" + response.adUnitId + "_" + skip, false)
            AdsItem(requestConfig)
          } ?: list
        })
        .compose(RXUtils.defaultTransformer())
        .compose(bindUntilEvent(FragmentLifeCycleEvent.PAUSE))
        .subscribe({ adapter.setItems(it) },
            { e: Throwable? -> Timber.e(e.toString()) })
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Fills the @Inject fields; notificationService and dfpAdsManager are first used in
    // onViewCreated, which runs after attach.
    AndroidSupportInjection.inject(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    NativoSDK.c().g(newConfig)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    // Inflated with attachToRoot false; the returned root is attached by the fragment machinery.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false)
    return binding.root
  }

  fun onEventMainThread(event: NotificationChanged?) {
    Timber.d("NotificationChanged event")
    // Reads the premium flag again on every reload, so a change in premium state turns ads on or
    // off at the next event.
    loadNotifications(PremiumManager.isPremium)
  }

  override fun onPause() {
    super.onPause()
    NativoSDK.c().h()
  }

  override fun onResume() {
    super.onResume()
    // Logged on every resume, including returns from the settings screen or an opened link.
    Blaster.logEvent("page_impression_notifications")
    NativoSDK.c().i()
  }

  override fun onStop() {
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val recyclerView = binding.recyclerView
    // The adapter must exist before loadNotifications below, because the subscription calls
    // adapter.setItems.
    adapter = Adapter(recyclerView)
    val layoutManager = LinearLayoutManager(activity)
    binding.recyclerView.layoutManager = layoutManager
    val divider = ContextCompat.getColor(requireContext(), R.color.me_page_divider)
    binding.recyclerView.addItemDecoration(DividerItemDecoration(divider))
    binding.recyclerView.adapter = adapter
    // When scrolling settles, ad views that are laid out restart their animation; onViewRecycled
    // stops it when an ad view is recycled.
    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // scrolling has stopped
        if (newState == 0) {
          // Only children the layout manager currently holds are visited, so off-screen ads are
          // not touched.
          for (i in 0 until layoutManager.getChildCount()) {
            val view = layoutManager.getChildAt(i)
            if (view is BaseAdView) view.startAnimation()
          }
        }
      }
    })

    // First load; the subscription is bound until the PAUSE lifecycle event.
    loadNotifications(PremiumManager.isPremium)

    binding.toolbar.inflateMenu(R.menu.notification_menu)

    binding.toolbar.setTitle(R.string.notifications)
    binding.toolbar.setOnMenuItemClickListener { item ->
      if (item.itemId == R.id.action_notification_settings) {
        Blaster.logEvent("button_click_alert_go_push_setting")
        startActivity(Intent(activity, NotificationSettingGroupActivity::class.java))
      }
      // Returning false reports the menu click as not consumed.
      false
    }
    binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
    binding.toolbar.setNavigationOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(v: View) {
        // The mark-all-read stream is started and the activity is finished right after, without
        // waiting; the subscriber only logs a positive count.
        notificationService.observeMarkAllAsRead()
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
              if (it > 0) Timber.d("All notification marked read: %d", it)
            })

        // Throws if the fragment is no longer attached to an activity.
        activity!!.finish()
      }
    })
  }

  /**
   * Contract handed to each row's binding through setNotificationInterface in onBindViewHolder; it
   * supplies the row's text and flags and receives its button clicks.
   */
  interface NotificationInterface {
    fun hasThumbnail(): Boolean
    fun isUnread(): Boolean
    fun getTimeText(): String
    fun getFirstButtonText(): String?
    fun getSecondButtonText(): String?
    fun getText2(): String?
    fun getTitle(): String?
    fun hasFirstLink(): Boolean
    fun hasSecondLink(): Boolean
    fun onHideClick(view: View?)
    fun onSecondButtonClick(view: View?)
    fun onFirstButtonClick(view: View?)
  }

  inner class NotificationWrapper(notificationItem: NotificationItem?) : NotificationInterface {

    /**
     * A null argument throws here; onBindViewHolder always passes the row's NotificationItem.
     */
    private val item: NotificationItem = notificationItem!!

    private var firstLink: JSONObject? = null
    private var secondLink: JSONObject? = null

    /**
     * Links come from the "android_links" array in actionContext. Entry 0 feeds the first button
     * and entry 1 the second; later entries are ignored. An entry that is not a JSON object leaves
     * its link null, so the matching has*Link returns false.
     */
    init {
      item.notification.actionContext?.let {
        it.optJSONArray("android_links")?.let { links ->
          if (links.length() > 0) {
            firstLink = links.optJSONObject(0)
          }
          if (links.length() > 1) {
            secondLink = links.optJSONObject(1)
          }
        }
      }
    }

    override fun hasThumbnail() = !TextUtils.isEmpty(item.notification.thumbnail)
    /**
     * The unread flag is stored as an int, and only exactly 1 counts as unread.
     */
    override fun isUnread() = item.notification.unread == 1
    override fun getFirstButtonText() = firstLink?.optString("text")
    override fun getSecondButtonText() = secondLink?.optString("text")
    override fun getText2() = item.notification.text
    override fun getTimeText(): String {
      // timeCreated is in seconds, so it is scaled to milliseconds. The first character is
      // upper-cased and ", " appended, e.g. "yesterday" becomes "Yesterday, ".
      val time = TimeUtil.getRelativeTime(item.notification.timeCreated * 1000L).toString()
      return time.substring(0, 1).uppercase(Locale.US) + time.substring(1) + ", "
    }

    override fun getTitle(): String = item.notification.title
    override fun hasFirstLink() = firstLink != null
    override fun hasSecondLink() = secondLink != null

    /**
     * Logs the click, hides the notification on an io thread, then removes the row on the main
     * thread.
     */
    override fun onHideClick(view: View?) {
      Blaster.logEvent("button_click_notification_hide",
          LoggingUtil.buildParams("ntf_type", item.notification.type.toString()))
      // defer runs the hide call at subscription time, so subscribeOn moves it onto the io
      // scheduler instead of the click thread.
      Observable.defer<Any> {
        deleteNotification(item.notification)
        Observable.just(null)
      }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({
            // NotificationItem has no equals override, so the lookup matches only this same
            // instance in the adapter's list.
            adapter.removeItem(item)
            updateNoItemVisibility()
          })
    }

    override fun onFirstButtonClick(view: View?) {
      openLink(firstLink)
    }

    override fun onSecondButtonClick(view: View?) {
      openLink(secondLink)
    }

    /**
     * A null link does nothing. Otherwise the link JSON is logged, and its "url" is opened through
     * LinkDispatcher with the notification type as a long and -1.
     */
    private fun openLink(link: JSONObject?) {
      link?.let {
        Blaster.logEvent("button_click_notification_button", LoggingUtil.buildParams(
            "ntf_type", item.notification.type.toString(), "additional_info", link.toString()))
        val linkText = link.optString("url")
        startActivity(LinkDispatcher.createLinkIntent(context,
            Uri.parse(linkText), true, item.notification.type.toLong(), -1))
      }
    }

    fun getItem(): NotificationItem {
      return item
    }

    fun getThumbnailUrl(): String {
      return item.notification.thumbnail
    }
  }


  /**
   * getType values 1 and 2 are returned by getItemViewType and switched on in onCreateViewHolder.
   */
  interface BaseItem {
    fun getType(): Int
  }

  inner class NotificationItem(val notification: Notification) : BaseItem {
    override fun getType() = 1

  }

  inner class AdsItem(val adConfig: AdRequestConfig) : BaseItem {
    override fun getType() = 2
  }

  inner class Adapter(recyclerView: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ad holders receive this weak reference in onBindViewHolder, not the RecyclerView itself.
     */
    private val recyclerViewRef: WeakReference<RecyclerView> = WeakReference(recyclerView)
    private var items: MutableList<BaseItem> = mutableListOf()

    override fun getItemViewType(position: Int): Int = items[position].getType()

    /**
     * Does nothing when the item is no longer in the list, e.g. when setItems replaced the list
     * between the hide click and its completion.
     */
    fun removeItem(item: NotificationItem) {
      val index = items.indexOf(item)
      if (index in 0 until itemCount) {
        items.remove(item)
        notifyItemRemoved(index)
      }
    }

    fun setItems(data: List<BaseItem>) {
      // Copied into a new mutable list, so removeItem never changes the list that the stream
      // emitted.
      this.items = data.toMutableList()
      notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      when (holder) {
        is BindingHolder<*> -> {
          // Only type 1 rows get a BindingHolder in onCreateViewHolder, so this cast and the
          // NotificationItem cast below match the position's item.
          val binding: NotificationItemBinding = holder.binding as NotificationItemBinding

          // OR-ing the underline flag is harmless when a recycled view already has it.
          binding.hideButton.paintFlags = binding.hideButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

          val item: NotificationItem = items[position] as NotificationItem
          val wrapper = NotificationWrapper(item)
          binding.setNotificationInterface(wrapper)
          val thumbnailUrl = wrapper.getThumbnailUrl()
          // A missing or empty thumbnail URL passes null instead of parsing it.
          val uri = if (!TextUtils.isEmpty(thumbnailUrl)) Uri.parse(thumbnailUrl) else null
          binding.image.setImageURI(uri)

        }
        is BaseAdViewHolder -> {
          // The holder gets the recycler reference and position before it is bound to the ad
          // config.
          holder.attachRecyclerView(recyclerViewRef, position)
          holder.bind((items[position] as AdsItem).adConfig)
        }
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

      // Every view type other than 1 gets an ad view.
      return if (viewType == 1) {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater,
            R.layout.notification_item, parent, false)
        BindingHolder<ViewDataBinding>(binding)
      } else {
        val view = NotificationAdView(parent.context, null)
        BaseAdViewHolder(view)
      }

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
      super.onViewRecycled(holder)
      // Stops the ad animation when its view is recycled; the scroll listener restarts animations
      // once scrolling stops.
      if (holder is BaseAdViewHolder) {
        holder.adView.stopAnimation()
      }
    }
  }

}
