/*
 * Shows a full-screen, transparent dialog over the home screen that highlights one tutorial step
 * at a time. A caller measures the target view with createTargetViewParam and passes the result
 * through show or newInstance as a Parcelable argument. onViewCreated reads that argument and
 * hands it to showTutorial. For the two required steps, showTutorial moves a copy of the target
 * onto the measured screen spot and cuts a hollow shape around it; for the other steps it sets
 * tooltip text and moves an arrow above or below the target. Taps on the background or on the
 * highlighted copies post FinishStepEvent with the current step id on the Train bus.
 */
package com.weldetra.android.eve.ui.home

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.weldetra.android.eve.R
import com.weldetra.android.eve.databinding.HomeTutorialFragmentBinding
import com.weldetra.android.eve.model.UserManager
import com.weldetra.android.eve.ui.home.HomeTutorialFragment.TutorialStep.E_CALENDAR
import com.weldetra.android.eve.ui.home.HomeTutorialFragment.TutorialStep.E_CYCLE_ANALYSIS
import com.weldetra.android.eve.ui.home.HomeTutorialFragment.TutorialStep.E_HEALTH_LOG
import com.weldetra.android.eve.ui.home.HomeTutorialFragment.TutorialStep.NONE
import com.weldetra.android.eve.ui.home.HomeTutorialFragment.TutorialStep.N_CYCLE_ANALYSIS
import com.weldetra.android.eve.ui.home.HomeTutorialFragment.TutorialStep.N_FORECAST
import com.weldetra.android.eve.ui.home.HomeTutorialFragment.TutorialStep.N_HEALTH_LOG
import com.weldetra.android.eve.ui.home.HomeTutorialFragment.TutorialStep.N_MY_CYCLE
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils
import com.weldetra.android.eve.ui.log.DailyLogActivity
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity
import com.weldetra.android.eve.ui.utils.HollowOutTextView
import com.weldetra.android.eve.ui.utils.LexieDialogFragment
import com.weldetra.android.prime.ui.widget.OnSingleClickListener
import com.weldetra.android.trion.base.Train
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.parcel.Parcelize
import javax.inject.Inject

/**
 * Bundle key under which newInstance stores the TargetViewParam that onViewCreated reads back.
 */
private const val TARGET_VIEW_PARAM = "target view param"

/**
 * Dialog tooltip for home tutorial steps.
 */
class HomeTutorialFragment : LexieDialogFragment() {

  /**
   * Bus taken from the application context in onAttach; every step-finishing tap posts
   * FinishStepEvent on it.
   */
  lateinit var train: Train

  /**
   * Starts as an all-zero NONE param, so a real step's param differs from it and gets applied.
   * showTutorial, the align methods and the tap handlers all read the current step and geometry
   * from here.
   */
  private var targetViewParam = TargetViewParam(0, 0, 0, 0, NONE.stepId)

  /**
   * Assigned in onCreateView; showTutorial and the align methods use it, so they must only run
   * once the view exists.
   */
  lateinit var binding: HomeTutorialFragmentBinding

  @Inject
  lateinit var userManager: UserManager

  @Inject
  lateinit var app: Application

