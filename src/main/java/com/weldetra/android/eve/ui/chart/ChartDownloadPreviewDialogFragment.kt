/*
 * Shows a dialog that previews a cycle chart with summary figures and lets the user share that
 * preview as a PNG image. Each change to the shared view model's daily items runs
 * runUpdateChartSummary. It fills the summary text from real data for premium users, or from fixed
 * demo values otherwise, and renders the in-code chartView into the chartImage view. After layout,
 * prepareChartDownload captures the chartHolder view into the bitmap field and shows it in
 * chartDownloadImage. The share button writes that bitmap to a cache file and hands it to
 * IntentUtils.shareImage, so sharing depends on a capture having finished first.
 */
package com.weldetra.android.eve.ui.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldetra.android.eve.R
import com.weldetra.android.eve.api.user.UserClient
import com.weldetra.android.eve.databinding.ChartDownloadPreviewDialogBinding
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils
import com.weldetra.android.eve.ui.log.DailyLogItems
import com.weldetra.android.eve.ui.utils.LexieDialogFragment
import com.weldetra.android.eve.util.IntentUtils
import com.weldetra.android.eve.util.PremiumUtil
import com.weldetra.android.prime.ui.widget.OnSingleClickListener
import com.weldetra.android.trion.utils.RXUtils
import com.weldetra.log.Blaster
import dagger.android.support.AndroidSupportInjection
import rx.Observable
import rx.functions.Action1
import rx.functions.Func0
import timber.log.Timber
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

class ChartDownloadPreviewDialogFragment : LexieDialogFragment() {
  /**
   * Sets the image view's height so the bitmap keeps its aspect ratio at the view's width.
   */
  private fun scaleImageToWidth(view: ImageView?, bitmap: Bitmap) {
    // The zero-width check avoids dividing by zero. For example, with a view 1080 px wide and a
    // 2000x1000 bitmap, scale is 0.54, so the height becomes 540.
    if (view != null && bitmap.width != 0) {
      val layoutParams = view.layoutParams
      val scale = view.width / bitmap.width.toFloat()
      layoutParams.height = (bitmap.height * scale).toInt()
      view.layoutParams = layoutParams
    }
  }

  /**
   * Saves the bitmap to a local cache file.
   *
   * @return the cache file holding the bitmap, or null if saving failed for any reason.
   */
  private fun saveBitmapToCacheFile(): File? {
    // This throws if no cycle is selected, so it must only be reached once the view model has a
    // selected cycle.
    val cycleInfo = viewModel.selectedCycle.value!!
    val cycleRange = viewModel.formatCycleRange(cycleInfo)
    val path = "${applicationContext.externalCacheDir}/ + $cycleRange"
    val file = File(path)
    try {
      // use closes only the FileOutputStream, and it does so even though the return is inside the
      // block.
      FileOutputStream(file).use { out ->
        val buffered = BufferedOutputStream(out)
        bitmap?.compress(
            Bitmap.CompressFormat.PNG, 100, buffered)
        // The flush is required because the BufferedOutputStream itself is never closed. Without
        // it, bytes still in its buffer would not reach the file.
        buffered.flush()
        return file
      }
    } catch (t: Throwable) {
      // Any failure while opening or writing the file ends here, and the null return makes
      // shareChartImage show its failure toast.
      Timber.e(t, t.message)
      return null
    }
  }

  /**
   * Injected in onAttach through AndroidSupportInjection, so it is usable from then on.
   */
  @Inject
  lateinit var userClient: UserClient

