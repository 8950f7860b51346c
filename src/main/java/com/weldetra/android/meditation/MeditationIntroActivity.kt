/*
 * Shows the intro screen for one meditation package: a collapsing header with the package image,
 * theme and session count, a play button, and a scrolling body built at runtime from the package's
 * brief items. onCreate reads the package id from the intent and looks the package up through
 * MeditationViewModel, finishing the screen if either is missing. It then measures the screen,
 * sets up the toolbar and calls bindPackage, which colours the header and passes the brief list to
 * bindBriefItems to add one view per item. The view builders read screenWidth, headerHeight and
 * expertImageSize, so those must be set before binding. Click handlers open the category, session
 * detail, video or paywall screens.
 */
package com.weldetra.android.meditation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.weldetra.android.meditation.audio.content.AudioPackage
import com.weldetra.android.meditation.audio.content.MTSession
import com.weldetra.android.meditation.audio.content.MusicLibrary
import com.weldetra.android.meditation.audio.content.PackageBriefItem
import com.weldetra.android.meditation.prefs.MTPrefs
import com.weldetra.android.prime.R
import com.weldetra.android.swerve.util.PixelUtils
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.utils.ImageHelper
import com.weldetra.log.Blaster
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import dagger.android.AndroidInjection
import javax.inject.Inject

class MeditationIntroActivity : BaseActivity() {
    companion object {
        /**
         * Builds the only intent that carries the package id this screen needs, because the extra
         * key is private.
         */
        fun createIntent(from: Context, packageId: String): Intent {
            return Intent(from, MeditationIntroActivity::class.java).apply {
                putExtra(ARG_PACKAGE_ID, packageId)
            }
        }

        private const val ARG_PACKAGE_ID = "MeditationIntroActivity.packageId"
    }

    /**
     * Assigned in onCreate rather than injected, unlike thumbor.
     */
    lateinit var picasso: Picasso
    /**
     * Set in onCreate only after the null check passes. onResume and onVideoClick read it, and
     * reading it before it is assigned throws.
     */
    private lateinit var packageId: String
    private val viewModel: MeditationViewModel by viewModels()
    /**
     * Pixel sizes filled in onCreate. They stay 0 until then, and every Thumbor resize uses them.
     */
    private var screenWidth = 0

    private var headerHeight: Int = 0
    private var expertImageSize : Int = 0
    /**
     * Filled by AndroidInjection.inject at the start of onCreate. It turns raw image paths into
     * resized, smart-cropped URLs that Picasso loads.
     */
    @Inject
    lateinit var thumbor: Thumbor

    /**
     * One params instance shared by every text and image view in the body: full width, height
     * wrapping the content.
     */
    private val contentLayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Opaque body text colour. It is written as a negative Int because a full alpha byte sets the
     * sign bit.
     */
    private val textColor = -0xcccccd


    /**
     * Logs the click, then opens the category screen for this package with a reveal animation that
     * starts from the R.id.s3 play button.
     */
    private fun onPlayClick(audioPackage: AudioPackage, activity: MeditationIntroActivity, view: View) {
        Blaster.logEvent("button_click_meditation_pack_info_begin", "pack_id", audioPackage.id)
        val intent = MeditationCategoryActivity.createIntent(activity, audioPackage.id)
        RevealAnimationHelper.startReveal(activity, intent, activity.findViewById<TextView>(R.id.s3))
    }


    /**
     * Only attached to rows the user may play, meaning free sessions or any session for a
     * subscriber.
     */
    private fun onSessionClick(activity: MeditationIntroActivity, session: MTSession, view: View) {
        activity.startActivity(MeditationDetailActivity.createIntent(activity, session.id))
    }

    /**
     * Attached to locked rows. It opens the paywall with this page's source label.
     */
    private fun onCategoryIntroClick(activity: MeditationIntroActivity, view: View) {
        activity.viewModel.openPaywall(activity, "mt category intro page")
    }

    private fun onVideoClick(activity: MeditationIntroActivity, url: String?, view: View) {
        Blaster.logEvent("button_click_meditation_pack_intro_view_video", "pack_id", activity.packageId)
        // The non-null assertion holds because createVideoView only sets this listener when the
        // link is non-empty.
        activity.startActivity(VideoPlayerActivity.createIntent(activity, url!!))
    }

