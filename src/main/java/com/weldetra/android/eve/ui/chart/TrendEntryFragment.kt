/*
 * Shows the selected cycle's daily log entries as a scrolling list grouped into cycle-stage
 * sections, driven by an activity-scoped ChartViewModel. When trendDailyItems emits,
 * TrendEntryAdapter.updateItems turns the list into Item rows carrying header, section-end and
 * footer flags, and each view holder inflates one cycle_day_row per log item. Long-pressing a row
 * or tapping its time opens DailyLogTimeFragment, which calls back onSave or onDelete; these act
 * on selectedItem, so bindDataItem must run before the dialog can report back. The note button
 * opens a dialog that validates the text and posts a SaveNoteEvent. A running scroll offset and
 * the selected cycle together decide whether the back-to-today button shows.
 */
package com.weldetra.android.eve.ui.chart

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.eve.R
import com.weldetra.android.eve.databinding.DialogNoteBinding
import com.weldetra.android.eve.db.model.DataItem
import com.weldetra.android.eve.event.SaveNoteEvent
import com.weldetra.android.eve.ui.log.DailyLogActivity
import com.weldetra.android.eve.ui.trend.TrendActivity
import com.weldetra.android.eve.ui.widget.DailyLogTimeFragment
import com.weldetra.android.eve.util.LoggingUtil
import com.weldetra.android.trion.base.BaseFragment
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.log.Blaster
import com.facebook.drawee.view.SimpleDraweeView
import org.joda.time.DateTime

// The views of a cycle_day_row, under the names the row code uses (its binding's ids).
private val View.item_icon: SimpleDraweeView get() = findViewById(R.id.image_view)
/**
 * Each access runs findViewById again on the receiver, so these resolve only on a view inflated
 * from cycle_day_row; on any other view the non-null declared type makes the access throw instead
 * of returning null.
 */
private val View.item_name: TextView get() = findViewById(R.id.note_view)
private val View.item_time: TextView get() = findViewById(R.id.status_view)
private val View.note_button: TextView get() = findViewById(R.id.weekday_view)
private val View.log_note: TextView get() = findViewById(R.id.month_view)
private val View.trend_button: View get() = findViewById(R.id.flag_view)
private val View.time_button: View get() = findViewById(R.id.day_number_view)

/**
 * A simple [Fragment] subclass.
 *
 */
