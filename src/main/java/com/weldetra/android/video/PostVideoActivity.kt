/*
 * Collects a title, topics, a group and two flags for a recorded video, then uploads the video and
 * creates the post. onCreate reads the video path, video length and thumbnail path from the launch
 * intent. It also opens ChooseTopicActivity or ChooseGroupActivity for results, which
 * onActivityResult stores in selectedTopics and selectedGroup. submitPost runs a chain: get an
 * upload URL, PUT the video file to it, then send the post with the returned keypath. A blocking
 * overlay stays up until the chain ends.
 */
package com.weldetra.android.video

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.ActivityLifeCycleEvent
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.android.trion.rest.JsonResponse
import com.weldetra.android.trion.utils.RXUtils
import com.weldetra.android.video.rest.Group
import com.weldetra.android.video.rest.HotTopic
import com.weldetra.android.video.rest.UploadPath
import com.weldetra.android.video.rest.VideoApi
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import dagger.android.AndroidInjection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import rx.Observable
import timber.log.Timber
import java.io.File
import java.io.IOException

class PostVideoActivity : BaseActivity() {

    var selectedGroup: Group? = null
    /**
     * onActivityResult uses these request codes to tell the topic result apart from the group
     * result.
     */
    val topicsRequestCode = 1
    val groupRequestCode = 2
    var selectedTopics = ArrayList<HotTopic>()
    lateinit var videoApi: VideoApi
    var videoPath: String? = null
    var imagePath: String? = null
    var videoLength: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.h)
        setSupportActionBar(findViewById(R.id.W5))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<Button>(R.id.x3).setOnClickListener {
            submitPost()
        }

        videoPath = intent.getSerializableExtra("videoPath") as String?
        videoLength = intent.getSerializableExtra("videoLength") as Long / 1000L
        imagePath = intent.getSerializableExtra("imagePath") as String?

        val uri  = Uri.Builder().scheme("file").path(imagePath).build()
        findViewById<SimpleDraweeView>(R.id.I5).setImageURI(uri)

        // bind preview click
        findViewById<FrameLayout>(R.id.N3).setOnClickListener {
            val uri = Uri.fromFile(File(videoPath))
            VideoPreviewActivity.start(this, uri)
        }

        // bind topic select
        findViewById<MaterialButton>(R.id.z4).setOnClickListener {
            val intent = Intent(this, ChooseTopicActivity::class.java)
            // Passes the current selection, so ChooseTopicActivity opens with those topics
            // checked.
            intent.putExtra("topics", selectedTopics)
            startActivityForResult(intent, topicsRequestCode)
        }

        findViewById<LinearLayout>(R.id.x4).setOnClickListener {
            startActivityForResult(Intent(this, ChooseGroupActivity::class.java), groupRequestCode)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == topicsRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Replaces the stored topics with the list that ChooseTopicActivity returned under
                // "topics".
                val topics = data?.getSerializableExtra("topics") as ArrayList<HotTopic>
                onTopicsSelected(topics)
            }
        } else if (requestCode == groupRequestCode) {
            // A group result is used only when it is RESULT_OK and data is present.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val group = data.getSerializableExtra("group") as Group
                onGroupSelected(group)
            }
        }
    }


    private fun onGroupSelected(group: Group) {
        selectedGroup = group
        findViewById<TextView>(R.id.B4).text = group.name
    }

    private fun onTopicsSelected(topics: ArrayList<HotTopic>) {
        // The returned list becomes the selection used by later topic picks and by submitPost.
        selectedTopics = topics
        findViewById<TextView>(R.id.f6).text = buildTopicsText(topics)

        if (topics.isEmpty()) {
            findViewById<TextView>(R.id.f6).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.f6).visibility = View.VISIBLE
            // Once at least one topic is set, the pick button reads "Edit". Nothing sets it back
            // when the list becomes empty.
            findViewById<MaterialButton>(R.id.z4).text = "Edit"
        }
    }

    /**
     * Joins the tags with ", ", adding the separator only after the first tag, so "news" and
     * "pets" give "news, pets".
     */
    private fun buildTopicsText(topics: ArrayList<HotTopic>): String {
        var text = ""
        if (!topics.isEmpty()) {
            for (topic in topics) {
                if (!text.isBlank()) {
                    text += ", "
                }
                text += topic.tag
            }
        }
        return text
    }

    private fun submitPost() {
        // An invalid form makes this return silently, with no message.
        if (!isFormValid()) {
            return
        }
        findViewById<FrameLayout>(R.id.A2).visibility = View.VISIBLE
        // Only the tag strings are sent, as a JSON array built in createPostObservable.
        val topics = selectedTopics.map { it.tag }
        // The upload URL response goes to uploadVideoFor, and the keypath it returns goes to
        // createPostObservable. The subscription ends on PAUSE, and the overlay hides on success
        // or error.
        videoApi.getUploadUrl("video/mp4")
                .map { response -> uploadVideoFor(response) }
                .flatMap { keypath -> createPostObservable(topics, keypath) }
                .observeOn(RXUtils.a())
                .compose(bindUntilEvent(ActivityLifeCycleEvent.PAUSE))
                .doOnTerminate{
                    findViewById<FrameLayout>(R.id.A2).visibility = View.GONE
                }
                .subscribe({ response ->
                   onPostSuccess(response)
                }, {error -> onPostError(error) })
    }

    private fun onPostSuccess(response: JsonResponse) {
        // Any successful response closes the screen, and the response itself is not inspected.
        finish()
    }

    private fun onPostError(error: Throwable) {
        // Errors are only logged, so the user stays on the form after the overlay hides.
        Timber.e(error.toString())
    }

    private fun uploadVideoFor(response: JsonDataResponse<*>): String {
        // A null videoPath becomes an empty path for putVideoFile.
        val filePath = videoPath ?: ""
        return putVideoFile(filePath, response.data as UploadPath)
    }

    private fun createPostObservable(topics: List<String?>, keypath: String): Observable<JsonResponse> {
        // The thumbnail is sent as the "image" multipart part, under its file name.
        val imageBody = MultipartBody.Part.createFormData("image", File(imagePath).name, RequestBody.create(MultipartBody.FORM, File(imagePath)))

        // The non-null assertion relies on isFormValid having required a group. Each checkbox is
        // sent as 1 when checked and 0 when not, and the topics as JSON, for example
        // ["news","pets"].
        return videoApi.uploadVideoTopic(imageBody, findViewById<EditText>(R.id.d6).text.toString().trim(),
                selectedGroup!!.id, if (findViewById<CheckBox>(R.id.e7).isChecked) 1 else 0, if (findViewById<CheckBox>(R.id.A).isChecked) 1 else 0, keypath, Gson().toJson(topics), videoLength)
    }


    private fun isFormValid(): Boolean {
        val title = findViewById<EditText>(R.id.d6).text.toString()
        // All three are required: a title that is not blank, at least one topic and a chosen
        // group.
        if (title.isBlank() || selectedTopics.isEmpty() || selectedGroup == null) {
            return false
        }
        return true
    }

    /**
     * PUTs the file synchronously with a new OkHttpClient, which blocks the calling thread. It
     * returns the server's keypath only when the status is successful.
     */
    fun putVideoFile(path: String, putUrl: UploadPath): String {
        val file = File(path)
        val videoMediaType = "video/mp4".toMediaTypeOrNull()
        val client = OkHttpClient()
        val request = Request.Builder()
                .addHeader("Content-Type", "video/mp4")
                .url(putUrl.url).put(RequestBody.create(videoMediaType, file)).build()
        try {
            val response = client.newCall(request).execute()
            if (response.isSuccessful) {
                return putUrl.keypath
            } else {
                // A status that is not successful becomes an IOException, so the Rx chain reaches
                // onPostError.
                throw IOException("")
            }
        } catch (e: Exception) {
            // Logs the error and throws it again, so the failure still ends the chain.
            Timber.e(e.toString())
            throw e
        }
    }

    companion object
}