    // Tints the back icon according to how far the app bar has scrolled.
    private fun onAppBarOffsetChanged(
        toolbarHeight: Float, backIcon: Drawable, appBarLayout: AppBarLayout, offset: Int
    ) {
        // toolbarHeight comes from onCreate as 180dp in pixels. The AppBarLayout offset is 0 when
        // fully expanded and grows negative as the bar collapses.
        val appBarHeight = toolbarHeight
        val c = (255 + (1 - offset / appBarHeight) * 143).toInt()
        backIcon.setColorFilter(Color.argb(255, c, c, c), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Dark colour goes to the status bar, the play button background and the collapsed scrim.
     * Light colour goes behind the header image.
     */
    private fun applyThemeColors(lightColor: Int, darkColor: Int) {
        findViewById<CollapsingToolbarLayout>(R.id.E0).setCollapsedTitleTextColor(Color.WHITE)
        // A fully transparent colour, so the title is hidden while expanded and only shows
        // once collapsed.
        findViewById<CollapsingToolbarLayout>(R.id.E0).setExpandedTitleColor(Color.TRANSPARENT)
        window.statusBarColor = darkColor
        // If the drawable can't be loaded, the play button keeps its existing background.
        ContextCompat.getDrawable(this, R.drawable.S)?.let { background ->
            background.setColorFilter(darkColor, PorterDuff.Mode.MULTIPLY)
            findViewById<TextView>(R.id.s3).background = background
        }

        // The scrim is what the collapsing layout fades in over the header as it collapses.
        findViewById<CollapsingToolbarLayout>(R.id.E0).contentScrim = ColorDrawable(darkColor)
        findViewById<ImageView>(R.id.g2).setBackgroundColor(lightColor)
    }

    /**
     * Fills the header from the package, wires the play button, then builds the body.
     */
    private fun bindPackage(audioPackage: AudioPackage) {
        applyThemeColors(audioPackage.lightColorWithAlpha, audioPackage.darkColorWithAlpha)
        supportActionBar?.title = audioPackage.theme
        findViewById<TextView>(R.id.R5).text = audioPackage.theme
        // The plural form follows the session count, so 1 session and 5 sessions pick different
        // strings.
        findViewById<TextView>(R.id.q5).text = resources.getQuantityString(
            R.plurals.g, audioPackage.sessions.size,
            audioPackage.sessions.size
        )
        findViewById<TextView>(R.id.s3).setOnClickListener { view -> onPlayClick(audioPackage, this, view) }
        // The header image is only requested when a path is present. It is sized to screenWidth ×
        // headerHeight; for example, at density 3 on a 1080px-wide screen that is 1080 × 540.
        if (!TextUtils.isEmpty(audioPackage.backgroundImage)) {
            val builder = thumbor.buildImage(audioPackage.backgroundImage)
            val url = builder.resize(screenWidth, headerHeight).smart().toUrl()
            picasso.load(url).into(findViewById<ImageView>(R.id.g2))
        }

        bindBriefItems(audioPackage.brief, audioPackage.lightColorWithAlpha, audioPackage.darkColorWithAlpha, audioPackage.sessions)
    }

    /**
     * Builds an 8dp full-width divider with a 16dp bottom margin. At density 2 that is 16px tall
     * with a 32px margin.
     */
    private fun createBreakline(): View {
        val view = View(this)
        val breakLineHeight = PixelUtils.dpToPixels(8, resources).toInt()
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, breakLineHeight)
        val hMargin = PixelUtils.dpToPixels(16, resources).toInt()
        lp.setMargins(0, 0, 0, hMargin)
        view.layoutParams = lp
        view.setBackgroundResource(R.drawable.U)
        return view
    }


    /**
     * Appends one view per brief item to R.id.W, in list order. Types not listed in the when are
     * skipped, and existing children are kept.
     */
    private fun bindBriefItems(briefItems: List<PackageBriefItem>, light: Int, dark: Int, sessions: List<MTSession>) {
        val firstBriefType = briefItems.firstOrNull()?.type
        // Only when the first item is a video: the scroll view overlaps the app bar by 16dp and
        // the container gets 88dp of bottom padding.
        if (firstBriefType == "video") {
            val padding = PixelUtils.dpToPixels(88, resources).toInt()
            val params = findViewById<NestedScrollView>(R.id.X).layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as AppBarLayout.ScrollingViewBehavior
            val appBarOverlap = PixelUtils.dpToPixels(16, resources).toInt()
            behavior.overlayTop = appBarOverlap
            findViewById<LinearLayout>(R.id.W).setPadding(0, 0, 0, padding)
        }
        briefItems.forEach { item ->
            when (item.type) {
                "image" -> findViewById<LinearLayout>(R.id.W).addView(
                    createImageView(item.imageUrl)
                )
                "breakline" -> findViewById<LinearLayout>(R.id.W).addView(createBreakline())
                "text" -> findViewById<LinearLayout>(R.id.W).addView(
                    createTextView(
                        item.text, item.html
                    )
                )
                "title" -> findViewById<LinearLayout>(R.id.W).addView(
                    createTitleView(
                        item.text, light, findViewById(R.id.W)
                    )
                )
                "session_list" -> findViewById<LinearLayout>(R.id.W).addView(
                    createSessionList(sessions, light, dark)
                )
                "video" -> findViewById<LinearLayout>(R.id.W).addView(
                    createVideoView(item.imageUrl, item.videoUrl, findViewById(R.id.W))
                )
                "expert" -> findViewById<LinearLayout>(R.id.W).addView(
                    createExpertView(item.imageUrl, item.text, item.html, findViewById(R.id.W), light)
                )
            }
        }
    }

    /**
     * Builds a body paragraph with 16dp side padding, 20dp bottom padding, 16sp text and 6dp extra
     * line spacing.
     */
    private fun createTextView(content: String?, html: String?): TextView {
        val textView = TextView(this)
        textView.layoutParams = contentLayoutParams
        textView.setTextColor(textColor)
        textView.setLineSpacing(PixelUtils.dpToPixels(6, resources), 1f)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        PixelUtils.dpToPixels(16, resources).toInt().let {
            textView.setPadding(it, 0, it, PixelUtils.dpToPixels(20, resources).toInt())
        }
        // The html field wins whenever it is non-empty. Otherwise the plain text is still passed
        // through the HTML parser.
        val text = if (TextUtils.isEmpty(html)) content else html
        // API 24 and above need the flag overload; older releases only have the deprecated
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION") textView.text = Html.fromHtml(text)
        }
        return textView
    }


