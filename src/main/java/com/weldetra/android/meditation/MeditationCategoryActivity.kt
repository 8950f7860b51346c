/*
 * Shows one meditation package as a horizontal pager of session cards, with the current card's
 * duration, position counter and action icon drawn below the pager. onCreate reads the package id
 * from the intent and looks the package up through the view model. It then prepares tintable
 * drawables and calls bindPackage, which installs the adapter and a page listener that routes
 * every page change into bindSession. Premium state arrives through observed LiveData and sets
 * allUnlocked, which decides whether a click starts a session or opens the paywall. When no
 * session id was passed, onResume moves the pager to the first playable session that the view
 * model does not report as available.
 */
package com.weldetra.android.meditation

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.weldetra.android.meditation.audio.content.AudioPackage
import com.weldetra.android.meditation.audio.content.MTSession
import com.weldetra.android.meditation.audio.content.MusicLibrary
import com.weldetra.android.meditation.audio.ui.WrapContentViewPager
import com.weldetra.android.prime.R
import com.weldetra.android.swerve.util.PixelUtils
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.log.Blaster
import java.util.Stack
import timber.log.Timber

class MeditationCategoryActivity : BaseActivity() {

    private lateinit var packageId: String
    private val viewModel by viewModels<MeditationViewModel>()
    /**
     * Holds the session id from the intent, or "" when none was given or the id is not in the
     * package; while it is empty, onResume picks the page itself.
     */
    private var sessionId = ""

    /**
     * Only the premium observer writes this, and only with true, so once set it stays set for the
     * life of the activity.
     */
    private var allUnlocked = false


    /**
     * These lateinit drawables must be assigned before bindPackage runs, because applyThemeColors
     * tints them and would throw on an uninitialised property.
     */
    private lateinit var sessionStartIcon: Drawable
    private lateinit var sessionFinishIcon: Drawable
    private lateinit var sessionLockIcon: Drawable
    /**
     * The two background drawables are mutated and wrapped so that setTint changes this activity's
     * copies and not the resource's shared constant state.
     */
    private lateinit var sessionBgSelected: Drawable
    private lateinit var sessionBgUnSelected: Drawable

    private lateinit var adapter: CategoryItemAdapter

    /**
     * Each getter calls findViewById on every access; nothing is cached.
     */
    private val pager: WrapContentViewPager get() = findViewById(R.id.m3)
    private val rootLayout: ConstraintLayout get() = findViewById(R.id.p4)
    private val themeName: TextView get() = findViewById(R.id.R5)
    private val btnMI: TextView get() = findViewById(R.id.j6)
    private val duration: TextView get() = findViewById(R.id.P4)
    private val counter: TextView get() = findViewById(R.id.L4)
    private val icon: ImageView get() = findViewById(R.id.c)
    private val closeBtn: ImageView get() = findViewById(R.id.N)
    private val btnLearnMore: ImageView get() = findViewById(R.id.r2)

    /**
     * Stored as the inflated card's view tag, so recycled views keep their holder; position
     * records the page index it was last bound to.
     */
    inner class SessionItemHolder(val root: View) {
        val titleView: TextView = root.findViewById(R.id.Q4)
        val lockedLabel: View = root.findViewById(R.id.O4)
        val freeLabel: TextView = root.findViewById(R.id.N4)
        val iconView: ImageView = root.findViewById(R.id.J4)

        var position = -1

        fun applyColor(color: Int) {
            iconView.setColorFilter(color)
            freeLabel.setTextColor(color)
        }

        fun bind(item: MTSession, position: Int) {
            this.position = position
            titleView.text = item.title
            if (item.free) {
                freeLabel.visibility = View.VISIBLE
                lockedLabel.visibility = View.GONE
            } else {
                lockedLabel.visibility = View.VISIBLE
                freeLabel.visibility = View.GONE
            }

            // Card clicks report value 2 to onSessionClick and use the pager as the reveal origin,
            // while icon clicks report 1.
            root.setOnClickListener { onSessionClick(item, pager, 2) }
        }

        fun setSelectedState(selected: Boolean) {
            if (selected) {
                iconView.background = sessionBgSelected
            } else {
                iconView.background = sessionBgUnSelected
            }
        }
    }

    /**
     * Page views are not discarded: destroyItem pushes them onto a stack and obtainView pops them,
     * so only the first few pages are inflated.
     */
    inner class CategoryItemAdapter(private val sessions: List<MTSession>, private val accentColor: Int) :
        PagerAdapter() {

        private val inflater by lazy { LayoutInflater.from(this@MeditationCategoryActivity) }
        private val mRecycledViewsList = Stack<View>()
        /**
         * Entries are overwritten on rebind but never removed, so updateSelection compares each
         * holder's own position field rather than trusting the map key.
         */
        private val holders = mutableMapOf<Int, SessionItemHolder>()

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun getCount(): Int = sessions.size

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            container.removeView(view)
            mRecycledViewsList.push(view)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The selected background is applied only to freshly inflated views; a recycled view
            // takes whatever state it had until the next updateSelection call.
            val view = obtainView(inflater, container, pager.currentItem == position)
            val holder = view.tag as SessionItemHolder
            holder.bind(sessions[position], position)
            holders[position] = holder
            container.addView(view)
            return view
        }