  @Inject
  lateinit var premiumUtil: PremiumUtil
  private lateinit var viewModel: ChartViewModel
  /**
   * Null until prepareChartDownload captures the chart holder. saveBitmapToCacheFile reads it when
   * the user shares.
   */
  private var bitmap: Bitmap? = null
  /**
   * Created in onCreateView with 16 dp padding on every side. runUpdateChartSummary feeds it cycle
   * data and renders it with createBitmap.
   */
  lateinit var chartView: ChartView
  /**
   * Set in onAttach. It is used for drawable lookups and for the external cache directory.
   */
  lateinit var applicationContext: Context

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so the injected fields are set before any fragment
    // lifecycle code can use them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
    applicationContext = context?.applicationContext!!
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.ChartDownloadPreviewDialogStyle)
    val activity = activity
    // The view model is scoped to the activity, so this dialog reads the same selected cycle and
    // daily items as the activity that opened it.
    viewModel = activity?.let { ViewModelProvider(activity).get(ChartViewModel::class.java) }!!
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    val binding = DataBindingUtil.inflate<ChartDownloadPreviewDialogBinding>(
        inflater, R.layout.chart_download_preview_dialog, container, false)
    // Gives the binding a lifecycle owner so the LiveData passed on the next line updates the
    // layout while the view is alive.
    binding.setLifecycleOwner(viewLifecycleOwner)
    binding.setVisibilityData(PremiumManager.getPremiumStatusLiveData())
    // A transparent window background leaves only the inflated layout visible as the dialog's
    // shape.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val context = requireContext()
    chartView = ChartView(context)
    val padding = DisplayUtils.dpToPx(16)
    chartView.setPadding(padding, padding, padding, padding)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The binding is recovered from the root view that onCreateView returned. Dismissing with
    // state loss allowed avoids an exception if the state has already been saved.
    DataBindingUtil.getBinding<ChartDownloadPreviewDialogBinding>(requireView())!!.closeButton.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View) {
        dismissAllowingStateLoss()
      }
    })

    requireView().findViewById<Button>(R.id.unlockButton).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View) {
        premiumUtil.startPremium(context, "cycle_chart", "chart")
        Blaster.logEvent("button_click_log_chart_download_unlock")
      }
    })

    requireView().findViewById<Button>(R.id.downloadImageButton).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View) {
        Blaster.logEvent("button_click_log_chart_download_image")
        shareChartImage()
      }
    })

    // Every emission, including the current value on first observation, rebuilds the summary and
    // restarts the chart render and capture chain.
    viewModel.dailyItems.observe(viewLifecycleOwner, Observer {
      requireView().findViewById<FrameLayout>(R.id.rootLayout).visibility = View.INVISIBLE
      runUpdateChartSummary()
      requireView().findViewById<FrameLayout>(R.id.rootLayout).visibility = View.VISIBLE
    })
  }

  /**
   * Captures the chart holder into the bitmap kept for sharing and shows it in the download image.
   */
  private fun prepareChartDownload() {
    // Posting delays the capture until after the pending layout pass, which follows the chart
    // image update.
    requireView().findViewById<FrameLayout>(R.id.rootLayout).post(object : Runnable {
      override fun run() {
        // The view is looked up again because the fragment's view may be gone by the time the
        // posted task runs.
        val view = getView()?.findViewById<FrameLayout>(R.id.rootLayout)
        if (view != null) {
          // The chart holder is hidden on screen before capture. captureView measures and lays it
          // out on its own, so it can still be drawn into the bitmap, on the main thread, as the
          // dialog is laid out there too.
          view.findViewById<View>(R.id.chartHolder)?.visibility = View.GONE
          // defer runs captureView only when the chain is subscribed, not when the Observable is
          // built.
          Observable.defer(Func0<Observable<Bitmap?>> {
            Observable.just(captureView(view.findViewById(R.id.chartHolder), 2000f))
          })
              .compose(RXUtils.mainThread())
              .subscribe(Action1<Bitmap?> { bitmap ->
                if (bitmap == null) {
                  dismissAllowingStateLoss()
                  return@Action1
                }
                this@ChartDownloadPreviewDialogFragment.bitmap = bitmap
                view.findViewById<ImageView?>(R.id.chartDownloadImage)?.setImageBitmap(bitmap)
                // Posting lets scaleImageToWidth read the image view's width after layout rather
                // than before it.
                view.findViewById<ImageView?>(R.id.chartDownloadImage)?.post(object : Runnable {
                  override fun run() {
                    scaleImageToWidth(view.findViewById(R.id.chartDownloadImage), bitmap)
                  }
                })
              })
        }

      }
    })
  }

  private fun shareChartImage() {
    // saveBitmapToCacheFile runs only on subscription, inside the scheduler setup that
    // RXUtils.applySchedulers provides.
    Observable.defer(Func0<Observable<File?>> { Observable.just(saveBitmapToCacheFile()) })
        .compose(RXUtils.applySchedulers())
        .subscribe(Action1<File?> { file ->
          if (file == null) {
            showToast(R.string.cycle_scope_share_fail, Toast.LENGTH_SHORT)
          } else {
            // The formatted cycle range is passed to shareImage along with the file.
            val cycleInfo = viewModel.selectedCycle.value!!
            val cycleRange = viewModel.formatCycleRange(cycleInfo)
            // Sharing is skipped if the fragment is no longer attached to an activity.
            activity?.let {
              IntentUtils.shareImage(activity!!, cycleRange, file)
            }
          }
        })
  }

  /**
   * Capture a view UI to a bitmap, scaled down to at most the given width.
   */
  private fun captureView(view: View, maxWidth: Float): Bitmap? {
    var bitmap: Bitmap? = null
    return try {
      // Measuring with UNSPECIFIED on both axes gives the view its natural size regardless of its
      // parent. This is why a holder set to GONE can still be drawn.
      view.measure(
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
      view.layout(0, 0, view.measuredWidth, view.measuredHeight)
      val scaleRatio: Float
      val width: Int
      val height: Int
      // A maxWidth of zero or less turns off the limit. A view already narrower than maxWidth is
      // drawn at scale 1.
      if (maxWidth <= 0 || maxWidth >= view.measuredWidth) {
        scaleRatio = 1f
        width = view.measuredWidth
        height = view.measuredHeight
      } else {
        // For example, a view measured at 2500x4000 with maxWidth 2000 gives ratio 0.8, so the
        // bitmap is 2000x3200.
        scaleRatio = maxWidth / view.measuredWidth
        width = ceil(maxWidth).toInt()
        height = ceil(view.measuredHeight * scaleRatio).toInt()
      }
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(bitmap)
      if (scaleRatio != 1f) {
        // Scaling the canvas lets the view draw in its own measured coordinates while the output
        // fits the smaller bitmap.
        canvas.scale(scaleRatio, scaleRatio)
      }
      view.background?.draw(canvas)
      view.draw(canvas)
      bitmap
    } catch (e: OutOfMemoryError) {
      if (bitmap != null && !bitmap!!.isRecycled) {
        bitmap?.recycle()
      }
      showToast(R.string.chart_download_failed, 1000)
      null
    }

  }

  /**
   * Update chart & summary.
   */
  private fun runUpdateChartSummary() {

    // Returns early when the fragment is detached, because the view and string lookups below need
    // a context.
    if (context == null) return

    // A missing premium status counts as not premium, which selects the demo branch.
    val isPremium = viewModel.premiumStatus.value ?: false
    // This throws if no daily items have been posted, so it relies on being called from the
    // dailyItems observer.
    val dailyItems = viewModel.dailyItems.value!!

    if (isPremium) {
      val cycleInfo = viewModel.selectedCycle.value!!
      val cycleRange = viewModel.formatCycleRange(cycleInfo)

      // update text views
      requireView().findViewById<TextView>(R.id.chartSubTitle).setText(cycleRange)
      requireView().findViewById<TextView>(R.id.title).text =
          "${getString(R.string.chart_preview_title_image)} | $cycleRange"

      val hasDataItem = viewModel.hasDataItem
      if (hasDataItem) {
        chartView.setCycleData(
            cycleInfo,
            dailyItems,
            viewModel.predictionEnabled,
            viewModel.birthControlEnabled,
            emptyMap(),
            isPremium)
        // The entry's key is the log item and its value is its count. For example, the text is the
        // item's title, a space, then "3X".
        val mostFrequentItemEntry = viewModel.mostFrequentItem
        if (mostFrequentItemEntry != null) {
          val dailyLogItem = mostFrequentItemEntry.key
          requireView().findViewById<ImageView>(R.id.data_most_logged_icon)
              .setImageDrawable(ContextCompat.getDrawable(applicationContext, dailyLogItem.iconRes))
          requireView().findViewById<TextView>(R.id.data_most_logged_count)
              .text = dailyLogItem.title + " " + mostFrequentItemEntry.value + "X"
          requireView().findViewById<TextView>(R.id.data_most_logged_icon_no).visibility = View.INVISIBLE
          requireView().findViewById<ImageView>(R.id.data_most_logged_icon).visibility =
              View.VISIBLE
        } else {
          requireView().findViewById<TextView>(R.id.data_most_logged_count).text = ""
          requireView().findViewById<TextView>(R.id.data_most_logged_icon_no).visibility =
              View.VISIBLE
          requireView().findViewById<ImageView>(R.id.data_most_logged_icon)
              .visibility = View.INVISIBLE
        }
        requireView().findViewById<TextView>(R.id.data_count_logs).text = "${viewModel.dataItemCount}"
        // In these comparisons, a lastCycleItemCount of -1 shows "-" with no percent mark. If both
        // cycles have 0 logs, it also shows "-". If only the current cycle is 0, it shows 100 with
        // a down arrow.
        if (viewModel.dataItemCount == 0) {
          if (viewModel.lastCycleItemCount != -1) {
            when (viewModel.lastCycleItemCount) {
              0 -> {
                requireView().findViewById<TextView>(R.id.data_count_compare_number).text = "-"
                requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text = ""
              }
              else -> {
                requireView().findViewById<TextView>(R.id.data_count_compare_number).text = "100"
                requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text =
                    "%${getString(R.string.arrow_down)}"
              }
            }
          } else {
            requireView().findViewById<TextView>(R.id.data_count_compare_number).text = "-"
            requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text = ""
          }
        } else {
          // Current logs against a previous count of 0 show 100 with an up arrow.
          if (viewModel.lastCycleItemCount != -1) {
            when (viewModel.lastCycleItemCount) {
              0 -> {
                requireView().findViewById<TextView>(R.id.data_count_compare_number).text = "100"
                requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text =
                    "%${getString(R.string.arrow_up)}"
              }
              else -> {
                // The change is a percentage of last cycle's count. For example, 15 against 10
                // gives 50 up, 7 against 10 gives 30 down, and 25 against 10 gives 150, shown as
                // "100+".
                val diff = (viewModel.dataItemCount - viewModel.lastCycleItemCount).toFloat()
                val percentage = (diff / viewModel.lastCycleItemCount * 100).roundToInt()
                val percentageAbs = abs(percentage)
                requireView().findViewById<TextView>(R.id.data_count_compare_number).text =
                    if (percentageAbs > 100) "100+" else "$percentageAbs"
                requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text = if (percentage > 0) {
                  "%${getString(R.string.arrow_up)}"
                } else if (percentage < 0) {
                  "%${getString(R.string.arrow_down)}"
                } else {
                  "%"
                }
              }
            }
          } else {
            requireView().findViewById<TextView>(R.id.data_count_compare_number).text = "-"
            requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text = ""
          }
        }
      } else {
        // With no data items, the chart gets an empty list and the summary shows an empty
        // most-logged entry, 0 logs and no comparison.
        chartView.setCycleData(
            cycleInfo,
            ArrayList(),
            viewModel.predictionEnabled,
            viewModel.birthControlEnabled,
            emptyMap(),
            isPremium)
        requireView().findViewById<TextView>(R.id.data_most_logged_count).text = ""
        requireView().findViewById<TextView>(R.id.data_most_logged_icon_no).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.data_most_logged_icon).visibility = View.INVISIBLE

        requireView().findViewById<TextView>(R.id.data_count_logs).text = "0"

        requireView().findViewById<TextView>(R.id.data_count_compare_number).text = "-"
        requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text = ""
      }
      requireView().findViewById<TextView>(R.id.data_cl).text = cycleInfo.cycleLength.toString()
    } else {
      // Non-premium users see the demo cycle and fixed sample figures instead of their own data.
      val cycleInfo = viewModel.demoCycleInfo
      val cycleRange = viewModel.formatCycleRange(cycleInfo)
      requireView().findViewById<TextView>(R.id.chartSubTitle).setText(cycleRange)
      requireView().findViewById<TextView>(R.id.title).text =
          "${getString(R.string.chart_preview_title_image)} | $cycleRange"

      val demoDailyItems = viewModel.demoDailyItems

      chartView.setCycleData(
          cycleInfo,
          demoDailyItems,
          viewModel.predictionEnabled,
          viewModel.birthControlEnabled,
          emptyMap(),
          isPremium)

      val dailyLogItem = DailyLogItems.EMOTIONS_STRESSED
      requireView().findViewById<ImageView>(R.id.data_most_logged_icon)
          .setImageDrawable(ContextCompat.getDrawable(applicationContext, dailyLogItem.iconRes))
      requireView().findViewById<TextView>(R.id.data_most_logged_count)
          .text = dailyLogItem.title + "7x"
      requireView().findViewById<TextView>(R.id.data_most_logged_icon_no).visibility = View.INVISIBLE
      requireView().findViewById<ImageView>(R.id.data_most_logged_icon).visibility = View.VISIBLE

      requireView().findViewById<TextView>(R.id.data_count_logs).text = "32"

      requireView().findViewById<TextView>(R.id.data_count_compare_number).text = "25"
      requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text = "%${getString(R.string.arrow_up)}"
    }

    // The chart is rendered to a bitmap on subscription. A null result shows a failure toast and
    // closes the dialog.
    Observable.defer(Func0<Observable<Bitmap?>> { Observable.just(chartView.createBitmap()) })
        .compose(RXUtils.applySchedulers())
        .subscribe(Action1<Bitmap?> { bitmap ->
          if (bitmap == null) {
            showToast(R.string.chart_download_failed, 1000)
            dismissAllowingStateLoss()
            return@Action1
          }
          view?.findViewById<ImageView?>(R.id.chartImage)?.setImageBitmap(bitmap)
          // After the chart image is set, the posted task resizes it and only then starts the
          // holder capture, so the capture runs with the new chart image in place.
          view?.findViewById<ImageView?>(R.id.chartImage)?.post(object : Runnable {
            override fun run() {
              scaleImageToWidth(view?.findViewById(R.id.chartImage), bitmap)
              prepareChartDownload()
            }
          })
        })
  }

  companion object {
    /**
     * Adds the dialog under a fixed tag with an empty arguments bundle. Committing with state loss
     * allowed avoids an exception when called after state is saved.
     */
    fun show(fragmentManager: FragmentManager) {
      val dialog = ChartDownloadPreviewDialogFragment()
      val args = Bundle()
      dialog.arguments = args
      fragmentManager.beginTransaction()
          .add(dialog, "chart download preview")
          .commitAllowingStateLoss()
    }
  }
}
