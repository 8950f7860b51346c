/*
 * Shares a text and an optional stored photo through an ACTION_SEND intent, either straight to a
 * fixed set of packages or through a grid of matching activities. Callers go through the
 * companion's showSheet, which packs the url, text, package names and video url into the fragment
 * arguments. The coroutine started in init reads those arguments and loads photo info on the IO
 * dispatcher. It then either calls shareToPackages or builds the list with fetchApps on Default
 * and binds it to AppAdapter. canShareTo runs the same intent query without showing anything.
 */
package com.weldetra.android.prime.ui.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.weldetra.android.prime.R
import com.weldetra.android.trion.file.PhotoStore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.support.AndroidSupportInjection

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A bottom sheet that shares a topic's text and optional image. When target packages are given,
 * it shares straight to the first installed one (with a toast if none is installed); otherwise it
 * lists the apps that can receive the share.
 */
class TopicShareSheet : BottomSheetDialogFragment() {

  /**
   * Set in onAttach, which comes before CREATED, so the coroutine in init can read it.
   */
  @Inject
  lateinit var photoStore: PhotoStore

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so photoStore is filled before any later lifecycle
    // callback can use it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.W0, container)
  }

  /**
   * The block is registered when the fragment is constructed, but launchWhenCreated holds its body
   * until the lifecycle reaches CREATED.
   */
  init {
    // Load the shared photo, then either share directly or fill the app grid
    lifecycleScope.launchWhenCreated {
      // Arguments must have been set, as showSheet does, and KEY_TEXT must be non-null because
      // both branches below use text!!.
      val args = arguments!!
      val url = args.getString(KEY_URL)
      val text = args.getString(KEY_TEXT)
      val packages = args.getStringArray(KEY_PACKAGES)
      val videoUrl = args.getString(KEY_VIDEO_URL)

      val info = withContext(Dispatchers.IO) {
        var photoInfo: PhotoStore.PhotoInfo? = null
        if (!url.isNullOrEmpty()) {
          try {
            // Any failure leaves photoInfo null, so imageUri stays null and createIntent builds a
            // "text/plain" share instead of an image one.
            photoInfo = photoStore.fetchPhotoInfo(Uri.parse(url), 0)
          } catch (e: Exception) {
          }
        }
        photoInfo
      }
      // The stored photo goes to other apps as a content URI from the app's FileProvider, since
      // Android 7 on refuses a file URI in an intent; createIntent grants them read access.
      val imageUri = info?.let {
        // Needs the fragment attached, and the stored photo's uri must carry a file path.
        FileProvider.getUriForFile(
            activity!!, activity!!.packageName + ".fileprovider", File(it.uri.path!!))
      }

      // An empty array, as packagesFor returns for an unknown target, falls through to the grid;
      // for example, "whatsapp" shares directly and "foo" shows the grid.
      if (!packages.isNullOrEmpty()) {
        shareToPackages(activity!!, imageUri, text!!, packages)
      } else {
        val items = withContext(Dispatchers.Default) {
          fetchApps(
              activity!!.applicationContext,
              imageUri,
              text!!,
              videoUrl?.run { Uri.parse(this) }
          )
        }
        // The grid's container is made visible and the progress bar is hidden only after the list
        // is bound.
        view!!.findViewById<GridView>(R.id.B)
            .adapter = AppAdapter(activity!!, items)
        view!!.findViewById<LinearLayout>(R.id.j7).visibility = View.VISIBLE
        view!!.findViewById<ProgressBar>(R.id.k7).visibility = View.GONE
      }
    }
  }

  /**
   * The base intent is copied per activity because one intent serves every resolved activity, and
   * pinning the component makes a tap open exactly that activity.
   */
  private fun toAppItem(pm: PackageManager, info: ResolveInfo, intent: Intent): AppItem {
    val pkgName = info.activityInfo.packageName
    val newIntent = Intent(intent).apply {
      component = ComponentName(pkgName, info.activityInfo.name)
    }
    return AppItem(
        info.loadLabel(pm).toString(),
        newIntent,
        pm.getApplicationIcon(pkgName),
        pkgName,
        info.activityInfo.name
    )
  }

  /**
   * Video targets are listed only when a video url was passed; their intent carries the stream but
   * no text.
   */
  private fun queryVideoApps(pm: PackageManager, videoUri: Uri?): List<AppItem> {
    if (videoUri == null) {
      return emptyList()
    }
    val intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_STREAM, videoUri)
      type = "video/*"
    }
    return pm.queryIntentActivities(intent, 0).map {
      toAppItem(pm, it, intent)
    }
  }

  private fun queryShareApps(pm: PackageManager, uri: Uri?, text: String?): List<AppItem> {
    val intent = createIntent(uri, text)
    return pm.queryIntentActivities(intent, 0).map {
      toAppItem(pm, it, intent)
    }
  }

  private fun fetchApps(
    context: Context,
    uri: Uri?,
    text: String?,
    videoUri: Uri?
  ): List<AppItem> {
    val pm = context.packageManager
    val videoApps = queryVideoApps(pm, videoUri)
    val shareApps = queryShareApps(pm, uri, text)

    // put preferred messaging apps first
    val apps = (videoApps + shareApps).toMutableList()
    // sortBy is stable and ascending, so lower ranks come first and equal ranks keep query order;
    // ranks [1000000, 0, -1] become the order -1, 0, 1000000. One of the listed packages ranks
    // early only with the named activity, and its other activities rank 0.
    if (apps.size > 1) {
      apps.sortBy {
        when {
          it.pkg == "com.zhiliaoapp.musically" -> -4
          it.pkg == "com.facebook.orca" && it.activityName == "com.facebook.messenger.intents.ShareIntentHandler" -> -3
          it.pkg == "com.whatsapp" -> -2
          it.pkg == "com.samsung.android.messaging" || it.pkg == "com.google.android.apps.messaging" -> -1
          // push the bluetooth to the end
          it.pkg == "com.android.bluetooth" -> 999999 + 1
          else -> 0
        }
      }
    }

    // The "More" entry is added after sorting so it always stays last, and its intent has no
    // component, leaving the system to resolve it.
    val a2aDrawable = context.getDrawable(R.drawable.O)
    val a2aIntent = createIntent(uri, text)
    apps.add(AppItem("More", a2aIntent, a2aDrawable!!, null, null))
    return apps
  }

  private fun shareToPackages(
    context: Context,
    uri: Uri?,
    text: String,
    packages: Array<String>
  ) {
    val packageManager = context.packageManager
    val intent = createIntent(uri, text)
    // The kept activities follow the query's order, not the order of packages, so "first" means
    // the first installed match the package manager returns.
    val infos = packageManager.queryIntentActivities(intent, 0).filter {
      packages.contains(it.activityInfo.packageName)
    }.toList()
    if (infos.isEmpty()) {
      // Only the first requested package is checked against appNames, so "sms" targets, which have
      // no entry there, dismiss without a toast.
      if (appNames.containsKey(packages[0])) {
        Toast.makeText(
            context,
            "Oops, looks like you don\u2019t have ${appNames[packages[0]]} installed. " +
                "Try again once you have it downloaded!",
            Toast.LENGTH_SHORT
        ).show()
      }
      // Allowing state loss lets the dismissal run even after the host's state was saved.
      dismissAllowingStateLoss()
      return
    }

    intent.component = ComponentName(
        infos[0].activityInfo.packageName, infos[0].activityInfo.name
    )
    startActivity(intent)
    dismissAllowingStateLoss()
  }

  /**
   * pkg and activityName are null only for the trailing "More" entry.
   */
  data class AppItem(
    val name: String,
    val intent: Intent,
    val drawable: Drawable,
    val pkg: String?,
    val activityName: String?
  )

  inner class AppAdapter(
    private val context: Context,
    private val data: List<AppItem>
  ) : BaseAdapter() {
    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Any = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * A recycled view keeps its ViewHolder in the tag, so the lookups in ViewHolder run only once
     * per inflated cell.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
      var view = convertView
      if (view == null) {
        view = View.inflate(context, R.layout.V0, null)
        view.tag = ViewHolder(view)
      }
      val holder = view.tag as ViewHolder

      // The listener is set again on each bind because a recycled cell may have belonged to
      // another position.
      holder.root.setOnClickListener {
        context.startActivity(data[position].intent)
        dismissAllowingStateLoss()
      }
      holder.text.text = data[position].name
      holder.image.setImageDrawable(data[position].drawable)

      return view
    }
  }

  class ViewHolder(val root: View) {
    val text: TextView = root.findViewById(R.id.x5)
    val image: ImageView = root.findViewById(R.id.l2)
  }

  companion object {
    const val KEY_URL = "keyUrl"
    const val KEY_TEXT = "keyText"
    const val KEY_PACKAGES = "keyPackages"
    const val KEY_VIDEO_URL = "keyVideoUrl"

    /**
     * An unknown target yields an empty array, which makes canShareTo return false and the sheet
     * fall back to the grid.
     */
    private fun packagesFor(target: String): Array<String> {
      return when (target) {
        "fbmessenger" -> arrayOf("com.facebook.orca")
        "sms" -> arrayOf("com.google.android.apps.messaging", "com.samsung.android.messaging")
        "instagram" -> arrayOf("com.instagram.android")
        "whatsapp" -> arrayOf("com.whatsapp")
        else -> arrayOf()
      }
    }
    /**
     * Only these packages get a "not installed" toast.
     */
    private val appNames = mapOf(
        "com.whatsapp" to "WhatsApp",
        "com.facebook.orca" to "Messenger"
    )

    /**
     * The type is "image/jpeg" whenever a uri is given, whatever the content, and the read grant
     * lets the receiver open a FileProvider uri. EXTRA_TEXT is always put, even when null.
     */
    private fun createIntent(uri: Uri?, text: String?): Intent {
      return Intent(Intent.ACTION_SEND).apply {
        type = if (uri == null) "text/plain" else "image/jpeg"
        if (uri != null) {
          putExtra(Intent.EXTRA_STREAM, uri)
          addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        putExtra(Intent.EXTRA_TEXT, text)
      }
    }

    @JvmStatic
    fun canShareTo(
      context: Context,
      target: String?,
      useGlowingUrl: Boolean
    ): Boolean {
      // A null or empty target is never shareable.
      if (target.isNullOrEmpty()) return false
      // sms always works
      if (target == "sms") return true

      // A non-null uri makes createIntent build the image variant, so the query tests whether the
      // target accepts an image share.
      val testUri: Uri? = if (useGlowingUrl) {
        Uri.parse("https://share-host.example")
      } else {
        null
      }
      val intent = createIntent(testUri, "test")
      val infos = context.packageManager.queryIntentActivities(intent, 0)
      val packages = packagesFor(target)
      // True as soon as one resolved activity belongs to one of the target's packages.
      return infos.filter {
        packages.contains(it.activityInfo.packageName)
      }.toList().isNotEmpty()
    }

    /**
     * Given a [FragmentActivity], show a bottom sheet with the given sharing url and text for the
     * selected target. See [packagesFor] for available targets options.
     */
    @JvmStatic
    fun openShareSheet(
      activity: FragmentActivity,
      target: String?,
      url: String?,
      shareText: String
    ) {
      // A missing target shows no sheet at all.
      if (target.isNullOrEmpty()) return
      showSheet(
          activity.supportFragmentManager, url, shareText, packagesFor(target)
      )
    }

    /**
     * Given a [FragmentManager], show a bottom sheet with a text share.
     */
    @JvmStatic
    fun openTextShareSheet(fragmentManager: FragmentManager, url: String?, text: String) {
      // No package names are passed, so the sheet always shows the app grid.
      showSheet(fragmentManager, url, text)
    }

    fun showSheet(
      fragmentManager: FragmentManager,
      url: String?,
      text: String,
      packageNames: Array<String> = arrayOf(),
      videoUrl: String? = null
    ) {
      val bottomSheet = TopicShareSheet()
      val bundle = Bundle().apply {
        putString(KEY_URL, url)
        putString(KEY_TEXT, text)
        putStringArray(KEY_PACKAGES, packageNames)
        putString(KEY_VIDEO_URL, videoUrl)
      }
      bottomSheet.arguments = bundle
      // showNow commits the transaction right away.
      bottomSheet.showNow(fragmentManager, "TopicShareSheet")
    }
  }
}