        fun getSession(i: Int): MTSession = sessions[i]

        fun obtainView(inflater: LayoutInflater, group: ViewGroup, selected: Boolean): View {
            if (mRecycledViewsList.isEmpty()) {
                val view = inflater.inflate(R.layout.B0, group, false)
                val holder = SessionItemHolder(view)
                view.tag = holder
                holder.applyColor(accentColor)
                holder.setSelectedState(selected)
                return view
            } else {
                return mRecycledViewsList.pop()
            }
        }

        /**
         * Scans forward from position to the end, then wraps from 0, returning the first session
         * that the view model does not report as available and that is free or unlocked. Example:
         * with 5 sessions, start 3 and only session 1 qualifying, it checks 3 and 4, then 0 and 1,
         * and returns 1. A negative position or one equal to the size returns -1.
         */
        fun findFirstUnlockedPosition(position: Int): Int {
            if (position < 0 || position == sessions.size) return -1

            for (i in position until sessions.size) {
                val session = sessions[i]
                if (!viewModel.isSessionAvailable(session.id) && (session.free || allUnlocked)) return i
            }

            for (i in 0 until position) {
                val session = sessions[i]
                if (!viewModel.isSessionAvailable(session.id) && (session.free || allUnlocked)) return i
            }
            // With no qualifying session, the method falls back to the first page.
            return if (sessions.isNotEmpty()) 0 else -1
        }

