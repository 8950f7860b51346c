/*
 * Lets the user pick up to five topics from a list loaded from the server, then returns the chosen
 * ones to the caller. onCreate connects the adapter to two lists that the activity also uses.
 * allTopics is filled by the hot-tags request. selectedTopics is changed by the row click
 * callbacks and is reset in onResume from the launch intent. The done button puts selectedTopics
 * into the result under "topics" and finishes.
 */
package com.weldetra.android.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.ActivityLifeCycleEvent
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.utils.RXUtils
import com.weldetra.android.video.rest.HotTopic
import com.weldetra.android.video.rest.VideoApi
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjection
import timber.log.Timber

class ChooseTopicActivity : BaseActivity() {

    lateinit var viewAdapter: TopicAdapter
    lateinit var viewManager: RecyclerView.LayoutManager
    lateinit var videoApi: VideoApi
    val selectedTopics = ArrayList<HotTopic>()
    val allTopics = ArrayList<HotTopic>()

    /**
     * Keeps references to the activity's own lists, so replaceData refills allTopics in place and
     * each bind reads the current selectedTopics.
     */
    class TopicAdapter(val dataList: ArrayList<HotTopic>,
            val onItemChecked: (topic: HotTopic) -> Boolean,
            val onItemUnchecked: (topic: HotTopic) -> Unit,
            val selectedTopics: ArrayList<HotTopic>)
        : RecyclerView.Adapter<TopicAdapter.ViewHolder>() {

        class ViewHolder(val itemLayout: ViewGroup) : RecyclerView.ViewHolder(itemLayout)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.g0, parent, false) as ViewGroup
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Get element from your dataset at this position and replace the contents of the view
            // with that element
            val topic = dataList[position]
            val view = holder.itemLayout

            view.findViewById<TextView>(R.id.b6).text = topic.tag
            view.findViewById<TextView>(R.id.c6).text = topic.topicsCount

            // The icon is shown only on the first three rows, positions 0, 1 and 2.
            if (position > 2) {
                view.findViewById<ImageView>(R.id.k2).visibility = View.GONE
            } else {
                view.findViewById<ImageView>(R.id.k2).visibility = View.VISIBLE
            }

            // stop forwarding touch events to child
            view.findViewById<CheckBox>(R.id.w0).isClickable = false

            // The checked state is worked out again from the selection, by tag, on every bind,
            // because recycled row views keep the previous row's state.
            view.findViewById<CheckBox>(R.id.w0).isChecked = selectedTopics.any { it.tag == topic.tag }

            // A click anywhere on the row toggles the box. Checking asks onItemChecked first and
            // leaves the box unchecked when it returns false, for example on a sixth pick.
            // Unchecking always goes through.
            view.setOnClickListener {
                if (!view.findViewById<CheckBox>(R.id.w0).isChecked) {
                    if (onItemChecked(dataList[position])) {
                        view.findViewById<CheckBox>(R.id.w0).isChecked = true;
                    }
                } else {
                    onItemUnchecked(dataList[position])
                    view.findViewById<CheckBox>(R.id.w0).isChecked = false
                }
            }
        }

        override fun getItemCount() = dataList.size

        // Clears and refills the shared list, then redraws every row.
        fun replaceData(newData: List<HotTopic>) {
            dataList.clear()
            dataList.addAll(newData)
            notifyDataSetChanged()
        }
    }

    private fun onChecked(topic: HotTopic): Boolean {
        // Caps the selection at five. When five are already chosen, the snackbar is shown and the
        // pick is refused.
        if (selectedTopics.size >= 5) {
            Snackbar.make(findViewById(android.R.id.content), "5 topics max! Thanks!", Snackbar.LENGTH_SHORT).show()
            return false
        }

        selectedTopics.add(topic)
        updateSelectionView()
        return true
    }

    private fun onUnchecked(topic: HotTopic) {
        // Removes by tag, so every entry with that tag goes, even an object other than the one
        // clicked.
        selectedTopics.removeAll { it.tag == topic.tag }
        updateSelectionView()
    }

    /**
     * Refreshes the tag summary and hides its container when nothing is selected.
     */
    private fun updateSelectionView() {
        findViewById<TextView>(R.id.D4).text = buildTagsText()

        if (selectedTopics.isEmpty()) {
            findViewById<LinearLayout>(R.id.C4).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.C4).visibility = View.VISIBLE
        }
    }

    /**
     * Each tag gets a leading '#' and a trailing space, so "news" and "pets" give "#news #pets ".
     */
    private fun buildTagsText(): String {
        var text = ""
        if (!selectedTopics.isEmpty()) {
            for (topic in selectedTopics) {
                text += "#${topic.tag} "
            }
        }
        return text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.c)
        setSupportActionBar(findViewById(R.id.W5))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<Button>(R.id.A4).setOnClickListener {
            val intent = Intent()
            // PostVideoActivity reads this list back under the same "topics" key in
            // onActivityResult.
            intent.putExtra("topics", selectedTopics)

            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        viewManager = LinearLayoutManager(this)
        // The lambdas send row clicks to onChecked and onUnchecked, so the cap and the summary are
        // handled in the activity.
        viewAdapter = TopicAdapter(allTopics, {topic -> onChecked(topic) }, {topic -> onUnchecked(topic) }, selectedTopics)

        findViewById<RecyclerView>(R.id.e4).apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }

        // The spinner is shown before the request and hidden again in doOnTerminate.
        findViewById<ProgressBar>(R.id.R3).visibility = View.VISIBLE

        // The subscription is bound until PAUSE. The doOnTerminate block hides the spinner and shows the a1
        // layout whether the load succeeds or fails.
        videoApi.hotTags
                .observeOn(RXUtils.a())
                .compose(bindUntilEvent(ActivityLifeCycleEvent.PAUSE))
                .doOnTerminate {
                    findViewById<LinearLayout>(R.id.a1).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.R3).visibility = View.GONE
                }
                .subscribe({response ->
                    viewAdapter.replaceData(response.data as List<HotTopic>)
                }, {Timber.e(it.toString())})
    }

    override fun onResume() {
        super.onResume()

        // update selected topics
        val passedTopics = intent.getSerializableExtra("topics")
        // On each resume the selection is replaced with the list passed in the launch intent, then
        // the rows and the summary are rebound to match it. Without the extra, the current
        // selection is left as it is.
        if (passedTopics != null) {
            val selected = passedTopics as ArrayList<HotTopic>
            selectedTopics.clear()
            if (!selected.isEmpty()) {
                selectedTopics.addAll(selected)
            }
            viewAdapter.notifyDataSetChanged()
            updateSelectionView()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