class TrendEntryFragment : BaseFragment(), DailyLogTimeFragment.OnDeleteListener, DailyLogTimeFragment.OnSaveListener,
        DailyLogTimeFragment.DataItemEditable {
    private lateinit var layoutManager: CustomLayoutManager
    private lateinit var adapter: TrendEntryAdapter
    // Sum of every dy reported since the list was last sent back to the top; it estimates how far
    // below the first row the user has scrolled.
    private var scrollOffset: Int = 0
    private lateinit var chartViewModel: ChartViewModel
    // Set by bindDataItem just before the time editor opens, then read with !! in onSave and
    // onDelete, so those callbacks throw if no row was bound first.
    private var selectedItem: DataItem? = null
    // These lookups go through requireView on every access, so they work only while the fragment
    // has a view, from onViewCreated until onDestroyView.
    private val listView: RecyclerView get() = requireView().findViewById(R.id.listView)
    private val backToTodayFAB: View get() = requireView().findViewById(R.id.backToTodayFAB)
    private val addLogFAB: View get() = requireView().findViewById(R.id.addLogFAB)
    private val emptyView: View get() = requireView().findViewById(R.id.emptyView)
    private val noLogCover: View get() = requireView().findViewById(R.id.noLogCover)

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_trend_entry, container, false)
    }

    override fun onResume() {
        super.onResume()

        Blaster.logEvent("page_impression_log_trend")
    }

    // The layout manager and adapter are attached before the observers are registered, so the
    // first LiveData emission already has an adapter to fill.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutManager = CustomLayoutManager(context!!)
        listView.layoutManager = layoutManager
        adapter = TrendEntryAdapter(context!!)
        listView.adapter = adapter

        val activity: FragmentActivity? = activity

        if (activity != null) {
            // Scoping the ViewModel to the activity gives this fragment the same ChartViewModel
            // instance as anything else in that activity that asks for it.
            chartViewModel = ViewModelProvider(activity).get(ChartViewModel::class.java)
        } else {
            throw Exception("Invalid Activity")
        }


        // The back-to-today button stays hidden only while the latest cycle is the one selected.
        chartViewModel.selectedCycle.observe(viewLifecycleOwner, Observer {
            if (it == chartViewModel.lastCycle) {
                backToTodayFAB.visibility = View.GONE
            } else {
                backToTodayFAB.visibility = View.VISIBLE
            }
        })

        // An empty list swaps in emptyView; a non-empty one shows the list and decides whether the
        // no-log cover goes over it.
        chartViewModel.trendDailyItems.observe(viewLifecycleOwner, Observer {
            if (it.isEmpty()) {
                emptyView.visibility = View.VISIBLE
                listView.visibility = View.GONE
                noLogCover.visibility = View.GONE
            } else {
                emptyView.visibility = View.GONE
                listView.visibility = View.VISIBLE

                // Only non-empty lists reach updateItems, which needs at least one entry because
                // it ends by calling items.last().
                adapter.updateItems(it)

                // handle no log view
                if (chartViewModel.hasDataItem) {
                    noLogCover.visibility = View.GONE
                } else {
                    noLogCover.visibility = View.VISIBLE
                    // consume clicks so they don't reach the list underneath
                    noLogCover.setOnClickListener { }
                }
                // With no data items the cover sits over the list and scrolling is switched off,
                // so the rows underneath stay still.
                layoutManager.setScrollEnabled(chartViewModel.hasDataItem)
            }
        })


        backToTodayFAB.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Blaster.logEvent("button_click_log_chart_back_to_today")
                val lastCycle = chartViewModel.lastCycle
                // The view model is asked to reselect only when the latest cycle exists and
                // differs from the current one, which avoids re-emitting the same selection.
                if (lastCycle != null && lastCycle != chartViewModel.selectedCycle.value) {
                    chartViewModel.selectTodayCycle()
                }
                // Posting defers the jump until the RecyclerView handles its queued messages,
                // which lets any pending layout from the reselection run first.
                listView.post(object : Runnable {
                    override fun run() {
                        val layoutManager = listView.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(0, 0)
                        // Resetting the offset keeps the scroll listener's estimate in step with
                        // the jump back to row 0.
                        scrollOffset = 0
                    }
                })
            }
        })

        addLogFAB.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Blaster.logEvent("button_click_log_chart_add_log")

                val context = context
                if (context != null) {
                    context.startActivity(DailyLogActivity.createIntent(context, "log_chart"))
                }
            }
        })

        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks net distance from the top.
                scrollOffset += dy

                // Example: on a 2000 px tall screen, after scrolling 2100 px the button shows;
                // once back under 2000 it hides again, but only if the latest cycle is selected,
                // so it stays visible while viewing an older cycle.
                if (scrollOffset > resources.displayMetrics.heightPixels) {
                    backToTodayFAB.visibility = View.VISIBLE
                } else {
                    if (chartViewModel.selectedCycle.value == chartViewModel.lastCycle) {
                        backToTodayFAB.visibility = View.GONE
                    }
                }
            }
        });
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Called by DailyLogTimeFragment when the user deletes; it relies on selectedItem having been
    // bound by openEditor.
    override fun onDelete() {
        Blaster.logEvent("button_click_log_update_delete",
                LoggingUtil.buildParams("data_type", selectedItem!!.type.toString(),
                        "data_value", selectedItem!!.value.toString()))
        chartViewModel.deleteDataItem(selectedItem!!)
    }

    // A null dateTime is ignored. Otherwise the item's time is stored in whole seconds, so 90,500
    // ms becomes 90 and the leftover milliseconds are dropped.
    override fun onSave(dateTime: DateTime?) {
        if (dateTime != null) {
            Blaster.logEvent("button_click_log_update_save",
                    LoggingUtil.buildParams("data_type", selectedItem!!.type.toString(),
                            "data_value", selectedItem!!.value.toString()))
            selectedItem?.time = dateTime.millis / 1000
            chartViewModel.updateDataItem(selectedItem!!)
        }
    }

    override fun bindDataItem(dataItem: DataItem?) {
        this.selectedItem = dataItem
    }

    // One list row: showHeader marks the first day of a run of the same stage, lastInStage marks
    // the row that closes a section, and showOverlayDay marks the final row, which shows the
    // footer.
    class Item(
            val dailyItems: ChartViewModel.DailyItems,
            val showHeader: Boolean,
            var lastInStage: Boolean,
            var showOverlayDay: Boolean = false,
    )

    inner class TrendEntryAdapter(private val context: Context) : RecyclerView.Adapter<TrendEntryCardViewHolder>() {
        private val items = mutableListOf<Item>()

        /**
         * Rebuilds every row from scratch. Example with stages PERIOD, PERIOD, NORMAL: the rows
         * are PERIOD with header, PERIOD plain, then NORMAL with header, and the change of stage
         * flags the second PERIOD as lastInStage; the final row then gets lastInStage and
         * showOverlayDay. NONE days never get a header and always close their own section.
         */
        fun updateItems(dailyItemsList: List<ChartViewModel.DailyItems>) {
            items.clear()

            var currentStage: CycleStage? = null
            for (item in dailyItemsList) {
                if (item.cycleStage == CycleStage.NONE) {
                    items.add(Item(item, false, true))
                } else {
                    if (item.cycleStage != currentStage) {
                        currentStage = item.cycleStage
                        if (!items.isEmpty()) {
                            items.last().lastInStage = true
                        }
                        items.add(Item(item, true, false))
                    } else {
                        items.add(Item(item, false, false))
                    }
                }
            }
            // items.last() throws on an empty list, which is why the observer sends only non-empty
            // lists here.
            items.last().lastInStage = true
            items.last().showOverlayDay = true
            // A full data-set change makes every visible holder rebind, since header and
            // section-end flags can shift for any row.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: TrendEntryCardViewHolder, position: Int) {
            // The outer fragment is passed so that row actions can bind the item to it and
            // register it as the editor's target.
            holder.bind(items[position], this@TrendEntryFragment)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendEntryCardViewHolder {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.card_trend_entry, parent, false)
            return TrendEntryCardViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    // RecyclerView asks canScrollVertically before it scrolls for vertical drags and flings, so
    // returning false here keeps the list from moving under the user's finger.
    class CustomLayoutManager(context: Context) :  LinearLayoutManager(context) {
        private var scrollEnabled = true

        fun setScrollEnabled(scrollEnabled: Boolean) {
            this.scrollEnabled = scrollEnabled
        }

        override fun canScrollVertically(): Boolean {
            return super.canScrollVertically() && scrollEnabled
        }
    }


    class TrendEntryCardViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * The fragment gets the item first so that onSave or onDelete later act on the right one.
         * The stored time is in seconds and is multiplied by 1000 because the editor is given
         * milliseconds. The fragment is set as the editor's target with request code 100.
         */
        private fun openEditor(context: Context, fragment: BaseFragment, dataItem: DataItem) {
            if (fragment is DailyLogTimeFragment.DataItemEditable) {
                fragment.bindDataItem(dataItem)
            }

            val timeFragment = DailyLogTimeFragment()
            val args = Bundle()
            args.putInt("title tag", R.string.cycle_day_edit_title)
            args.putLong("initiate date tag", dataItem.time * 1000)
            timeFragment.arguments = args
            timeFragment.setTargetFragment(fragment, 100)
            timeFragment.showIfNotShown(fragment.parentFragmentManager, context.getString(R.string.cycle_day_edit_title))
        }

        /**
         * Holders are recycled, so every visual state is set in both directions here, never only
         * when it applies.
         */
        fun bind(data: Item, fragment: BaseFragment) {
            val dailyItems = data.dailyItems
            if (data.showHeader) {
                itemView.findViewById<TextView>(R.id.header).visibility = View.VISIBLE
                val cycleStage = dailyItems.cycleStage
                itemView.findViewById<TextView>(R.id.header).setBackgroundResource(cycleStage.bgRes)
                itemView.findViewById<TextView>(R.id.header).text = itemView.resources.getString(cycleStage.nameRes)
            } else {
                itemView.findViewById<TextView>(R.id.header)?.visibility = View.GONE
            }
            val content = itemView.findViewById<View>(R.id.content)

            content.setBackgroundResource(if (data.lastInStage) R.drawable.bg_bottom_white else R.drawable.bg_mid_white)

            itemView.findViewById<TextView>(R.id.footer)?.visibility = if (data.showOverlayDay) View.VISIBLE else View.GONE

            val day: String
            // Today's entry is labelled with the today string; any other day is formatted as a
            // short month and a two-digit day.
            if (dailyItems.date == SimpleDate.now()) {
                day = content.resources.getString(R.string.today)
            } else {
                day = dailyItems.date.formatPattern("MMM dd")
            }

            // NONE days show only the date; staged days join the date with the cycle-day title
            // through the _and_ format string.
            if (dailyItems.cycleStage == CycleStage.NONE) {
                content.findViewById<TextView>(R.id.dateText).text = day
            } else {
                content.findViewById<TextView>(R.id.dateText).text = content.resources.getString(R.string._and_,
                        day, content.resources.getString(R.string.trend_cycle_bar_title, dailyItems.cycleDay))
            }


            content.findViewById<TextView>(R.id.dateText).setTextColor(ContextCompat.getColor(content.context, dailyItems.cycleStage.colorRes))

            content.findViewById<TextView>(R.id.ovDayText).visibility = if (dailyItems.isOV) View.VISIBLE else View.GONE
            // Clearing the container first stops rows from an earlier binding of this recycled
            // holder from piling up.
            content.findViewById<LinearLayout>(R.id.itemsContainer).removeAllViews()

            for (item in dailyItems.logItems) {
                val view = LayoutInflater.from(content.context).inflate(R.layout.cycle_day_row, content.findViewById<LinearLayout>(R.id.itemsContainer), false)
                // Log times are kept in seconds, so they are scaled to milliseconds for DateUtils.
                val time = DateUtils.formatDateTime(view.context, item.time * 1000L, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_CAP_AMPM)
                // The icon value is placed in the path of a res-scheme URI, which SimpleDraweeView
                // loads as an app resource.
                val uri = Uri.Builder().scheme("res").path(item.icon.toString()).build().toString()

                view.item_icon.setImageURI(uri)
                view.item_name.text = item.name
                view.item_time.text = time

                if (TextUtils.isEmpty(item.note)) {
                    view.note_button.setText(R.string.add_note)
                    view.log_note.visibility = View.GONE
                } else {
                    view.note_button.setText(R.string.edit_note)
                    view.log_note.visibility = View.VISIBLE
                    view.log_note.text = item.note
                }

                val dataItem = item.data
                // Returning true consumes the long press, and the row is marked selected while its
                // editor is open.
                view.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        Blaster.logEvent("button_click_home_log_longpress",
                                LoggingUtil.buildParams("data_type", dataItem.type.toString(), "data_value", dataItem.toString()))
                        openEditor(view.context, fragment, dataItem)
                        view.isSelected = true
                        return true
                    }
                })

                // trending
                view.trend_button.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Blaster.logEvent("button_click_health_log_view_trend",
                                LoggingUtil.buildParams("data_type", dataItem.type.toString(),
                                        "data_value", dataItem.value.toString()))

                        view.context.startActivity(TrendActivity.newIntent(view.context, dataItem.type, dataItem.value))
                    }
                })

                // note
                view.note_button.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Blaster.logEvent("button_click_health_log_add_note",
                                "data_type", dataItem.type.toString(),
                                "data_value", dataItem.value.toString())
                        showNoteDialog(view.context, view, dataItem)
                    }
                })

                // time
                view.time_button.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        openEditor(view.context, fragment, dataItem)
                    }
                })

                content.findViewById<LinearLayout>(R.id.itemsContainer).addView(view)
            }
        }

        /**
         * decorView is the row whose note label and button text are refreshed after a successful
         * save.
         */
        private fun showNoteDialog(context: Context, decorView: View, dataItem: DataItem) {
            Blaster.logEvent("page_impression_add_note")
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val builder = AlertDialog.Builder(context)

            val noteBinding = DataBindingUtil.inflate<DialogNoteBinding>(
                    LayoutInflater.from(context), R.layout.dialog_note, null, false)
            noteBinding.noteInput.setText(dataItem.note)
            // The counter starts with the length of the existing note.
            noteBinding.textView.text = context.getString(R.string.limit_number, noteBinding.noteInput.text.toString().length)

            builder.setTitle(R.string.edit_note)
            builder.setView(noteBinding.root)
            // Turning off cancelable means back presses and outside taps don't close the dialog;
            // only its two buttons do.
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.save, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    Blaster.logEvent("button_click_log_chart_note_save")

                    val note = noteBinding.noteInput.text.toString()
                    // Trims by hand: any character at or below a space counts as whitespace.
                    // Example for "  hi " (length 5): start moves past the two leading spaces to
                    // 2, then end steps back from 4 to 3, so the trimmed text is "hi". An empty
                    // note sets end to -1 and skips the loop.
                    var start = 0
                    var end = note.length - 1
                    var isEmpty = true

                    while (start <= end) {
                        val c = if (isEmpty) note[start] else note[end]
                        val whitespace = c.toInt() <= ' '.toInt()
                        if (isEmpty) {
                            if (!whitespace) {
                                isEmpty = false
                            } else {
                                start++
                            }
                        } else {
                            if (whitespace) {
                                end--
                            } else {
                                break
                            }
                        }
                    }

                    // An all-blank note moves start past end, so the trimmed slice is empty.
                    val isTrimmedEmpty = note.subSequence(start, end + 1).toString().isEmpty()
                    // The 140-character limit is checked against the untrimmed text, and the
                    // untrimmed text is what gets saved.
                    if (isTrimmedEmpty || note.length > 140) {
                        Toast.makeText(context, R.string.enter_invalid, Toast.LENGTH_SHORT).show()
                    } else {
                        // The note is written onto the shared DataItem in place; persisting it is
                        // left to whoever handles SaveNoteEvent on Train.
                        dataItem.note = note
                        Train.getInstance().post(SaveNoteEvent(dataItem))
                        // The keyboard is hidden before dismissing, because the window was set to
                        // keep it visible.
                        imm.hideSoftInputFromWindow(noteBinding.noteInput.windowToken, 0)
                        dialog.dismiss()
                        // note is never empty here because the empty case was rejected above, so
                        // this always takes the edit-note branch.
                        if (TextUtils.isEmpty(note)) {
                            decorView.note_button.setText(R.string.add_note)
                            decorView.log_note.visibility = View.GONE
                        } else {
                            decorView.note_button.setText(R.string.edit_note)
                            decorView.log_note.visibility = View.VISIBLE
                            decorView.log_note.text = note
                        }
                    }
                }
            })

            builder.setNegativeButton(R.string.alert_button_cancel, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    imm.hideSoftInputFromWindow(noteBinding.noteInput.windowToken, 0)
                    dialog.dismiss()
                }
            })

            val alertDialog = builder.create()

            val window = alertDialog.window

            if (window != null) {
                // The keyboard is forced visible while the dialog is up, and the length watcher is
                // added only after the dialog has been shown.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                alertDialog.show()
                noteBinding.noteInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    }

                    // Keeps the counter current and turns it coral past 140, the same limit the
                    // save button enforces.
                    override fun afterTextChanged(s: Editable) {
                        val note = s.toString()
                        noteBinding.textView.text = context.getString(R.string.limit_number, note.length)
                        if (note.length <= 140) {
                            noteBinding.textView.setTextColor(ContextCompat.getColor(context, R.color.grey))
                        } else {
                            noteBinding.textView.setTextColor(ContextCompat.getColor(context, R.color.coral))
                        }
                    }
                })
            }
        }
    }

    // NONE has zero background and name resources. bind reads them only for header rows, and
    // updateItems never gives a NONE day a header, so those zeros are never used.
    enum class CycleStage(@param:DrawableRes @field:DrawableRes
                          val bgRes: Int, @param:StringRes @field:StringRes
                          val nameRes: Int, @param:ColorRes @field:ColorRes
                          val colorRes: Int) {

        NORMAL(R.drawable.bg_header_normal, R.string.normal_days, R.color.normal_purple),
        PERIOD(R.drawable.bg_header_period, R.string.period_days, R.color.period_red),
        OVULATION(R.drawable.bg_header_fertile, R.string.fertile_days, R.color.fertile_green),
        NONE(0, 0, R.color.text_color)
    }
}