        /**
         * Marks exactly the holder whose bound position equals index as selected and clears the
         * rest.
         */
        fun updateSelection(index: Int) {
            holders.forEach { (_, v) ->
                v.setSelectedState(v.position == index)
            }
        }
    }

    /**
     * The package's light color becomes the background and its dark color the accent for the
     * icons, text and pager cards.
     */
    fun bindPackage(audioPackage: AudioPackage) {
        val colorWithAlpha = audioPackage.darkColorWithAlpha
        applyThemeColors(audioPackage.lightColorWithAlpha, colorWithAlpha)

        themeName.text = audioPackage.theme

        RevealAnimationHelper.reveal(rootLayout, intent)

        adapter = CategoryItemAdapter(audioPackage.sessions, colorWithAlpha)
        pager.adapter = adapter
        // A negative margin of 100 dp draws neighbouring pages into the current page's area, so
        // the adjacent cards show at the edges.
        pager.pageMargin = PixelUtils.dpToPixels(-100, resources).toInt()
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Fires only when the page actually changes, so the first displayed page is bound
            // explicitly in onCreate or onResume.
            override fun onPageSelected(position: Int) {
                val session = adapter.getSession(position)
                bindSession(position, session, adapter.count)
            }

        })
    }

    fun applyThemeColors(bgColor: Int, accentColor: Int) {
        window.statusBarColor = accentColor
        rootLayout.setBackgroundColor(bgColor)

        // The unlock-all button gets a fresh copy of its background with the accent multiplied in;
        // if the resource is missing, the button keeps its default background.
        val d = ContextCompat.getDrawable(this, R.drawable.S)
        if (d != null) {
            d.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY)
            btnMI.background = d
        }

        duration.setTextColor(accentColor)
        counter.setTextColor(accentColor)

        sessionStartIcon.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY)
        sessionLockIcon.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY)
        sessionFinishIcon.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY)
        sessionBgSelected.setTint(accentColor)
        sessionBgUnSelected.setTint(accentColor)
    }

    /**
     * Logs an impression, moves the selection highlight, and fills the detail area for the session
     * now shown.
     */
    fun bindSession(index: Int, session: MTSession, count: Int) {
        Blaster.logEvent("page_impression_meditation_pack_session", "pack_id", packageId, "session_id", session.id)
        adapter.updateSelection(index)

        val sec = session.duration
        val min = sec / 60
        // Splits seconds into minutes and seconds; for example, 754 becomes min 12 and sec 34,
        // shown as "12:34".
        duration.text = String.format("%02d:%02d", min, sec % 60)
        // The counter uses the session's own index field, not the pager position.
        counter.text = getString(R.string.y1, session.index, count)

        // A playable session shows the finish icon when the view model reports it available,
        // otherwise the start icon; a locked session shows the lock.
        if (allUnlocked || session.free) {
            if (viewModel.isSessionAvailable(session.id)) {
                icon.setImageDrawable(sessionFinishIcon)
            } else {
                icon.setImageDrawable(sessionStartIcon)
            }
        } else {
            icon.setImageDrawable(sessionLockIcon)
        }

        // The listener is replaced on every bind so the icon always acts on the session currently
        // displayed.
        icon.setOnClickListener { onSessionClick(session, it, 1) }
    }

    /**
     * The value field records the click source; checkNotNull throws IllegalStateException if the
     * library has no package for the session id.
     */
    private fun onSessionClick(session: MTSession, view: View, value: Int) {
        // button_click_meditation_pack_session_action
        val eventData = mutableMapOf<String, String>()
        eventData["pack_id"] = checkNotNull(MusicLibrary.getPackageIdForMedia(session.id))
        eventData["session_id"] = session.id
        eventData["value"] = value.toString()


        if (allUnlocked || session.free) {
            eventData["hashtag"] = "start"
            Blaster.logEvent("button_click_meditation_pack_session_action", eventData)
            RevealAnimationHelper.start(
                this,
                MeditationDetailActivity.createIntent(this, session.id),
                view
            )
        } else {
            eventData["hashtag"] = "unlock"
            Blaster.logEvent("button_click_meditation_pack_session_action", eventData)
            viewModel.openPaywall(this, "mt category session play")
        }
    }

    /**
     * The back action runs the hide animation instead of calling super.
     */
    override fun onBackPressed() {
        RevealAnimationHelper.hide(rootLayout, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.n0)

        // A missing or empty extra finishes the activity before any view or drawable setup.
        packageId = intent.getStringExtra(ARG_PACKAGE_ID) ?: ""
        if (packageId.isEmpty()) {
            Timber.e("No package id found!")
            finish()
            return
        }
        val audioPackage = viewModel.getPackage(packageId)
        if (audioPackage == null) {
            Timber.e("Invalid package id!")
            finish()
            return
        }

        // Loaded before bindPackage because applyThemeColors tints these drawables.
        sessionStartIcon = checkNotNull(ContextCompat.getDrawable(this, R.drawable.c0))
        sessionLockIcon = checkNotNull(ContextCompat.getDrawable(this, R.drawable.b0))
        sessionFinishIcon = checkNotNull(ContextCompat.getDrawable(this, R.drawable.a0))
        sessionBgSelected = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.e0)!!.mutate())
        sessionBgUnSelected = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.f0)!!.mutate())

        bindPackage(audioPackage)

        closeBtn.setOnClickListener { onBackPressed() }
        btnLearnMore.setOnClickListener {
            val id = adapter.getSession(pager.currentItem).id
            Blaster.logEvent(
                "button_click_meditation_pack_session_learn_more",
                "pack_id",
                packageId,
                "session_id",
                id
            )
            // FLAG_ACTIVITY_CLEAR_TOP reuses an intro activity already in the task and clears the
            // activities above it.
            startActivity(MeditationIntroActivity.createIntent(this, packageId).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        }

        // Only a true value acts; null or false leaves the button and allUnlocked untouched, and
        // icons already bound are not redrawn here.
        viewModel.observePremium().observe(this, {
            if (it != null && it == true) {
                btnMI.visibility = View.GONE
                allUnlocked = it
            }
        })
        btnMI.setOnClickListener {
            Blaster.logEvent(
                "button_click_meditation_unlock_all",
                "pack_id",
                packageId,
                "page_source",
                "meditation session page"
            )
            viewModel.openPaywall(this, "mt category bottom button")
        }

        sessionId = intent.getStringExtra(ARG_SESSION_ID) ?: ""
        if (sessionId.isNotEmpty()) {
            val sessionIds = audioPackage.sessions.map { it.id }
            val idx = sessionIds.indexOf(sessionId)
            if (idx < 0) {
                sessionId = ""
            } else {
                // bindSession is called directly because, at index 0, setting currentItem causes
                // no page change and the listener would not fire.
                pager.currentItem = idx
                val session = adapter.getSession(idx)
                bindSession(idx, session, adapter.count)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A session id from the intent suppresses this auto-selection, so the requested page is
        // kept on each resume.
        if (sessionId.isEmpty()) {
            val idx = adapter.findFirstUnlockedPosition(pager.currentItem)
            if (idx < 0) return
            pager.currentItem = idx
            val session = adapter.getSession(idx)
            bindSession(idx, session, adapter.count)

            // Asks the pager to refresh its pages after the jump.
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val ARG_PACKAGE_ID = "MeditationCategoryActivity.packageId"
        private const val ARG_SESSION_ID = "MeditationCategoryActivity.sessionId"

        @JvmStatic
        fun createIntent(from: Context, packageId: String): Intent {
            // The one-argument form passes "", which leaves page selection to onResume.
            return createIntent(from, packageId, "")
        }

        @JvmStatic
        fun createIntent(from: Context, packageId: String, sessionId: String): Intent {
            return Intent(from, MeditationCategoryActivity::class.java)
                    .putExtra(ARG_PACKAGE_ID, packageId)
                    .putExtra(ARG_SESSION_ID, sessionId)
        }
    }
}
