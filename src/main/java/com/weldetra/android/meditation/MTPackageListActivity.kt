/*
 * Shows every package in MusicLibrary as a vertical list of cards. onCreate injects dependencies,
 * reads the required page source from the launching intent and sets up the action bar. It then
 * builds one MeditationCardData per package and hands the list to PackageAdapter, whose holders
 * wrap MeditationCard views marked as coming from this list. onResume reuses the page source for
 * its impression event, so it relies on onCreate having stored it.
 */
package com.weldetra.android.meditation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.meditation.MeditationCard.MeditationCardData
import com.weldetra.android.meditation.MeditationCard.MeditationHolder
import com.weldetra.android.meditation.audio.content.MusicLibrary
import com.weldetra.android.meditation.di.MTInterface
import com.weldetra.android.prime.R
import com.weldetra.android.swerve.util.PixelUtils
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.log.Blaster
import com.squareup.pollexor.Thumbor
import dagger.android.AndroidInjection
import javax.inject.Inject

class MTPackageListActivity : BaseActivity() {
  @Inject lateinit var thumbor: Thumbor
  @Inject lateinit var mtInterface: MTInterface

  private lateinit var pageSource: String

  /**
   * Binds a fixed list. Each new holder gets a fresh MeditationCard flagged as from the package
   * list, so its clicks log the list-select event instead of the home event.
   */
  inner class PackageAdapter(val context: Context, val items: List<MeditationCardData>) : RecyclerView.Adapter<MeditationHolder>() {
    override fun onBindViewHolder(holder: MeditationHolder, position: Int) {
      holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeditationHolder {
      return MeditationCard(context).apply { setIsFromPackageListView(true) }.createHolder()
    }

    override fun getItemCount(): Int {
      return items.size
    }

  }

  /**
   * The subtitle is the pluralised session count. The cover is requested at twice 160dp wide by
   * 160dp high with Thumbor smart cropping. For example, where 160dp is 480px, the URL asks for
   * 960x480. Every card's premium flag comes from the same isSessionActive() result.
   */
  private fun buildPackageCards(): List<MeditationCardData> {
    SimpleDate.now()

    return MusicLibrary.allPackages.map { pkg  ->
      val quantity = pkg.sessions.size
      val description = resources.getQuantityString(R.plurals.prima_total_session_number, quantity, quantity)
      val pixel = PixelUtils.dpToPixels(160 /*dp*/, resources).toInt()
      val imageUrl = thumbor.buildImage(pkg.backgroundImage).resize(pixel * 2, pixel).smart().toUrl()

      MeditationCardData(pkg.id, pkg.lightColorWithAlpha, pkg.theme, description, imageUrl, mtInterface.isSessionActive())
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection has to run before buildPackageCards reads thumbor and mtInterface.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    // The page source is required, and a missing extra crashes the launch; createIntent always
    // supplies it.
    pageSource = checkNotNull(intent.getStringExtra(ARG_PAGE_SOURCE))
    setContentView(R.layout.activity_mt_package_list)

    // checkNotNull throws if the activity's theme provides no action bar. The up arrow enabled
    // here is handled in onOptionsItemSelected.
    checkNotNull(supportActionBar).run {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(false)
      setTitle(R.string.meditation_package_list_title)
    }

    val data = buildPackageCards()
    val adapter = PackageAdapter(this, data)
    val lm = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
    findViewById<RecyclerView>(R.id.listView).layoutManager = lm
    findViewById<RecyclerView>(R.id.listView).adapter = adapter
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The action bar's up arrow behaves exactly like the back button.
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // Logged on every resume, including when returning from a package screen.
    Blaster.logEvent("page_impression_meditation_pack_list", "page_source", pageSource)
  }

  companion object {
    private const val ARG_PAGE_SOURCE = "MTPackageListActivity.ARG_PAGE_SOURCE"

    @JvmStatic
    fun createIntent(from: Context, pageSource: String): Intent {
      return Intent(from, MTPackageListActivity::class.java)
        .putExtra(ARG_PAGE_SOURCE, pageSource)
    }
  }
}