  /**
   * Injection runs here, before onCreate, so userManager and app are ready before showTutorial
   * needs them for tooltip strings.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    train = Train.from(context.applicationContext)
    AndroidSupportInjection.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
  }

  /**
   * Back presses are swallowed, so the overlay only goes away through dismissal after an unknown
   * step or through whatever reacts to FinishStepEvent.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?) =
      object : Dialog(activity!!, theme) {
        override fun onBackPressed() {
          // prevent back pressed
        }
      }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.home_tutorial_fragment,
        container,
        false
    )
    binding.lifecycleOwner = viewLifecycleOwner
    binding.targetViewParam = targetViewParam
    // The overlay stays hidden until showTutorial or an align method has finished moving views, so
    // nothing is drawn at the unadjusted layout position.
    binding.tutorialVisible = false
    // A tap anywhere on the background finishes the current step without opening any screen.
    binding.root.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View) {
        train.post(FinishStepEvent(targetViewParam.step))
      }
    })

    dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

    return binding.root
  }

  override fun onStart() {
    super.onStart()
    with(dialog!!.window!!) {
      val params = attributes
      // With dimAmount 0 the home screen behind is not darkened by the window; only the hollow-out
      // views in the layout cover it.
      params.dimAmount = 0f
      attributes = params
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // disable clickable of target view

    view.findViewById<View>(R.id.my_cycle).apply {
      // The container consumes its own taps, so they never reach the root listener; only the
      // thumbnail and label below finish the step.
      setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
          // do nothing
        }
      })

      // Tapping the highlighted thumbnail or its label opens OnBoardingActivity and then posts the
      // finish event for the current step.
      findViewById<CycleThumbnailView>(R.id.cycleThumbnail).setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
          startActivity(Intent(activity, OnBoardingActivity::class.java))
          train.post(FinishStepEvent(targetViewParam.step))
        }
      })

      findViewById<TextView>(R.id.label).setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
          startActivity(Intent(activity, OnBoardingActivity::class.java))
          train.post(FinishStepEvent(targetViewParam.step))
        }
      })
    }

    view.findViewById<View>(R.id.health_log).apply {
      setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
          // do nothing
        }
      })

      // Same pattern as the cycle block: the highlighted button or its label opens the daily log,
      // then finishes the step.
      findViewById<HollowOutTextView>(R.id.addHealthLogButton).setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
          openDailyLog()
          train.post(FinishStepEvent(targetViewParam.step))
        }
      })

      findViewById<TextView>(R.id.label).setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
          openDailyLog()
          train.post(FinishStepEvent(targetViewParam.step))
        }
      })
    }

    // initialized
    arguments?.run {
      // The !! means a fragment created without newInstance or show throws here.
      val targetViewParam = getParcelable<TargetViewParam>(TARGET_VIEW_PARAM)!!
      showTutorial(targetViewParam)
    }
  }


  fun openDailyLog() {
    startActivity(Intent(context, DailyLogActivity::class.java))
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  fun showTutorial(param: TargetViewParam) {
    // Calls made before the fragment is attached are ignored.
    if (!isAdded) return

    // Data class equality compares all five fields, so re-sending the current step with unchanged
    // geometry does no layout work.
    if (targetViewParam == param) return

    targetViewParam = param
    binding.targetViewParam = param

    // -- set location --

    binding.tutorialVisible = false

    // The step id is mapped back to a TutorialStep. An id with no match, or NONE, falls to else
    // and dismisses; for example, step 5 gives null and closes the dialog.
    when (TutorialStep.values().find { it.stepId == param.step }) {
      // The posted block runs after layout, so getLocationOnScreen returns laid-out coordinates.
      // The view is looked up again because the fragment view may be gone by then.
      N_MY_CYCLE -> requireView().findViewById<CycleThumbnailView>(R.id.cycleThumbnail).post {
        val targetView = view?.findViewById<CycleThumbnailView>(R.id.cycleThumbnail)
            ?: return@post

        val lp = targetView.layoutParams as ConstraintLayout.LayoutParams
        lp.height = param.height
        lp.width = param.width

        val mcLocation = intArrayOf(0, 0)
        targetView.getLocationOnScreen(mcLocation)
        // For example, with the target at (100, 400) and the copy at (20, 380), dx is 80 and dy is
        // 20. Adding these to the margins lands the copy on the target.
        val dx = param.locationXOnScreen - mcLocation[0]
        val dy = param.locationYOnScreen - mcLocation[1]

        // move the view onto the target view's position
        lp.setMargins(lp.leftMargin + dx, lp.topMargin + dy, 0, 0)

        targetView.layoutParams = lp

        // center and radius of the hollow-out circle
        val shapeCenterX = targetView.x + dx + lp.width / 2
        val shapeCenterY = targetView.y + dy + lp.height / 2
        val shapeRadius = (lp.width / 2) + DisplayUtils.dpToPx(2)

        view?.findViewById<View>(R.id.my_cycle)?.run {
          findViewById<HollowOutTutorialView>(R.id.hollow_out_view)?.setShape(
              HollowOutTutorialView.Companion.Circle(shapeCenterX, shapeCenterY, shapeRadius.toFloat()))
        }

        binding.tutorialVisible = true
      }

      // Uses the same move as the cycle step, but the hole is a rounded rectangle padded by 4 dp
      // on each side.
      N_HEALTH_LOG -> requireView().findViewById<HollowOutTextView>(R.id.addHealthLogButton).post {
        val view = this@HomeTutorialFragment.view?.findViewById<HollowOutTextView>(R.id.addHealthLogButton) ?: return@post
        val offsetDp = 4
        val offset = DisplayUtils.dpToPx(offsetDp)
        val lp = view.findViewById<HollowOutTextView>(R.id.addHealthLogButton).layoutParams as ConstraintLayout.LayoutParams
        lp.height = param.height
        lp.width = param.width

        val location = intArrayOf(0, 0)
        view.findViewById<HollowOutTextView>(R.id.addHealthLogButton).getLocationOnScreen(location)
        val dx = param.locationXOnScreen - location[0]
        val dy = param.locationYOnScreen - location[1]
        lp.setMargins(lp.leftMargin + dx, lp.topMargin + dy, 0, 0)
        view.findViewById<HollowOutTextView>(R.id.addHealthLogButton).layoutParams = lp

        // This second post reads x and width after the moved button is laid out, so the hole
        // matches its final place. If 4 dp were 8 px, a 200×48 button would get a 216×64 hole.
        view.findViewById<HollowOutTextView>(R.id.addHealthLogButton).post {
          val hlView = view.findViewById<HollowOutTextView>(R.id.addHealthLogButton)
          val hlCenterX = hlView.x + hlView.width / 2
          val hlCenterY = hlView.y + hlView.height / 2
          val hlRadius = DisplayUtils.dpToPx(8)

          this@HomeTutorialFragment.view?.findViewById<View>(R.id.health_log)?.run {
            findViewById<HollowOutTutorialView>(R.id.hollow_out_view)?.setShape(
                HollowOutTutorialView.Companion.RoundCornerRectangle(
                    hlCenterX,
                    hlCenterY,
                    hlView.width.toFloat() + (offset * 2),
                    (hlView.height + (offset * 2)).toFloat(),
                    hlRadius.toFloat()
                ))
          }
        }

        binding.tutorialVisible = true
      }

      // Tooltip steps only set text and place an arrow; no view copy is moved.
      N_FORECAST -> {
        // find and set tooltip text
        val targetViewParamView: View = requireView().findViewById<View>(R.id.above_tip)
        targetViewParamView.findViewById<TextView>(R.id.text).text =
            app.getString(R.string.home_tutorial_forecast)
        alignAboveArrow()
      }

      N_CYCLE_ANALYSIS, E_CYCLE_ANALYSIS -> {
        val targetViewParamView: View = requireView().findViewById<View>(R.id.below_tip)
        targetViewParamView.findViewById<TextView>(R.id.text).text =
            app.getString(R.string.home_tutorial_cycle_analysis)
        alignBelowArrow()
      }

      E_CALENDAR -> {
        val targetViewParamView: View = requireView().findViewById<View>(R.id.below_tip)
        targetViewParamView.findViewById<TextView>(R.id.text).text =
            app.getString(R.string.home_tutorial_exist_calendar, userManager.currentUser.firstName)
        alignBelowArrow()
      }

      E_HEALTH_LOG -> {
        val targetViewParamView: View = requireView().findViewById<View>(R.id.below_tip)
        targetViewParamView.findViewById<TextView>(R.id.text).text =
            app.getString(R.string.home_tutorial_exist_health_log)
        alignBelowArrow()
      }

      else -> {
        dismissAllowingStateLoss()
      }
    }
  }

  /**
   * Moves the above-tip arrow so its horizontal centre matches the target's centre and its bottom
   * touches the target's top. It reads the field that showTutorial has just updated.
   */
  private fun alignAboveArrow() {
    val targetViewParamView: View = requireView().findViewById<View>(R.id.above_tip)

    binding.aboveTipBinding.arrow.post {
      val arrow = binding.aboveTipBinding.arrow

      val lp = arrow.layoutParams as ConstraintLayout.LayoutParams
      val arrowLocation = intArrayOf(0, 0)
      arrow.getLocationOnScreen(arrowLocation)

      // lp.width and lp.height are layout-param values, so this assumes the arrow has a fixed
      // size. For example, a target at x 100 with width 200 has its centre at 200; an arrow at x
      // 50 with width 40 has its centre at 70, so dx is 130.
      val dx = (targetViewParam.locationXOnScreen + targetViewParam.width / 2) -
          (arrowLocation[0] + lp.width / 2)
      // Vertical shift that moves the arrow's bottom onto the target's top edge.
      val dy = (targetViewParam.locationYOnScreen - lp.height - arrowLocation[1])

      lp.setMargins(lp.leftMargin + dx, lp.topMargin + dy, 0, 0)
      arrow.layoutParams = lp

      // The overlay appears only after the arrow has been moved.
      binding.tutorialVisible = true
    }
  }

