/*
 * Runs a multi-step sign-up flow. It first gets a test group (already stored, fetched from the
 * server, or drawn at random), which decides which step fragments make up the flow, and then shows
 * those fragments one at a time in the container. Each step posts a SignUpDoNextEvent; onEvent
 * moves to the next fragment, checking the email with the server after an email step, and after
 * the last step it submits the sign-up using the values the steps saved in OnboardingUserPrefs.
 * The current step is always read back from the fragment in the container, so the step bar, the
 * stored flow step and the back stack are kept in line by showStep and onBackPressed. The password
 * and the Google-account flag live in fields and survive recreation through the saved state
 * bundle.
 */
package com.weldetra.android.eve.ui.newsignup

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.weldetra.android.eve.R
import com.weldetra.android.eve.account.GoogleAuthManager
import com.weldetra.android.eve.api.BryoAPI
import com.weldetra.android.eve.api.user.UserApi
import com.weldetra.android.eve.api.user.UserClient
import com.weldetra.android.eve.event.SignUpDoNextEvent
import com.weldetra.android.eve.model.UserManager
import com.weldetra.android.eve.pref.AppPersistPrefs
import com.weldetra.android.eve.pref.OnboardingUserPrefs
import com.weldetra.android.eve.ui.LexieBaseActivity
import com.weldetra.android.eve.ui.home.HomeActivity
import com.weldetra.android.eve.ui.landing.LoginFailAction
import com.weldetra.android.eve.ui.landing.LoginSuccessAction
import com.weldetra.android.eve.ui.landing.SignInActivity
import com.weldetra.android.eve.ui.landing.WelcomeActivity
import com.weldetra.android.eve.ui.newsignup.userinfosteps.NewUserBirthdayFragment
import com.weldetra.android.eve.ui.newsignup.userinfosteps.NewUserEmailFragment
import com.weldetra.android.eve.ui.newsignup.userinfosteps.NewUserNameFragment
import com.weldetra.android.eve.ui.newsignup.userinfosteps.NewUserPasswordFragment
import com.weldetra.android.eve.ui.newsignup.userinfosteps.NewUserPrivacyPolicyFragment
import com.weldetra.android.eve.ui.widget.StepBarIndicator
import com.weldetra.android.prime.utils.RXUtils
import com.weldetra.android.trion.base.ActivityLifeCycleEvent
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.log.Blaster
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.random.Random
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.Subscription

class NewSignUpActivity : LexieBaseActivity() {
  @Inject
  lateinit var userClient: UserClient
  @Inject
  lateinit var userApi: UserApi
  @Inject
  lateinit var bryoApi: BryoAPI
  @Inject
  lateinit var userManager: UserManager
  /**
   * Built in submitSignUp from the stored email, name and password, then handed to
   * LoginSuccessAction.
   */
  private var credential: Credential? = null
  /**
   * Set only when the launching intent carried a Google account; it is passed to signUpWithOptions
   * and saved across recreation.
   */
  private var usedGoogleAccount = false
  /**
   * Created in onCreate; it holds the test group, step, page source, email, full name and birthday
   * that this activity and the steps share.
   */
  private lateinit var onboardingUserPrefs: OnboardingUserPrefs
  private var password: String? = null
  /**
   * Step fragment classes in display order, so a class's index is its step number; the list must
   * be built before showStep or currentStepIndex is used.
   */
  private val fragmentClasses: MutableList<Class<out Fragment?>> = ArrayList()
  /**
   * Created on first use by showProgress and reused after that; it is also handed to the login
   * actions.
   */
  private var progressDialog: ProgressDialog? = null
  /**
   * Read from the "guest_sign_up" extra; it decides where an age-limited user is sent.
   */
  private var guestSignUp = false
  /**
   * Kept so onResumeFragments can tell whether a test-group request is still running.
   */
  private var testGroupSubscription: Subscription? = null
  override fun trackPageImpression() {
    Blaster.logEvent("page_impression_signup")
  }

