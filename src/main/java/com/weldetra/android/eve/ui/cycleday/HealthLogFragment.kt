/*
 * Shows a list of logged dates, with cycle data, that grows page by page as the user scrolls, or
 * an empty-state image and text when the cache has nothing loaded. On view creation and on each
 * DataItemChanged event, updateDateList reads dates from DataItemCache into
 * updateEmptyStateAction, which fetches cycles from PredictionEngine and resets the adapter. When
 * the scroll listener asks for more, loadDataItems sends the next page to updateAdapterAction,
 * which appends it. setDataItemInEdit must be called before onSave or onDelete. Both cycle
 * subscriptions are released in onDestroyView.
 */
package com.weldetra.android.eve.ui.cycleday

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.eve.R
import com.weldetra.android.eve.databinding.FragmentHealthLogBinding
import com.weldetra.android.eve.db.cache.DataItemCache
import com.weldetra.android.eve.db.model.DataItem
import com.weldetra.android.eve.db.service.DataItemService
import com.weldetra.android.eve.db.service.InsightService
import com.weldetra.android.eve.event.DataItemChanged
import com.weldetra.android.eve.model.CycleInfo
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.eve.ui.LexieBaseFragment
import com.weldetra.android.eve.ui.utils.EndlessRecyclerViewScrollListener
import com.weldetra.android.eve.ui.widget.DailyLogTimeFragment
import com.weldetra.android.eve.util.ImageUtil
import com.weldetra.android.eve.util.LoggingUtil
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.log.Blaster
import com.google.common.base.Preconditions
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.joda.time.DateTime
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import timber.log.Timber

class HealthLogFragment : LexieBaseFragment(), DailyLogTimeFragment.OnDeleteListener, DailyLogTimeFragment.OnSaveListener {

    @Inject
    lateinit var dataItemCache: DataItemCache

    @Inject
    lateinit var predictionEngine: PredictionEngine

    @Inject
    lateinit var dataItemService: DataItemService

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var insightService: InsightService
    private lateinit var binding: FragmentHealthLogBinding
    private lateinit var healthLogAdapter: HealthLogAdapter
    /**
     * Stays null until setDataItemInEdit is called, and onSave and onDelete both fail fast on
     * null.
     */
    private var dataItemInEdit: DataItem? = null
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private var cycleSubscription: Subscription? = null
    /**
     * Holds only the newest page subscription, and onDestroyView releases it.
     */
    private var pageCycleSubscription: Subscription? = null

