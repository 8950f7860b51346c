package com.weldetra.android.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.ActivityLifeCycleEvent
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.utils.RXUtils
import com.weldetra.android.video.rest.Group
import com.weldetra.android.video.rest.GroupSection
import com.weldetra.android.video.rest.VideoApi

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

class ChooseGroupActivity : BaseActivity() {
    @Inject
    lateinit var videoApi: VideoApi
    lateinit var viewAdapter: RVAdapter
    lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Empty until the load succeeds, so the search box (typed in, or restored when the screen is
     * recreated) filters nothing before then.
     */
    var allGroupSections: List<GroupSection> = emptyList()
    /**
     * Shared with the adapter, which clears and refills this same list on every update.
     */
    var items: ArrayList<Map<String, Any?>> = ArrayList()

    fun filterGroups(groupSections: List<GroupSection>, keywords: String): ArrayList<Map<String, Any?>> {
        val result: ArrayList<Map<String, Any?>> = ArrayList()
        val trimmedKeywords = keywords.trim()
        for (section in groupSections) {
            // A divider goes before every section except the first, so none leads the list.
            if (result.isNotEmpty()) {
                result.add(hashMapOf("itemType" to RVAdapter.ItemType.SectionDivider))
            }

            // A section header is added even when no group in it matches, so a search can list
            // headers with no groups below them.
            result.add(hashMapOf("itemType" to RVAdapter.ItemType.Section, "data" to section))

            section.groups.forEach { group ->
                // With blank keywords every group of the section is listed,
                // otherwise only the groups whose name contains them
                if (trimmedKeywords.isBlank() || group.name.contains(trimmedKeywords, ignoreCase = true)) {
                    result.add(hashMapOf("itemType" to RVAdapter.ItemType.Group, "data" to group))
                }
            }
        }

        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate so that videoApi is set before any base-class
        // setup can use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Fresco has to be initialized before the layout inflates the SimpleDraweeView rows.
        Fresco.initialize(this)
        setContentView(R.layout.b)

        findViewById<Toolbar>(R.id.W5).let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Initialize the groups list.
        viewManager = LinearLayoutManager(this)
        viewAdapter = RVAdapter(items, ::onItemClicked)
        findViewById<RecyclerView>(R.id.e4).run {
            layoutManager = viewManager
            adapter = viewAdapter
        }

        // Initialize the search box.
        findViewById<EditText>(R.id.s4).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Refilters the full loaded sections on every keystroke instead of narrowing the
                // previous result, so deleting characters brings groups back.
                viewAdapter.updateData(
                    filterGroups(allGroupSections, s.toString())
                )
            }
        })
        // Clears the value in the search box.
        findViewById<ImageView>(R.id.B0).setOnClickListener {
            // Clearing the text fires onTextChanged, which shows the full list again.
            findViewById<EditText>(R.id.s4).text.clear()
        }

        // Show the progress spinner since we are waiting for the groups to load up.
        findViewById<ProgressBar>(R.id.R3).visibility = View.VISIBLE
        // Loading stops when the activity pauses, so leaving the screen mid-load leaves the list
        // hidden and empty.
        videoApi.groups
            .compose(RXUtils.applySingle())
            .compose(bindUntilEvent(ActivityLifeCycleEvent.PAUSE))
            .doOnTerminate {
                // Reveal the list and the search box and hide the spinner once loading has ended.
                findViewById<RecyclerView>(R.id.e4).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.t4).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.R3).visibility = View.GONE
            }
            .subscribe({ response ->
                // Deal with the groups loaded from the server.
                allGroupSections = response.data as List<GroupSection>
                viewAdapter.updateData(
                    filterGroups(allGroupSections, "")
                )
            }, { error ->
                // Handle the errors from loading the groups from the server.
                Timber.e(error.toString())
            })
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Completes the flow of this activity, and returns the chosen
     * group (`selectedGroup`) back to the activity that opened this one.
     */
    fun onItemClicked(selectedGroup: Group) {
        val intent = Intent()
        // Group has to be Parcelable or Serializable for putExtra to accept it; callers read it
        // back under the "group" key.
        intent.putExtra("group", selectedGroup)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Each item map holds "itemType" (an ItemType) and, for Section and Group rows, "data" holding
     * the matching object.
     */
    class RVAdapter(
        private val items: ArrayList<Map<String, Any?>>,
        private val onItemClicked: (group: Group) -> Unit
    ) : RecyclerView.Adapter<RVAdapter.ViewHolder>() {

        class ViewHolder(val itemLayout: ViewGroup) : RecyclerView.ViewHolder(itemLayout)

        enum class ItemType {
            Section,
            Group,
            SectionDivider
        }

        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // create a new view
            val vg: ViewGroup = when (viewType) {
                // View types are ItemType ordinals, so reordering the enum keeps working as long
                // as both sides use ordinal.
                ItemType.Section.ordinal -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.e0, parent, false) as ViewGroup
                ItemType.Group.ordinal -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.d0, parent, false) as ViewGroup
                ItemType.SectionDivider.ordinal -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.f0, parent, false) as ViewGroup
                else -> {
                    throw Exception("view type is not defined: $viewType")
                }
            }
            // Return a new holder instance
            return ViewHolder(vg)
        }

        fun updateData(groups: ArrayList<Map<String, Any?>>) {
            this.items.clear()
            this.items.addAll(groups)
            // Rebinds every row; no per-item change animations are played.
            notifyDataSetChanged()
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val itemType = this.getItemViewType(position)
            if (itemType == ItemType.Section.ordinal) {
                val section = items[position]["data"] as GroupSection
                holder.itemLayout.findViewById<TextView>(R.id.u4).text = section.name
            } else if (itemType == ItemType.Group.ordinal) {
                val group = items[position]["data"] as Group
                holder.itemLayout.findViewById<SimpleDraweeView>(R.id.Z1)
                    .setImageURI(group.imageUrl)
                holder.itemLayout.findViewById<TextView>(R.id.a2).text = group.name
                // Rebinding replaces the listener, so a recycled row always reports the group it
                // currently shows.
                holder.itemLayout.setOnClickListener { onItemClicked(group) }
            }
        }

        // Get the size of the dataset (invoked by the layout manager)
        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            // Throws if an item is missing its "itemType" entry.
            return (items[position]["itemType"] as ItemType).ordinal
        }
    }
}