    /**
     * Inflates the expert block. The avatar is requested as a square of expertImageSize (81dp),
     * then fitted, centre-cropped and given a 3dp round border in the package's light colour.
     */
    private fun createExpertView(
        avatarUrl: String?,
        content: String?,
        html: String?,
        parent: ViewGroup,
        lightColor: Int
    ): View {
        // Passing the parent with attachToRoot false lets the layout params resolve, while the
        // caller adds the view itself.
        val view = LayoutInflater.from(this).inflate(R.layout.x0, parent, false)
        val imageView = view.findViewById<ImageView>(R.id.U1)

        // A null avatar leaves whatever image the layout defines.
        if (avatarUrl != null) {
            val builder = thumbor.buildImage(avatarUrl)
            val url = builder.resize(expertImageSize, expertImageSize).smart().toUrl()
            picasso.load(url).fit()
                .transform(ImageHelper.RoundWhiteBorderTransformation(PixelUtils.dpToPixels(3, resources).toInt(), lightColor))
                .centerCrop()
                .into(imageView)
        }

        // Same HTML-or-text choice as createTextView.
        val textView = view.findViewById<TextView>(R.id.T1)
        val text = if (TextUtils.isEmpty(html)) content else html
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(text,  Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION") textView.text = Html.fromHtml(text)
        }
        return view
    }

    /**
     * Builds a full-width, centre-cropped image with the same padding as body text, requested at
     * header size.
     */
    private fun createImageView(imageUrl: String?): ImageView {
        val imageView = ImageView(this)
        imageView.layoutParams = contentLayoutParams
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        PixelUtils.dpToPixels(16, resources).toInt().let {
            imageView.setPadding(it, 0, it, PixelUtils.dpToPixels(20, resources).toInt())
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            val builder = thumbor.buildImage(imageUrl)
            val url = builder.resize(screenWidth, headerHeight).smart().toUrl()
            picasso.load(url).into(imageView)
        }
        return imageView
    }

    /**
     * Builds one inflated row per session in a vertical list. Each row's lock state decides its
     * icon and where a tap goes.
     */
    private fun createSessionList(sessions: List<MTSession>, lightColor: Int, darkColor: Int): View {
        val sessionList = LinearLayout(this)
        sessionList.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        sessionList.orientation = LinearLayout.VERTICAL

        sessions.forEachIndexed { index, session ->
            val position = index + 1
            val rowView =
                LayoutInflater.from(this).inflate(R.layout.y0, sessionList, false)
            val starImageView = rowView.findViewById<ImageView>(R.id.B3)
            val sequenceTextView = rowView.findViewById<TextView>(R.id.K4)
            val titleTextView = rowView.findViewById<TextView>(R.id.M4)
            val playImageView = rowView.findViewById<ImageView>(R.id.I4)
            // Every play icon is tinted with the package's dark colour, locked or not.
            playImageView.setColorFilter(darkColor, PorterDuff.Mode.MULTIPLY)

            // Free sessions, and every session for a subscriber, show no star and open the detail
            // screen. All other rows show the star and open the paywall.
            if (session.free || MusicLibrary.isSubscribed) {
                starImageView.visibility = View.GONE
                playImageView.setImageResource(R.drawable.d0)
                rowView.setOnClickListener { view -> onSessionClick(this, session, view) }
            } else {
                starImageView.visibility = View.VISIBLE
                playImageView.setImageResource(R.drawable.W)
                rowView.setOnClickListener { view -> onCategoryIntroClick(this, view) }
            }

            // Rows alternate backgrounds: index 0 is white, index 1 uses the light colour, index 2
            // is white again.
            if (index % 2 == 0) {
                rowView.setBackgroundColor(Color.WHITE)
            } else {
                rowView.setBackgroundColor(lightColor)
            }

            // The displayed number is 1-based, so index 0 shows "1. ".
            sequenceTextView.text = "$position. "
            titleTextView.text = session.title
            sessionList.addView(rowView)
        }
        return sessionList
    }