  /**
   * Mirrors alignAboveArrow, but places the arrow's top on the target's bottom edge.
   */
  private fun alignBelowArrow() {
    val targetViewParamView: View = requireView().findViewById<View>(R.id.below_tip)

    binding.belowTipBinding.arrow.post {
      val arrow = binding.belowTipBinding.arrow

      val lp = arrow.layoutParams as ConstraintLayout.LayoutParams
      val arrowLocation = intArrayOf(0, 0)
      arrow.getLocationOnScreen(arrowLocation)

      val dx = (targetViewParam.locationXOnScreen + targetViewParam.width / 2) -
          (arrowLocation[0] + lp.width / 2)

      // For example, with the target at y 500 and height 80 and the arrow at y 300, dy is 280,
      // putting the arrow's top at 580.
      val dy = (targetViewParam.locationYOnScreen + targetViewParam.height - arrowLocation[1])

      lp.setMargins(lp.leftMargin + dx, lp.topMargin + dy, 0, 0)
      arrow.layoutParams = lp

      binding.tutorialVisible = true
    }
  }

  /**
   * Size and on-screen location of the target view for a tutorial step.
   */
  @Parcelize
  data class TargetViewParam(
    val width: Int,
    val height: Int,
    val locationXOnScreen: Int,
    val locationYOnScreen: Int,
    val step: Int
  ) : Parcelable {
    /**
     * Each predicate compares step with TutorialStep ids; the tip checks map the companion arrays
     * on every call.
     */
    fun isMyCycleStep(): Boolean = N_MY_CYCLE.stepId == step

    fun isTipAboveStep(): Boolean = step in TutorialStep.NEED_TIP_ABOVE.map { it.stepId }

    fun isTipBelowStep(): Boolean = step in TutorialStep.NEED_TIP_BELOW.map { it.stepId }

    fun isHealthLogStep(): Boolean = N_HEALTH_LOG.stepId == step
  }