    // Replaces the adapter's dates and toggles between the list and the empty state
    private val updateEmptyStateAction = Action1<List<SimpleDate>> { list ->
        cycleSubscription?.unsubscribe()
        // The earlier cycle request is dropped first, so a slow older result cannot reset the
        // adapter with an outdated date list after a newer one. Cycles load on the io scheduler,
        // and the adapter is touched only on the main thread.
        cycleSubscription = predictionEngine.observeCycles(0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { cycleInfos: ArrayList<CycleInfo> ->
                    healthLogAdapter.setData(list, cycleInfos)
                }

        // The choice uses the cache's loaded count, not the size of list, so an empty list still
        // leaves the list view showing if the cache has loaded items.
        if (dataItemCache.loadedCount > 0) {
            binding.emptyView.setVisibility(View.GONE)
            binding.emptyText.setVisibility(View.GONE)
            binding.healthLogList.setVisibility(View.VISIBLE)
        } else {
            binding.emptyView.setVisibility(View.VISIBLE)
            binding.emptyText.setVisibility(View.VISIBLE)
            binding.healthLogList.setVisibility(View.GONE)
        }
    }

    // Appends the next page of dates to the adapter
    private val updateAdapterAction = Action1<List<SimpleDate>> { list ->
        pageCycleSubscription = predictionEngine.observeCycles(0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { cycleInfos: ArrayList<CycleInfo> ->
                    if (list.isNotEmpty()) {
                        // The cycle infos are ignored on this path, and an empty page adds
                        // nothing.
                        healthLogAdapter.addDates(list)
                    }
                }
    }

    /**
     * Every change event reloads the whole date list, not just the changed item.
     */
    fun onEventMainThread(dataItemChanged: DataItemChanged) {
        Timber.d("DataItemChanged event")
        updateDateList()
    }

    private fun updateDateList() {
        // With items already loaded, observeDates re-reads what the cache holds. With none loaded,
        // observeNextDates fetches the first page instead.
        if (dataItemCache.loadedCount > 0) {
            subscribeUntilStop(
                    dataItemCache.observeDates()
                            .observeOn(AndroidSchedulers.mainThread()),
                    updateEmptyStateAction)
        } else {
            subscribeUntilStop(
                    dataItemCache.observeNextDates()
                            .observeOn(AndroidSchedulers.mainThread()),
                    updateEmptyStateAction)
        }
    }

    private fun loadDataItems() {
        subscribeUntilStop(
                dataItemCache.observeNextDates()
                        .observeOn(AndroidSchedulers.mainThread()),
                updateAdapterAction)
    }

    fun setDataItemInEdit(dataItemInEdit: DataItem) {
        this.dataItemInEdit = dataItemInEdit
    }

    /**
     * Injection runs before super.onAttach, so the injected fields are set before any later
     * lifecycle step uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_health_log, container, false)
        healthLogAdapter = HealthLogAdapter(this)
        binding.healthLogList.adapter = healthLogAdapter
        val linearLayoutManager = LinearLayoutManager(context)
        binding.healthLogList.layoutManager = linearLayoutManager
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                loadDataItems()
            }
        }
        binding.healthLogList.addOnScrollListener(scrollListener)
        // The empty-state image is addressed as a res URI whose path is the drawable's resource
        // id.
        binding.emptyView.setImageURI(Uri.Builder()
                .scheme("res")
                .path(R.drawable.cycle_day_no_item.toString())
                .build())
        // This throws if the fragment has no context or the drawable cannot be loaded.
        val plusIcon = ContextCompat.getDrawable(context!!, R.drawable.cycle_day_no_item_plus)!!

        // A drawable draws inside its bounds, so without this the icon in the empty text would
        // have zero size.
        plusIcon.setBounds(0, 0, plusIcon.intrinsicWidth, plusIcon.intrinsicHeight)
        binding.emptyText.text = ImageUtil.makeGemSpan(
                getString(R.string.health_log_empty), plusIcon)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only here, because both actions write to views from binding.
        updateDateList()
    }

    override fun onDelete() {
        Preconditions.checkNotNull(dataItemInEdit)
        Blaster.logEvent("button_click_log_update_delete",
                LoggingUtil.buildParams("data_type", dataItemInEdit!!.type.toString(),
                        "data_value", dataItemInEdit!!.value.toString()))
        // The result is subscribed with no handlers, so this method never refreshes the list or
        // reports errors itself.
        dataItemService.deleteDataItemAsync(dataItemInEdit!!.uuid).subscribe()
    }

    override fun onSave(dateTime: DateTime) {
        Preconditions.checkNotNull(dataItemInEdit)
        Blaster.logEvent("button_click_log_update_save",
                LoggingUtil.buildParams("data_type", dataItemInEdit!!.type.toString(),
                        "data_value", dataItemInEdit!!.value.toString()))
        // The time is stored in whole seconds. Integer division drops the remainder, so
        // 1700000000500 ms becomes 1700000000.
        dataItemInEdit!!.time = dateTime.millis / 1000
        // The item is changed in place before the update, so the field keeps the new time even if
        // the update fails.
        dataItemService.updateDataItemAsync(dataItemInEdit).subscribe()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Timber.d("visibile to user: %s", isVisibleToUser)
    }

    /**
     * Unsubscribing here stops late cycle results from reaching the adapter after its views are
     * gone.
     */
    override fun onDestroyView() {
        cycleSubscription?.unsubscribe()
        cycleSubscription = null
        pageCycleSubscription?.unsubscribe()
        pageCycleSubscription = null
        super.onDestroyView()
    }
}