    /**
     * Inflates a section title whose container is filled with the given colour.
     */
    private fun createTitleView(
        title: String?, backgroundColor: Int, parent: ViewGroup
    ): View {
        val view = LayoutInflater.from(this).inflate(R.layout.z0, parent, false)
        val textView = view.findViewById<TextView>(R.id.Z)
        val contentContainer = view.findViewById<View>(R.id.Y)
        textView.text = title
        contentContainer.background = ColorDrawable(backgroundColor)
        return view
    }

    /**
     * url is the thumbnail image and link is the video to play. An empty link leaves the thumbnail
     * without a click action.
     */
    private fun createVideoView(url: String?, link: String?, parent: ViewGroup): View {
        val view = LayoutInflater.from(this).inflate(R.layout.A0, parent, false)
        val thumbnailView = view.findViewById<ImageView>(R.id.y6)
        if (!TextUtils.isEmpty(url)) {
            val video = thumbor.buildImage(url)
            val thumbnailUrl = video.resize(screenWidth, headerHeight).smart().toUrl()
            picasso.load(thumbnailUrl).into(thumbnailView)
        }

        if (!TextUtils.isEmpty(link)) {
            thumbnailView.setOnClickListener { view -> onVideoClick(this, link, view) }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so thumbor is set before anything can use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.p0)
        // Fixed transition names let a shared-element transition that uses the same names animate
        // the header image, title and subtitle.
        ViewCompat.setTransitionName(findViewById(R.id.g2), "intro:header:header")
        ViewCompat.setTransitionName(findViewById(R.id.R5), "intro:header:title")
        ViewCompat.setTransitionName(findViewById(R.id.q5), "intro:header:subtitle")

        picasso = Picasso.with(this)
        // Both sizes must be set before bindPackage, because the image requests read them.
        headerHeight = PixelUtils.dpToPixels(180, resources).toInt()
        expertImageSize = PixelUtils.dpToPixels(81, resources).toInt()

        val metrics = DisplayMetrics()
        // The screen width in pixels becomes the target width for every Thumbor resize.
        windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels

        val packageId = intent.getStringExtra(ARG_PACKAGE_ID)
        if (packageId == null) {
            // Calling finish in onCreate skips onResume, so packageId is never read unassigned
            // there.
            finish()
            return
        }
        this.packageId = packageId

        val audioPackage = viewModel.getPackage(packageId)
        if (audioPackage == null) {
            finish()
            return
        }

        val prefs = MTPrefs(this)
        // Unlocking happens before bindPackage, before any view is built.
        MusicLibrary.unlockPackage(prefs, packageId)

        setSupportActionBar(findViewById<Toolbar>(R.id.Y5))
        // setSupportActionBar was just called, so a null action bar here is treated as an error.
        val ab = checkNotNull(getSupportActionBar())
        ab.setDisplayHomeAsUpEnabled(true)
        ab.setDisplayShowTitleEnabled(false)
        // The same drawable instance is handed to the offset listener, so its colour filter
        // changes the visible up arrow.
        val backIcon = checkNotNull(ContextCompat.getDrawable(this, R.drawable.V))
        ab.setHomeAsUpIndicator(backIcon)
        bindPackage(audioPackage)

        MTPrefs(this).resetMeditationPromotion()

        // Matches the 180dp header height used for the image requests.
        val toolbarHeight = PixelUtils.dpToPixels(180, resources)
        findViewById<AppBarLayout>(R.id.D).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                onAppBarOffsetChanged(
                    toolbarHeight, backIcon, appBarLayout, offset
                )
            })
    }

    override fun onResume() {
        super.onResume()
        // Logs an impression on every resume, not just the first.
        Blaster.logEvent("page_impression_meditation_pack_intro", "pack_id", packageId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Home maps to back, but the call still falls through to the superclass result.
        if (itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