  /**
   * Bus event for a finished step.
   */
  class FinishStepEvent(val stepId: Int)

  /**
   * Tooltip definition.
   */
  enum class TutorialStep(val stepId: Int, val required: Boolean) {

    /**
     * showTutorial picks the first enum entry whose stepId matches, so ids must stay unique. The
     * N_ entries use 1–4 and the E_ entries use 10–12.
     */
    NONE(0, required = false),

    N_MY_CYCLE(1, required = true),

    N_HEALTH_LOG(2, required = true),

    N_CYCLE_ANALYSIS(3, required = false),

    N_FORECAST(4, required = false),

    E_CALENDAR(10, required = false),

    E_HEALTH_LOG(11, required = false),

    E_CYCLE_ANALYSIS(12, required = false);

    companion object {
      /**
       * These arrays match the branches in showTutorial: forecast uses the above tip, and the
       * other four steps use the below tip.
       */
      val NEED_TIP_ABOVE = arrayOf(N_FORECAST)
      val NEED_TIP_BELOW = arrayOf(N_CYCLE_ANALYSIS, E_CALENDAR, E_HEALTH_LOG, E_CYCLE_ANALYSIS)
    }
  }

  companion object {

    /**
     * The fragment is added with no container under the tag "home tutorial fragment".
     * commitAllowingStateLoss lets this run even after the host has saved its state.
     */
    fun show(fragmentManager: FragmentManager, targetViewParam: TargetViewParam) {
      val fragment = newInstance(targetViewParam)

      with(fragmentManager) {
        beginTransaction()
            .add(fragment, "home tutorial fragment")
            .commitAllowingStateLoss()
      }
    }

    fun newInstance(targetViewParam: TargetViewParam): HomeTutorialFragment {
      val instance = HomeTutorialFragment()
      instance.arguments = Bundle().also {
        it.putParcelable(TARGET_VIEW_PARAM, targetViewParam)
      }
      return instance
    }

    /**
     * Values are pixels from getLocationOnScreen. Call this after the target is laid out, or width
     * and height are 0.
     */
    fun createTargetViewParam(targetView: View, step: Int): TargetViewParam {
      val location = intArrayOf(0, 0)
      targetView.getLocationOnScreen(location)

      return TargetViewParam(
          targetView.width,
          targetView.height,
          location[0],
          location[1],
          step
      )
    }
  }
}