  /**
   * Each call builds a fresh fragment instance and replaces the container with it. Step 0, and any
   * step shown while the activity is not resumed, stays off the back stack, so pressing back on
   * the first step leaves the activity. commitAllowingStateLoss lets the network callbacks show a
   * step even after the state was saved.
   */
  private fun showStep(index: Int) {
    val clazz: Class<out Fragment?> = fragmentClasses.get(index)
    val instance: Fragment = supportFragmentManager.fragmentFactory.instantiate(
        classLoader, clazz.name)
    val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, instance)
    if (index != 0 && isResumed) {
      transaction.addToBackStack(null)
    }
    transaction.commitAllowingStateLoss()
    findViewById<StepBarIndicator>(R.id.stepBarIndicator).setStep(index)
    onboardingUserPrefs.setFlowStep(index)
  }

  /**
   * For an age-limited user the flow stops here. A non-guest who came from "landing_page" just
   * closes this screen, and anyone else starts a new task at WelcomeActivity.
   */
  fun onEvent(evt: SignUpDoNextEvent) {
    val prefs = AppPersistPrefs(this)
    if (prefs.ageLimited) {
      if (!guestSignUp && onboardingUserPrefs.pageSource == "landing_page") {
        finish()
      } else {
        val intent = Intent(this, WelcomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
      }
      return
    }
    // In the two-step flow, index 1 (password) gives 2, which is at least the size 2, so the
    // sign-up is submitted; in the five-step flow, index 1 gives 2 and the birthday step is shown.
    val nextStep = currentStepIndex + 1
    val currentClass: Class<out Fragment?>? = fragmentClasses[currentStepIndex]
    // The password step posts the password as the event's source.
    if (!TextUtils.isEmpty(evt.source)) {
      password = evt.source
    }
    if (nextStep >= fragmentClasses.size) {
      submitSignUp()
    } else {
      // After the info step or the email step, the email is checked with the server before moving
      // on. A "valid" value of 1 advances the flow; any other value shows the taken-email alert,
      // labelled with the page name for the step.
      if (currentClass == NewUserEmailFragment::class.java || currentClass === NewUserInfoFragment::class.java) {
        showProgress()
        userApi.signUpEmail(onboardingUserPrefs.email).compose(
            RXUtils.schedulersTransformer<JsonDataResponse<JsonObject>>()
        ).subscribe(object : Action1<JsonDataResponse<JsonObject>> {
          override fun call(response: JsonDataResponse<JsonObject>) {
            hideProgress()
            // A non-zero rc, like a thrown error, only hides the progress dialog and leaves the
            // user on the current step.
            if (response.rc == 0) {
              val valid: JsonElement = response.data.get("valid")
              if (valid.asInt == 1) {
                showStep(nextStep)
              } else {
                val stepEventName =
                  if ((currentClass
                        === NewUserEmailFragment::class.java)
                  ) "onboarding_email_page" else "onboarding_signup_page"
                showEmailTakenAlert(stepEventName)
              }
            }
          }
        },
          (object : Action1<Throwable> {
            override fun call(throwable: Throwable) {
              hideProgress()
              throwable.printStackTrace()
            }
          }))
      } else {
        showStep(nextStep)
      }
    }
  }

  /**
   * Sends the collected name, email, password, birthday and Google flag. The result goes to
   * LoginSuccessAction or LoginFailAction on the main thread, and both receive the shared progress
   * dialog.
   */
  private fun submitSignUp() {
    showProgress()
    // The credential gets an empty string when no password was entered, while the sign-up call
    // receives the password unchanged, which may be null.
    val credentialPassword = if (TextUtils.isEmpty(password)) "" else password
    credential = GoogleAuthManager.createCredential(
        this, onboardingUserPrefs.email, credentialPassword!!,
        onboardingUserPrefs.fullName
    )
    val birthday = SimpleDate.parse(onboardingUserPrefs.birthday)
    userClient.signUpWithOptions(
        onboardingUserPrefs.fullName, onboardingUserPrefs.email, null, null,
        null, password, birthday, usedGoogleAccount
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(
            LoginSuccessAction(this, progressDialog, true, credential),
            LoginFailAction(this, progressDialog, 9010)
        )
  }

  /**
   * Returns -1 when the container is empty, or when its fragment's class is not in the list. Since
   * showStep always adds a fresh instance, the class alone identifies the step.
   */
  private val currentStepIndex: Int
    private get() {
      val currentFragment: Fragment = supportFragmentManager.findFragmentById(R.id.container) ?: return -1
      return fragmentClasses.indexOf(currentFragment.javaClass)
    }

  /**
   * -1 means no group is stored yet. The request ends on pause, and onResumeFragments starts it
   * again. Both callbacks return early if a group was stored in the meantime, so only the first
   * result starts the flow. A non-zero rc or an error picks 0 or 1 at random, because the upper
   * bound of nextInt is exclusive.
   */
  private fun assignTestGroup() {
    if (onboardingUserPrefs.flowTestType == -1) {
      showProgress()
      testGroupSubscription = bryoApi.signUp().compose(
          RXUtils.schedulersTransformer<JsonDataResponse<JsonObject>>()
      )
          .compose(takeUntilEvent(ActivityLifeCycleEvent.PAUSE))
          .subscribe(object : Action1<JsonDataResponse<JsonObject>> {
            override fun call(response: JsonDataResponse<JsonObject>) {
              if (onboardingUserPrefs.flowTestType != -1) {
                return
              }
              if (response.rc == 0) {
                val element: JsonElement = response.data.get("test_group")
                val testGroup = element.asInt
                onboardingUserPrefs.setFlowTestType(testGroup)
              } else {
                onboardingUserPrefs.setFlowTestType(
                    Random.nextInt(
                        0, 2
                    )
                )
              }
              initOnboardingFlow()
            }
          },
              (object : Action1<Throwable> {
                override fun call(throwable: Throwable) {
                  throwable.printStackTrace()
                  if (onboardingUserPrefs.flowTestType != -1) {
                    return
                  }
                  onboardingUserPrefs.setFlowTestType(
                      Random.nextInt(
                          0, 2
                      )
                  )
                  initOnboardingFlow()
                }
              }))
    } else {
      initOnboardingFlow()
    }
  }

  /**
   * Wipes onboarding values left from earlier runs but keeps the test group and page source set
   * before this call. The fragment list is built first because it reads the group. A Google
   * account from the intent prefills the email and name before step 0 is shown.
   */
  private fun initOnboardingFlow() {
    buildFragmentList()
    val group: Int = onboardingUserPrefs.flowTestType
    val pageSource = onboardingUserPrefs.pageSource
    onboardingUserPrefs.clear()
    onboardingUserPrefs.setFlowTestType(group)
    onboardingUserPrefs.setPageSource(pageSource)
    val googleAccount = intent.getParcelableExtra<GoogleSignInAccount?>("google_account")
    if (googleAccount != null) {
      onboardingUserPrefs.setEmail(googleAccount.email)
      onboardingUserPrefs.setFullName(googleAccount.displayName)
      usedGoogleAccount = true
    }
    hideProgress()
    showStep(0)
  }

  private fun showEmailTakenAlert(stepEventName: String) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(this)
    // One map is shared: the impression is logged while it is still empty, and each button adds
    // its "type" before logging.
    val eventData: MutableMap<String, String> = LinkedHashMap()
    builder.setMessage(R.string.email_already_in_use_content).setCancelable(true).setPositiveButton(
        R.string.email_already_in_use_sign_in_button,
        object : DialogInterface.OnClickListener {
          override fun onClick(dialog: DialogInterface?, which: Int) {
            eventData["type"] = "log_in"
            onboardingUserPrefs.logEventWithData(
                "button_click_onboarding_email_existing", eventData
            )
            openSignInPage()
          }
        }
    ).setNegativeButton(
        R.string.email_already_in_use_try_again_button,
        object : DialogInterface.OnClickListener {
          // Cancelling the dialog keeps the user on the current step so they can enter another
          // email.
          override fun onClick(dialog: DialogInterface, which: Int) {
            eventData["type"] = "use_another_email"
            onboardingUserPrefs.logEventWithData(
                "button_click_onboarding_email_existing", eventData
            )
            dialog.cancel()
          }
        }
    )
    val dialog: AlertDialog = builder.create()
    dialog.show()
    onboardingUserPrefs.logEventWithData(
        "page_impression_onboarding_email_existing", eventData
    )
  }

  /**
   * Moves the step bar and the stored step back one, but never below 0, before the default
   * handling pops the fragment. From index 2 this gives 1. At index 0 it stays 0, and since step 0
   * is off the back stack, the default handling closes the activity.
   */
  override fun onBackPressed() {
    if (isResumed) {
      val currentIndex = currentStepIndex
      val previousStep = (currentIndex - 1).coerceAtLeast(0)
      findViewById<StepBarIndicator>(R.id.stepBarIndicator).setStep(previousStep)
      onboardingUserPrefs.setFlowStep(previousStep)
    }
    super.onBackPressed()
  }

  private fun hideProgress() {
    if (progressDialog != null && progressDialog!!.isShowing) {
      progressDialog!!.dismiss()
    }
  }

  /**
   * A group equal to OnboardingUserPrefs.defaultStep gets two steps (info, then password); any
   * other group gets five. The list is cleared first so that building it again does not duplicate
   * entries, and the step bar's count follows the list size.
   */
  private fun buildFragmentList() {
    fragmentClasses.clear()
    if (onboardingUserPrefs.flowTestType == OnboardingUserPrefs.defaultStep) {
      fragmentClasses.addAll(
          listOf(
              NewUserInfoFragment::class.java, NewUserPasswordFragment::class.java
          )
      )
    } else {
      fragmentClasses.addAll(
          listOf(
              NewUserNameFragment::class.java, NewUserEmailFragment::class.java,
              NewUserPasswordFragment::class.java, NewUserBirthdayFragment::class.java,
              NewUserPrivacyPolicyFragment::class.java
          )
      )
    }
    findViewById<StepBarIndicator>(R.id.stepBarIndicator).setStepCount(fragmentClasses.size)
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so the injected fields are ready for any fragments
    // restored during it.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.new_sign_up_activity)
    val toolbar: Toolbar = findViewById(R.id.toolbar)
    setSupportActionBar(toolbar)
    setHomeAsUpEnabled(true)
    onboardingUserPrefs = OnboardingUserPrefs.create(this)
    title = null
    guestSignUp = intent.getBooleanExtra("guest_sign_up", false)
    val skipTextView = findViewById<TextView>(R.id.skip)
    skipTextView.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        // 游客注册时直接关闭页面，否则进入首页
        if (intent.getBooleanExtra("guest_sign_up", false)) {
          finish()
        } else {
          // The new task clears the back stack, so back from home cannot return to sign-up; the
          // skip event is logged only on this path.
          val intent: Intent = Intent(this@NewSignUpActivity, HomeActivity::class.java)
          intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
              or Intent.FLAG_ACTIVITY_NEW_TASK)
          startActivity(intent)
          finish()
          Blaster.logEvent("button_click_signup_skip")
        }
      }
    })
    // The page source must be stored before assignTestGroup, because initOnboardingFlow keeps it
    // across its wipe of the prefs.
    readPageSource()
    // Recreated (the phone turned), the restored step stays with what was typed in the steps.
    if (savedInstanceState != null && onboardingUserPrefs.flowTestType != -1) {
      password = savedInstanceState.getString(KEY_PASSWORD)
      usedGoogleAccount = savedInstanceState.getBoolean(KEY_USED_GOOGLE_ACCOUNT, false)
      // The fragment manager restores the container fragment by itself, so only the class list and
      // the step bar are rebuilt here, not the step.
      buildFragmentList()
      findViewById<StepBarIndicator>(R.id.stepBarIndicator).setStep(currentStepIndex)
    } else {
      assignTestGroup()
    }
  }

  private fun openSignInPage() {
    Blaster.logEvent("button_click_sign_up_page_log_in_button")
    val intent = Intent(this, SignInActivity::class.java)
    startActivity(intent)
    finish()
  }

  private fun readPageSource() {
    // A missing extra is stored as an empty string, which replaces any page source left from an
    // earlier launch.
    val pageSource = intent.getStringExtra(KEY_PAGE_SOURCE) ?: ""
    onboardingUserPrefs.setPageSource(pageSource)
  }

  /**
   * Only one dialog is ever created, so repeated calls show it again rather than stacking new
   * ones.
   */
  private fun showProgress() {
    if (progressDialog == null) {
      progressDialog = ProgressDialog.show(this, "", getString(R.string.loading))
    } else {
      progressDialog!!.show()
    }
  }

  /**
   * Hides any progress dialog left from an earlier request. The condition is true when there is no
   * subscription or when it has ended, so a request that is still running is not started twice.
   */
  public override fun onResumeFragments() {
    super.onResumeFragments()
    hideProgress()
    // A test-group request ended by a pause is started again when no group was stored.
    if (onboardingUserPrefs.flowTestType == -1 && testGroupSubscription?.isUnsubscribed != false) {
      assignTestGroup()
    }
  }

  /**
   * Read back in onCreate only when a test group is already stored.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(KEY_PASSWORD, password)
    outState.putBoolean(KEY_USED_GOOGLE_ACCOUNT, usedGoogleAccount)
  }

  public override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar's up arrow acts like back, and the click is consumed even when the activity is
    // not resumed.
    if (item.itemId == android.R.id.home) {
      if (isResumed) {
        onBackPressed()
      }
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  companion object {
    private const val KEY_PAGE_SOURCE = "KEY_PAGE_SOURCE"
    private const val KEY_PASSWORD = "KEY_PASSWORD"
    private const val KEY_USED_GOOGLE_ACCOUNT = "KEY_USED_GOOGLE_ACCOUNT"

    @JvmStatic
    fun createIntent(context: Context, pageSource: String): Intent {
      return Intent(context, NewSignUpActivity::class.java).apply {
        putExtra(KEY_PAGE_SOURCE, pageSource)
      }
    }
  }
}
