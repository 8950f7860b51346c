/*
 * Shows one forecast symptom as a card with its name, a looping frame animation, a likelihood
 * text, a crowd ratio and a sentence about how many others logged it. setData stores the item and
 * the premium and discount flags, builds the animation, then calls updateLoggedText. When premium
 * is true, updateLoggedText unlocks the content and wires the explanation, tips and yes/no log
 * controls; otherwise it shows lock overlays whose taps post GoPremiumEvent on the Train. A yes
 * opens CheckDialogFragment to pick a time and then posts LogSaveEvent with that time, while a no
 * posts LogSaveEvent with a null time. setData must run before the view is attached, because
 * onAttachedToWindow reads currentInfo.
 */
package com.weldetra.android.eve.ui.cycle

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.weldetra.android.eve.R
import com.weldetra.android.eve.api.ServerApi
import com.weldetra.android.eve.ui.utils.TimePickerFragment
import com.weldetra.android.eve.ui.widget.CrowdView
import com.weldetra.android.eve.ui.widget.DailyLogTimeFragment
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.base.BaseDialogFragment
import com.weldetra.android.trion.base.Train
import com.weldetra.log.Blaster
import com.google.common.base.Preconditions

import org.joda.time.DateTime

@SuppressLint("ViewConstructor")
class TodayTopsCardView(
  activity: BaseActivity,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(activity, attrs, defStyleAttr) {

  /**
   * Stays unset until setData runs; reading it earlier, as onAttachedToWindow and updateLoggedText
   * do, throws UninitializedPropertyAccessException.
   */
  lateinit var currentInfo: TodayTopsItem

  /**
   * Chooses between the unlocked layout and the locked one in updateLoggedText.
   */
  var premium: Boolean = false
  /**
   * Only changes the label of the unlock button while the card is locked.
   */
  var discount: Boolean = false
  /**
   * Supplies the fragment manager for the result dialogs, while the other dialogs cast context to
   * BaseActivity instead.
   */
  var activity: BaseActivity

  var train: Train

  init {
    this.activity = activity
    // attachToRoot is true, so the layout's children become children of this view and findViewById
    // can be called on it directly.
    LayoutInflater.from(context).inflate(R.layout.card_today_tops, this, true)
    train = Train.from(context)
  }

  fun setData(info: TodayTopsItem, premium: Boolean, discount: Boolean) {
    currentInfo = info
    this.premium = premium
    this.discount = discount
    findViewById<TextView>(R.id.symptomName).apply {
      text = currentInfo.name
    }
    findViewById<ImageView>(R.id.symptomPic).apply {
      // Stops any animation left from an earlier setData call before its drawable is replaced.
      if (drawable != null) {
        if (drawable is AnimationDrawable) {
          (drawable as AnimationDrawable).stop()
        }
      }
    }

    val symptomAnimation = AnimationDrawable().apply {
      isOneShot = false
    }

    // Each icon is a drawable resource name looked up at runtime. An unknown name gives id 0,
    // which makes getDrawable throw, and each frame lasts 400 ms, so three icons loop every 1200
    // ms.
    for (icon in info.icon) {
      val drawable = ContextCompat.getDrawable(
        context, resources.getIdentifier(icon, "drawable", context.packageName)
      )!!
      symptomAnimation.addFrame(drawable, 400)
    }

    findViewById<ImageView>(R.id.symptomPic).apply {
      setImageDrawable(symptomAnimation)
      // Starting is posted to the view's queue so it runs after the drawable is set and the view
      // can run it.
      post {
        symptomAnimation.start()
      }
    }

    findViewById<TextView>(R.id.likelihood).apply {
      text = currentInfo.possibility
    }

    findViewById<CrowdView>(R.id.crowdView).apply {
      this.setRatio(currentInfo.ratio)
    }

    updateLoggedText()
  }

  /**
   * Swaps the yes/no prompt for a result line: logged_tip filled in with the name when logged,
   * otherwise the generic forecast message.
   */
  fun setLoggedState(name: String, isLogged: Boolean) {
    findViewById<TextView>(R.id.loggedView).apply {
      isVisible = true
      val text =
        if (isLogged) String.format(resources.getString(R.string.logged_tip), name)
        else resources.getString(R.string.our_forecast_will_get_smarter)
      setText(text)
    }

    findViewById<View>(R.id.logConfirmView).apply {
      isVisible = false
    }
  }

  /**
   * Marks a yes/no button as picked with a pink background and white text, or as unpicked with
   * grey and the primary color.
   */
  fun styleButton(btn: TextView, selected: Boolean) {
    btn.background = ContextCompat.getDrawable(
      context,
      if (selected) R.drawable.bg_rect_pink else R.drawable.bg_rect_grey
    )
    btn.setTextColor(
      ContextCompat.getColor(
        context,
        if (selected) R.color.white else R.color.colorPrimary
      )
    )
  }

  fun updateLoggedText() {
    val text = resources.getString(R.string.log_ratio_in_buddy)

    // A locked card puts blank spaces in place of the name, so the sentence keeps its shape
    // without showing the symptom.
    val logName = if (premium) currentInfo.name else "        "


    // The spans below assume crowd starts the formatted string and is not empty. With crowd "32%",
    // the color covers indices 0 to 3, while bold and 20dp size cover only 0 to 2, so the last
    // character keeps the normal size.
    val finalText = String.format(text, currentInfo.crowd, logName)
    val crowdText = SpannableString(finalText)
    crowdText.setSpan(
      ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
      0,
      currentInfo.crowd.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    crowdText.setSpan(
      StyleSpan(Typeface.BOLD),
      0,
      currentInfo.crowd.length - 1,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    crowdText.setSpan(
      AbsoluteSizeSpan(20, true),
      0,
      currentInfo.crowd.length - 1,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    if (premium) {
      // indexOf finds the first occurrence of the name, so bolding lands on the earliest match in
      // the formatted sentence.
      crowdText.setSpan(
        StyleSpan(Typeface.BOLD),
        crowdText.indexOf(currentInfo.name),
        crowdText.indexOf(currentInfo.name) + currentInfo.name.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }

    findViewById<TextView>(R.id.crowdLoggedText).text = crowdText

    if (premium) {

      findViewById<ImageView>(R.id.symptomPic).isVisible = true

      findViewById<ConstraintLayout>(R.id.lockSymptomPic).isVisible = false

      // isInvisible rather than isGone keeps the space of the lock overlays, so the card layout
      // does not shift between states.
      findViewById<View>(R.id.lockSymptomName).isInvisible = true
      findViewById<View>(R.id.lockLikelihood).isInvisible = true
      findViewById<View>(R.id.lockCrowdLogged).isInvisible = true

      // See scientific explanation
      findViewById<LinearLayout>(R.id.explanationLayout).setOnClickListener(object : OnClickListener {
        override fun onClick(v: View?) {
          Blaster.logEvent("button_click_cycle_view_scientific_explanation", "symptom", currentInfo.name)
          // checkNotNull throws a NullPointerException at once if no Uri is built, rather than
          // passing null to the dialog.
          val url = Preconditions.checkNotNull(
            Uri.withAppendedPath(ServerApi.EVE_URI, "explanation?keyword=${currentInfo.name}")
          ).toString()
          // A new dialog is created on each tap and shown under the tag "explanation".
          val newFragment: DialogFragment = WebViewDialogFragment(url)
          newFragment.show((context as BaseActivity).supportFragmentManager, "explanation")
        }
      })
      findViewById<ImageView>(R.id.explanationMoreBtn).apply {
        alpha = 1.0f
      }

      // Tips to prepare
      findViewById<LinearLayout>(R.id.tipsLayout).setOnClickListener(object : OnClickListener {
        override fun onClick(v: View?) {
          Blaster.logEvent("button_click_cycle_view_health_tips", "symptom", currentInfo.name)
          val url = Preconditions.checkNotNull(
            Uri.withAppendedPath(ServerApi.EVE_URI, "tip?keyword=${currentInfo.name}")
          ).toString()
          val newFragment: DialogFragment = WebViewDialogFragment(url)
          newFragment.show((context as BaseActivity).supportFragmentManager, "tips")
        }
      })
      findViewById<ImageView>(R.id.tipsMoreBtn).apply {
        alpha = 1.0f
      }

      // did you log
      if (currentInfo.logged || currentInfo.dismissed) {
        // Once the item is logged or dismissed, the result line replaces the prompt, and the
        // logged flag picks which text it shows.
        setLoggedState(currentInfo.name, currentInfo.logged)
      } else {
        findViewById<View>(R.id.loggedView).isVisible = false
        findViewById<View>(R.id.logConfirmView).apply {
          isVisible = true
          val yesClick = this.findViewById<TextView>(R.id.yesBtn)
          val noClick = this.findViewById<TextView>(R.id.noBtn)
          // Both buttons are reset to the unpicked style and full opacity, because a locked
          // binding may have dimmed them to 0.4.
          styleButton(yesClick, false)
          styleButton(noClick, false)
          yesClick.alpha = 1.0f
          noClick.alpha = 1.0f

          yesClick.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
              Blaster.logEvent("button_click_cycle_view_feel_symptom_yes", "symptom", currentInfo.name)
              styleButton(yesClick, true)
              // Saving first shows a confirmation. Dismissing it switches the card to the logged
              // state, and a LogSaveEvent with the chosen time is posted at once.
              val newFragment: DialogFragment = CheckDialogFragment(object : DailyLogTimeFragment.OnSaveListener {
                override fun onSave(time: DateTime) {
                  CheckedDialogFragment(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface) {
                      setLoggedState(currentInfo.name, true)
                    }
                  }, resources.getString(R.string.log_result_saved)).show(
                    activity.supportFragmentManager, "checkSaved"
                  )
                  train.post(LogSaveEvent(currentInfo.id, time))
                }
              }, currentInfo.name)
              newFragment.show((context as BaseActivity).supportFragmentManager, "checkSymptom")
              // The item is marked logged as soon as the time dialog is shown, not when Save is
              // pressed.
              currentInfo.logged = true
            }
          })
          noClick.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
              Blaster.logEvent("button_click_cycle_view_feel_symptom_no", "symptom", currentInfo.name)
              styleButton(noClick, true)
              CheckedDialogFragment(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                  setLoggedState(currentInfo.name, false)
                }
              }, resources.getString(R.string.our_forecast_will_get_smarter))
                .show(activity.supportFragmentManager, "checkNo")
              // A null time marks the symptom as not felt. dismissed then makes a later
              // updateLoggedText show the result line instead of the prompt.
              train.post(LogSaveEvent(currentInfo.id, null))
              currentInfo.dismissed = true
            }
          })
        }
      }
    } else {

      // Locked state: the picture is hidden but keeps its space, and overlays cover the name,
      // likelihood and crowd sentence.
      findViewById<ImageView>(R.id.symptomPic).isInvisible = true
      findViewById<ConstraintLayout>(R.id.lockSymptomPic).isVisible = true
      findViewById<View>(R.id.lockSymptomName).isVisible = true
      findViewById<View>(R.id.lockLikelihood).isVisible = true
      findViewById<View>(R.id.lockCrowdLogged).isVisible = true

      findViewById<Button>(R.id.unlockBtn).apply {
        // With discount set, the button reads the plain unlock text, otherwise the free-unlock
        // text.
        this.text =
          if (discount) resources.getString(R.string.unlock) else resources.getString(R.string.unlock_for_free)
        setOnClickListener(object : OnClickListener {
          override fun onClick(v: View?) {
            train.post(GoPremiumEvent())
          }
        })
      }

      findViewById<ImageView>(R.id.explanationMoreBtn).apply {
        alpha = 0.4f
      }
      findViewById<ImageView>(R.id.tipsMoreBtn).apply {
        alpha = 0.4f
      }

      // isGone removes the result line from the layout so the dimmed prompt takes its place.
      findViewById<View>(R.id.loggedView).isGone = true
      findViewById<View>(R.id.logConfirmView).apply {
        isVisible = true
        this.findViewById<TextView>(R.id.yesBtn).apply {
          alpha = 0.4f
        }
        this.findViewById<TextView>(R.id.noBtn).apply {
          alpha = 0.4f
        }
        // Taps anywhere on the dimmed prompt lead to the premium flow instead of logging.
        this.setOnClickListener(object : OnClickListener {
          override fun onClick(v: View?) {
            train.post(GoPremiumEvent())
          }
        })
      }
    }
  }

  @SuppressLint("ValidFragment")
  class WebViewDialogFragment(val url: String) : BaseDialogFragment() {
    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
      return inflater.inflate(R.layout.layout_dialog_with_webview, container).apply {
        val webView = findViewById<WebView>(R.id.webview)
        // Scrollbars are drawn over the page content instead of taking width beside it.
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.loadUrl(url)
      }
    }

    override fun onDestroyView() {
      super.onDestroyView()
    }
  }

  @SuppressLint("ValidFragment")
  class CheckDialogFragment(
    private val onSaveListener: DailyLogTimeFragment.OnSaveListener,
    val name: String
  ) : BaseDialogFragment(), TimePickerDialog.OnTimeSetListener {
    private var dateTime: DateTime = DateTime.now()

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
      return inflater.inflate(R.layout.layout_dialog_ask_to_log, container)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
      // Keeps the date and replaces only the time of day, with zero seconds. Picking 08:05 gives
      // today at 08:05:00.000.
      dateTime = dateTime.withTime(hourOfDay, minute, 0, 0)
      requireView().findViewById<TextView>(R.id.timePicker).text = dateTime.toLocalTime().toString("HH:mm")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      requireView().findViewById<TextView>(R.id.symptomName).apply {
        text = name
      }
      requireView().findViewById<TextView>(R.id.timePicker).apply {
        text = dateTime.toLocalTime().toString("HH:mm")
        setOnClickListener(object : View.OnClickListener {
          override fun onClick(v: View?) {
            TimePickerFragment().let {
              // The picker reports back through this dialog's onTimeSet, which updates dateTime
              // and the shown text.
              it.onTimeSetListener = this@CheckDialogFragment
              it.showIfNotShown(fragmentManager, "pickTime")
            }
          }
        })
      }
      requireView().findViewById<TextView>(R.id.cancelBtn).setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          dismiss()
        }
      })
      requireView().findViewById<TextView>(R.id.saveBtn).setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          Blaster.logEvent("button_click_cycle_view_feel_symptom_yes_save", "symptom", name)
          // The listener receives the time before the dialog closes, and Cancel closes it without
          // calling the listener.
          onSaveListener.onSave(dateTime)
          dismiss()
        }
      })
    }

    override fun onDestroyView() {
      super.onDestroyView()
    }
  }

  @SuppressLint("ValidFragment")
  class CheckedDialogFragment(
    val listener: DialogInterface.OnDismissListener,
    val content: String
  ) : BaseDialogFragment() {
    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.layout_dialog_checked, container).apply {
      findViewById<TextView>(R.id.checkText).text = content
    }

    override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
      // super runs first so the dialog finishes its own dismissal before the card's callback
      // changes the card.
      listener.onDismiss(dialog)
    }

    override fun onDestroyView() {
      super.onDestroyView()
    }
  }

  /**
   * Logs an impression each time the card is attached, which needs setData to have set currentInfo
   * first.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // view impression
    Blaster.logEvent("page_impression_cycle_view_symptom_metadata", "symptom", currentInfo.name)
  }

  /**
   * logged and dismissed are changed by the card's yes/no taps, and their values pick the state
   * shown on the next updateLoggedText call.
   */
  class TodayTopsItem(
    val id: Int,
    val name: String,
    val icon: List<String>,
    val possibility: String,
    val ratio: Int,
    val crowd: String,
    var logged: Boolean,
    var dismissed: Boolean,
    val premium: Boolean
  )
  /**
   * time is null when the user answered no, and otherwise holds the time picked in
   * CheckDialogFragment.
   */
  class LogSaveEvent(val id: Int, val time: DateTime?)
  class GoPremiumEvent()

}
