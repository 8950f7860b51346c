/*
 * Fills three profile cards from the locally stored UserPref and wires up their taps. The
 * constructor injects the account dependencies, sets up a flip animation between the normal and
 * premium cards, and then binds all three cards once. Later updateCards calls rebind only when the
 * name, image, bio or location key changes. The normal and premium cards share one holder type and
 * one bind routine that differ only in drawables and the premium avatar icon, while the
 * premium-only view gets its own bind with gradient text and a clickable avatar. Every tap path
 * first checks for a temporary user and shows the account prompt instead of navigating.
 */
package com.weldetra.android.eve.ui.home

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.model.UserManager
import com.weldetra.android.eve.model.UserPref
import com.weldetra.android.eve.util.PixelUtil
import com.weldetra.android.freeway.premium.Constants
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.prime.user.AccountMissingHandler
import com.weldetra.android.swerve.util.PixelUtils
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.di.Injection
import com.weldetra.android.trion.utils.ImageHelper
import com.squareup.picasso.Picasso

import javax.inject.Inject

class ProfileCardHelper(normalCard: CardView, premiumCard: CardView,
      premiumOnlyView: View, private val context: Context) {

  /**
   * Set by Injection.inject in the first init block; reading it earlier throws, so the click
   * handlers rely on that block having run.
   */
  @Inject internal lateinit var userManager: UserManager
  @Inject internal lateinit var accountMissingHandler: AccountMissingHandler

  /**
   * Result of converting 1 dp with PixelUtil; the distances in the flip animation are multiples of
   * it, and the avatar transformation takes its integer part.
   */
  private val density = PixelUtil.dpToPx(context, 1f)
  private val resources = context.resources
  private val userPref = UserPref(context.applicationContext)
  private val picasso = Picasso.with(context)
  /**
   * The premium card's translationY at animation fraction 0, which is 100 dp.
   */
  private val travelDistance = 100 * density

  /**
   * Runs in declaration order, before lastSignature and the holders are built and before the
   * second init block runs.
   */
  init {
    Injection.inject(context, this)
  }

  private var lastSignature = ""
  private val normalCardHolder = ProfileCardViewHolder(normalCard)
  private val premiumCardHolder = ProfileCardViewHolder(premiumCard)
  /**
   * Uses the base holder, so the premium-only layout needs none of the background or active-status
   * views that bindCard sets.
   */
  private val premiumOnlyHolder = PremiumOnlyCardViewHolder(premiumOnlyView)

  /**
   * Must stay below lastSignature and the holders, because Kotlin runs initializers in order and
   * updateCards reads those fields; moving this block up would read fields that are not yet set.
   */
  init {
    setupFlipAnimation(normalCard, premiumCard)
    updateCards()
  }

  /** Asks a temporary user to create an account first; returns true if that prompt was shown. */
  private fun checkAccountMissing(premiumMode: Boolean): Boolean {
    // The premium taps pass true and send 1004, and the avatar tap passes false and sends 1003; on
    // true the caller returns without navigating.
    if (userManager.isTemporary()) {
      if (premiumMode) {
        accountMissingHandler.onAccountMissing(context, 1004)
      } else {
        accountMissingHandler.onAccountMissing(context, 1003)
      }
      return true
    }
    return false
  }

  /**
   * Adds the background and active-status views that only the normal and premium layouts contain;
   * bindCard needs this type to reach them.
   */
  inner class ProfileCardViewHolder(rootView: View) :
      PremiumOnlyCardViewHolder(rootView) {
    val activeStatusView: ImageView = rootView.findViewById(R.id.activeStatusLabel)
    val backgroundImageView: ImageView = rootView.findViewById(R.id.backgroundImageView)
  }

  /**
   * Looks up all seven views by id once at construction, so every layout passed in must contain
   * each id, or the null result fails the non-null property and construction throws.
   */
  open inner class PremiumOnlyCardViewHolder(val rootView: View) {
    val nameTextView: TextView = rootView.findViewById(R.id.nameTextView)
    val bioTextView: TextView = rootView.findViewById(R.id.bioTextView)
    val locationTextView: TextView = rootView.findViewById(R.id.locationTextView)
    val premiumAvatarIcon: ImageView = rootView.findViewById(R.id.premiumAvatarIcon)
    val avatarImageView: ImageView = rootView.findViewById(R.id.avatarImageView)
    val tagImageView: ImageView = rootView.findViewById(R.id.tagImageView)
    val memberSinceTextView: TextView = rootView.findViewById(R.id.memberSinceTextView)
  }

  /**
   * Binds one of the two flip cards. The premium flag picks the premium drawables and shows the
   * premium avatar icon, and the text binding is the same for both. No avatar click listener is
   * set here, so only the premium-only card's avatar opens the user page.
   */
  private fun bindCard(holder: ProfileCardViewHolder, premium: Boolean, pref: UserPref) {
    holder.nameTextView.text = pref.firstName
    val bio = pref.bio
    // TextUtils.isEmpty treats null and empty alike, so either one hides the row with GONE and the
    // layout closes the gap.
    if (!TextUtils.isEmpty(bio)) {
      holder.bioTextView.visibility = View.VISIBLE
      holder.bioTextView.text = bio
    } else {
      holder.bioTextView.visibility = View.GONE
    }

    val location = pref.location
    if (!TextUtils.isEmpty(location)) {
      holder.locationTextView.visibility = View.VISIBLE
      holder.locationTextView.text = location
    } else {
      holder.locationTextView.visibility = View.GONE
    }
    // timeCreated is read as epoch seconds, formatted by SimpleDate in its default style and
    // passed as the argument of the member-since string.
    val timeCreated = pref.timeCreated
    holder.memberSinceTextView.text = resources.getString(R.string.user_profile_member_since,
        SimpleDate.fromEpochSeconds(timeCreated).formatDefault(context))
    // The integer part of the 1 dp conversion is passed as the transformation's dimension.
    loadAvatar(holder.avatarImageView, picasso, pref.profileImage, density.toInt())
    if (!premium) {
      holder.backgroundImageView.setImageResource(R.drawable.profile_card_background)
      holder.tagImageView.setImageResource(R.drawable.profile_tag)
      holder.activeStatusView.setImageResource(R.drawable.profile_active_status)
      holder.premiumAvatarIcon.visibility = View.GONE
    } else {
      holder.backgroundImageView.setImageResource(R.drawable.profile_card_background_premium)
      holder.tagImageView.setImageResource(R.drawable.profile_tag_premium)
      holder.activeStatusView.setImageResource(R.drawable.profile_active_status_premium)
      holder.premiumAvatarIcon.visibility = View.VISIBLE
    }
  }

  private fun bindPremiumOnlyCard(holder: PremiumOnlyCardViewHolder, pref: UserPref) {
    holder.nameTextView.text = pref.firstName
    // A vertical gradient running from y 0 to 20 dp between the two listed colors; CLAMP keeps the
    // end color for text drawn below 20 dp. It is set on the Paint of the name and bio views, so
    // it stays there until another shader replaces it.
    val shader = LinearGradient(0f, 0f, 0f, PixelUtils.dpToPixels(20, resources).toFloat(),
        intArrayOf(0xfffdf7ea.toInt(), 0xffdacaa5.toInt()),
        floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
    holder.nameTextView.paint.shader = shader
    holder.bioTextView.paint.shader = shader

    val bio = pref.bio
    if (!TextUtils.isEmpty(bio)) {
      holder.bioTextView.visibility = View.VISIBLE
      holder.bioTextView.text = bio
    } else {
      holder.bioTextView.visibility = View.GONE
    }
    val location = pref.location
    if (!TextUtils.isEmpty(location)) {
      holder.locationTextView.visibility = View.VISIBLE
      holder.locationTextView.text = location
    } else {
      holder.locationTextView.visibility = View.GONE
    }

    val timeCreated = pref.timeCreated
    holder.memberSinceTextView.text = resources.getString(R.string.user_profile_member_since,
        SimpleDate.fromEpochSeconds(timeCreated).formatDefault(context))
    // Cancels any earlier load into this view so an older, slower request cannot overwrite the new
    // image; the two branches match loadAvatar.
    picasso.cancelRequest(holder.avatarImageView)
    if (!TextUtils.isEmpty(pref.profileImage)) {
      picasso.load(pref.profileImage)
          .placeholder(R.drawable.profile_avatar_placeholder).fit().transform(
          ImageHelper.RoundWhiteBorderTransformation(
              density.toInt(), -2039584)).centerCrop().into(
          holder.avatarImageView)
    } else {
      picasso.load(R.drawable.profile_avatar_placeholder).fit().transform(
          ImageHelper.RoundWhiteBorderTransformation(
              density.toInt(), -2039584)).centerCrop().into(
          holder.avatarImageView)
    }
    // Only this avatar gets a click handler, and each rebind replaces the previous listener.
    holder.avatarImageView.setOnClickListener { onAvatarClick() }
  }

  /** Key of the shown profile data; the cards are rebound only when it changes. */
  private fun buildSignature(pref: UserPref): String {
    // Example: name Ann, no image, an empty bio and location Oslo give Ann,null,,Oslo. timeCreated
    // and userId are not part of the key, so a change to only those does not rebind the cards.
    return StringBuilder(pref.firstName ?: "null")
        .append(",")
        .append(pref.profileImage ?: "null")
        .append(",")
        .append(pref.bio ?: "null")
        .append(",")
        .append(pref.location ?: "null")
        .toString()
  }

  private fun setupFlipAnimation(normalCard: CardView, premiumCard: CardView) {
    // In dp (times density): leftInitShift is 140, leftToRightShift is 100 − 140 = −40,
    // rightLeftShift is 60 − 140 = −80 and leftFlipShift is 180 − 140 = 40.
    val leftCardInitY = 0 * density
    val leftCardHeight = 280 * density
    val leftInitShift: Float = ((leftCardHeight - leftCardInitY) / 2).toFloat()
    val leftToRightShift = travelDistance - leftInitShift - leftCardInitY
    val rightCardInitY = 60 * density
    val rightLeftShift = rightCardInitY - leftInitShift - leftCardInitY
    val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
    val leftFlipShift: Float = 180 * density - leftInitShift
    // Fraction 0 puts the normal card in front and 1 puts the premium card in front; start plays 0
    // to 1 and reverse plays 1 to 0.
    valueAnimator.addUpdateListener {
      val animatedFraction = it.animatedFraction
      // Vertical translation of both cards
      if (animatedFraction < 0.5f) {
        normalCard.translationY = leftCardInitY - leftFlipShift * 2f * animatedFraction
        premiumCard.translationY = travelDistance - leftToRightShift * 2f * animatedFraction
      } else {
        normalCard.translationY = leftCardInitY - leftFlipShift * 2f * (1 - animatedFraction)
        premiumCard.translationY = rightCardInitY - rightLeftShift * 2f * (1 - animatedFraction)
      }

      // Z lifts the card nearer its end of the run: normal goes 10 → 0 and premium 0 → 10. The
      // click handlers compare these values to tell which card is in front.
      val zRange = 10f
      normalCard.translationZ = zRange * (1 - animatedFraction)
      premiumCard.translationZ = zRange * animatedFraction

      // Normal shrinks from 1.0 to 0.8 while premium grows from 0.8 to 1.0, so both are 0.9 at
      // fraction 0.5.
      val scaleRange = 0.2f
      normalCard.scaleX = 1 - animatedFraction * scaleRange
      normalCard.scaleY = 1 - animatedFraction * scaleRange

      premiumCard.scaleX = 1 - scaleRange + animatedFraction * scaleRange
      premiumCard.scaleY = 1 - scaleRange + animatedFraction * scaleRange
    }

    // A tap on the card that is behind flips it forward, and a tap on the one in front opens the
    // premium-only flow; cancel stops a run in progress before it plays again.
    premiumCard.setOnClickListener {
      if (premiumCard.translationZ < normalCard.translationZ) {
        valueAnimator.cancel()
        valueAnimator.start()
      } else {
        onPremiumOnlyClick()
      }
    }
    // Mirrors the premium handler: tapping the normal card while it is behind reverses the flip,
    // and tapping it in front goes to onPremiumCardClick.
    normalCard.setOnClickListener {
      if (normalCard.translationZ < premiumCard.translationZ) {
        valueAnimator.cancel()
        valueAnimator.reverse()
      } else {
        onPremiumCardClick()
      }
    }
  }

  /**
   * Public refresh after profile data may have changed; when the key is unchanged, the views are
   * left untouched.
   */
  fun updateCards() {
    val signature = buildSignature(userPref)
    if (lastSignature != signature) {
      bindCard(normalCardHolder, false, userPref)
      bindCard(premiumCardHolder, true, userPref)
      bindPremiumOnlyCard(premiumOnlyHolder, userPref)
      lastSignature = signature
    }
  }

  fun onPremiumCardClick() {
    if (checkAccountMissing(true)) {
      return
    }
    PremiumManager.openNativeNavigator(context, Constants.FeatureTag.GENERAL.tag, "profile card")
  }

  fun onPremiumOnlyClick() {
    if (checkAccountMissing(true)) {
      return
    }
    PremiumManager.startNativeNavigator(context, Constants.FeatureTag.GENERAL.tag, "profile card")
  }

  fun onAvatarClick() {
    if (checkAccountMissing(false)) {
      return
    }
    NativeNavigatorUtil.openUser(context, userPref.userId)
  }

  companion object {

    /**
     * Cancels any pending load into the view first, so a reused ImageView does not receive an
     * older result. An empty or null URL loads the placeholder drawable through the same fit,
     * transform and centerCrop chain, so both cases are treated alike. With a URL, the placeholder
     * shows until the image arrives.
     */
    fun loadAvatar(imageView: ImageView, picasso: Picasso,
        profileImage: String?, dimension: Int) {
      picasso.cancelRequest(imageView)
      if (!TextUtils.isEmpty(profileImage)) {
        picasso.load(profileImage)
            .placeholder(R.drawable.profile_avatar_placeholder).fit().transform(
            ImageHelper.RoundWhiteBorderTransformation(
                dimension, -2039584)).centerCrop()
            .into(imageView)
      } else {
        picasso.load(R.drawable.profile_avatar_placeholder).fit().transform(
            ImageHelper.RoundWhiteBorderTransformation(
                dimension, -2039584)).centerCrop()
            .into(imageView)
      }
    }
  }
}
