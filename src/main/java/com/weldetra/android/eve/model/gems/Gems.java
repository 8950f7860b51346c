/*
 * One gem entry, either deserialized by Gson or built locally, able to hold any gem type. rawType
 * picks the GemType, and only the payload field for that type is expected to be filled. Typed
 * getters guard with Preconditions.checkState, so asking for another type's payload throws
 * IllegalStateException. GemsPlaceHolderBuilder makes local entries whose gemId equals their raw
 * type. getContentKey and compareTo identify the content a gem carries, and read state is kept
 * outside the object in DailyGemsBackupPref.
 */
package com.weldetra.android.eve.model.gems;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.weldetra.android.ads.AdRequestConfig;
import com.weldetra.android.ads.rest.DFPAdUnitIdResponse;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.model.DailyScope;
import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.eve.gems.GemType;
import com.weldetra.android.eve.model.Announcement;
import com.weldetra.android.eve.model.quiz.Quiz;
import com.weldetra.android.eve.pref.DailyGemsBackupPref;
import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;
import com.weldetra.android.prime.ad.bean.SponsorAd;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.data.UnStripable;
import com.weldetra.android.video.dailymotion.DailyMotionVideo;
import com.weldetra.android.video.rest.VideoTopic;
import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * The base model of gems info, compatible with all gems types.
 */
public class Gems implements Serializable, Comparable<Gems> {

  @SerializedName("ad_unit_config")
  private DFPAdUnitIdResponse adConfig;

  private AdRequestConfig adRequestConfig;

  /**
   * Boxed, so null stays distinct from false when the style was never set.
   */
  private Boolean adStyleIsLarge;

  @SerializedName("ad_unit_id")
  private String adUnitId;

  /**
   * Filled lazily by getAdUuid when missing.
   */
  @SerializedName("ad_uuid")
  private String adUuid;

  @SerializedName("bedsider")
  private Topic bedsider;

  @SerializedName("comments_count")
  private int commentsCount;

  @SerializedName("dailymotion_video")
  private DailyMotionVideo dailyMotionVideo;

  @SerializedName("general_html_v1")
  private DailyProductHTML dailyProductHTML;

  @SerializedName("general_topic_v2")
  private Topic dailyProductTopicV2;

  @SerializedName("cycle_scope")
  private DailyScope dailyScope;

  @SerializedName("date")
  private String date;

  /**
   * Defaults to enabled; because Gson uses the no-arg constructor, an absent "enabled" key leaves
   * this at 1.
   */
  @SerializedName("enabled")
  private int enabled = 1;

  @SerializedName("end_color")
  private int endColor;

  @SerializedName("fact_or_fiction")
  private FactOrFiction factOrFiction;

  /**
   * Public and, for placeholders, set equal to rawType, so all placeholders of one type share an
   * id.
   */
  @SerializedName("gem_id")
  public int gemId;

  @SerializedName("gem_name")
  private String gemName;

  @SerializedName("gift_box")
  private GiftBox giftBox;

  @SerializedName("image_url")
  private String imageUrl;

  /**
   * 1 marks a free gem, drawn as a circle by getShape; any other value counts as not free.
   */
  @SerializedName("is_free")
  private int isFree;

  @SerializedName("link")
  private String link;

  @SerializedName("meditation")
  private GemMeditation meditation;

  @SerializedName("moments")
  private Journal moments;

  @SerializedName("priority")
  private int priority;

  @SerializedName("quiz")
  private Quiz quiz;

  @SerializedName("read_count")
  private int readCount;

  @SerializedName("share_count")
  private int shareCount;

  @SerializedName("show_new")
  private int showNew = 0;

  @SerializedName("ad")
  private SponsorAd sponsorAd;

  @SerializedName("start_color")
  private int startColor;

  @SerializedName("title")
  private String title;

  @SerializedName("video_topic")
  private VideoData videoData;

  /**
   * Raw integer from the "type" key; getGemType maps it to a GemType on every call.
   */
  @SerializedName("type")
  public int rawType;

  /**
   * A video data contains a topic info, along with a tag.
   */
  public class VideoData extends UnStripable implements Serializable {
    @SerializedName("tag")
    private String tag;

    @SerializedName("video")
    private VideoTopic video;

    public String getTag() {
      return tag;
    }

    public VideoTopic getVideo() {
      return video;
    }
  }

  /**
   * Builds placeholder gems.
   */
  public static class GemsPlaceHolderBuilder {

    public static Gems createAnnouncementBarGems(Announcement announcement) {
      Gems gems = new Gems();
      gems.rawType = GemType.ANNOUNCE_BAR.value;
      // Because the placeholder's gemId is its raw type, getContentKey falls to its default case
      // and gives "<type>-<date>", with "null" in place of the date when none was set.
      gems.gemId = gems.rawType;
      gems.title = announcement.getContent();
      gems.link = announcement.getLink();
      return gems;
    }

    public static Gems createCycleInfoGems() {
      Gems gems = new Gems();
      gems.rawType = GemType.CYCLE_INFO.value;
      gems.gemId = gems.rawType;
      gems.isFree = 1;
      return gems;
    }

    public static Gems createDFPAdsGems() {
      Gems gems = new Gems();
      gems.rawType = GemType.DFP_AD.value;
      gems.gemId = gems.rawType;
      return gems;
    }

    public static Gems createDateGems(SimpleDate simpleDate) {
      Gems gems = new Gems();
      gems.rawType = GemType.DATE.value;
      gems.gemId = gems.rawType;
      gems.date = simpleDate.formatPattern("yyyy/MM/dd");
      return gems;
    }

    public static Gems createFeaturedGems() {
      Gems gems = new Gems();
      gems.rawType = GemType.FEATURED.value;
      gems.gemId = gems.rawType;
      return gems;
    }

    public static Gems createInsightGem(Context context) {
      Gems gems = new Gems();
      gems.rawType = GemType.INSIGHT.value;
      gems.gemId = gems.rawType;
      // Resource colors carry an alpha byte; getStartColor and getEndColor drop it and return the
      // color fully opaque.
      gems.startColor = ContextCompat.getColor(context, R.color.health_insight_gem_start_color);
      gems.endColor = ContextCompat.getColor(context, R.color.health_insight_gem_end_color);
      gems.isFree = 1;
      return gems;
    }

    public static Gems createMoreGems(Context context) {
      Gems gems = new Gems();
      gems.rawType = GemType.MORE.value;
      gems.gemId = gems.rawType;
      gems.startColor = ContextCompat.getColor(context, R.color.add_more_start_color);
      gems.endColor = ContextCompat.getColor(context, R.color.add_more_end_color);
      gems.isFree = 1;
      return gems;
    }

    public static Gems createOfflineInsightGems() {
      Gems gems = new Gems();
      gems.rawType = GemType.INSIGHT.value;
      gems.gemId = gems.rawType;
      // Plain RGB ints without alpha; the color getters make them opaque, so 0x61E4E4 comes back
      // as 0xFF61E4E4.
      gems.startColor = 0x61E4E4;
      gems.endColor = 0x5EE77A;
      gems.isFree = 1;
      gems.priority = 1100;
      // Uses the "**" bold markers and line break that GemProduct.removeMetaChar and
      // replaceMetaCharToHtmlBold rewrite.
      gems.gemName = "**HEALTH**\nINSIGHT";
      return gems;
    }

    public static Gems createVideoContestGems() {
      Gems gems = new Gems();
      gems.rawType = GemType.VIDEO_CONTEST.value;
      gems.gemId = gems.rawType;
      return gems;
    }
  }

  public DFPAdUnitIdResponse getAdConfig() {
    return adConfig;
  }

  public AdRequestConfig getAdRequestConfig() {
    return adRequestConfig;
  }

  public Boolean getAdStyleIsLarge() {
    return adStyleIsLarge;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public String getAdUuid() {
    // Creates a random UUID on first use when none came from JSON and stores it, so later calls on
    // this object return the same id.
    if (TextUtils.isEmpty(adUuid)) {
      adUuid = UUID.randomUUID().toString();
    }
    return adUuid;
  }

  public Topic getBedsider() {
    // Throws IllegalStateException unless this gem is a bedsider; the other typed getters below
    // apply the same guard for their own type.
    Preconditions.checkState(getGemType() == GemType.BEDSIDER);
    return bedsider;
  }

  public int getCommentsCount() {
    return commentsCount;
  }

  /**
   * Builds "<gemId>-<content id>" from the field that identifies this type's payload; a quiz gem
   * with gemId 5 and quiz id 42 gives "5-42". Types without a case, including placeholders, fall
   * back to the date string.
   */
  public String getContentKey() {
    switch (getGemType()) {
      case CYCLE_SCOPE:
        // Uses DailyScope's hashCode, so the key changes whenever that hash does.
        return gemId + "-" + getCycleScope().hashCode();
      case QUIZ:
        return gemId + "-" + quiz.getId();
      case BEDSIDER:
        return gemId + "-" + bedsider.getId();
      case GENERAL_HTML:
        return gemId + "-" + dailyProductHTML.getAttachmentId();
      case GENERAL_TOPIC_V2:
        return gemId + "-" + dailyProductTopicV2.getId();
      case DAILY_VIDEO:
        return gemId + "-" + videoData.getVideo().getId();
      case DAILY_MOTION_VIDEO:
        return gemId + "-" + dailyMotionVideo.getVideoId();
      default:
        return gemId + "-" + date;
    }
  }

  public DailyScope getCycleScope() {
    Preconditions.checkState(getGemType() == GemType.CYCLE_SCOPE);
    return dailyScope;
  }

  public DailyMotionVideo getDailyMotionVideo() {
    Preconditions.checkState(getGemType() == GemType.DAILY_MOTION_VIDEO);
    return dailyMotionVideo;
  }

  public DailyProductHTML getDailyProductHTML() {
    Preconditions.checkState(getGemType() == GemType.GENERAL_HTML);
    return dailyProductHTML;
  }

  public Topic getDailyProductTopicV2() {
    Preconditions.checkState(getGemType() == GemType.GENERAL_TOPIC_V2);
    return dailyProductTopicV2;
  }

  public SimpleDate getDate() {
    // Parses the stored date string on every call rather than caching a SimpleDate.
    return SimpleDate.parse(date);
  }

  public int getEnabled() {
    return enabled;
  }

  /**
   * Same masking as GemProduct: the low 24 bits are formatted as "#RRGGBB", so the result is
   * always opaque.
   */
  public int getEndColor() {
    return Color.parseColor(String.format("#%06X", 0xFFFFFF & endColor));
  }

  public FactOrFiction getFactOrFiction() {
    Preconditions.checkState(getGemType() == GemType.FACT_OR_FICTION);
    return factOrFiction;
  }

  public int getGemId() {
    return gemId;
  }

  public String getGemName() {
    return gemName;
  }

  public GemType getGemType() {
    // Recomputed from rawType on each call, so a change to the public rawType field shows up at
    // once.
    return GemType.valueToGemType(rawType);
  }

  public GiftBox getGiftBox() {
    Preconditions.checkState(getGemType() == GemType.GIFT_BOX);
    return giftBox;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getLink() {
    return link;
  }

  public GemMeditation getMeditation() {
    return meditation;
  }

  public Journal getMoments() {
    Preconditions.checkState(getGemType() == GemType.MOMENTS);
    return moments;
  }

  public Quiz getQuiz() {
    Preconditions.checkState(getGemType() == GemType.QUIZ);
    return quiz;
  }

  public int getRawType() {
    return rawType;
  }

  public int getReadCount() {
    return readCount;
  }

  public HexagonCircleGemView.Shape getShape() {
    // Only exactly 1 gives a circle; 0 or any other value gives a hexagon.
    return isFree == 1 ? HexagonCircleGemView.Shape.CIRCLE : HexagonCircleGemView.Shape.HEXAGON;
  }

  public int getShareCount() {
    return shareCount;
  }

  public SponsorAd getSponsorAd() {
    Preconditions.checkState(getGemType() == GemType.AD);
    return sponsorAd;
  }

  public int getStartColor() {
    return Color.parseColor(String.format("#%06X", 0xFFFFFF & startColor));
  }

  public String getTitle() {
    return title;
  }

  public VideoData getVideoData() {
    Preconditions.checkState(getGemType() == GemType.DAILY_VIDEO);
    return videoData;
  }

  public boolean isEnabled() {
    // Any positive value counts; setEnabled only writes 1 or 0.
    return enabled > 0;
  }

  public boolean isFree() {
    return isFree == 1;
  }

  /**
   * Returns true if this gem has been marked as read.
   */
  public boolean isRead(Context context) {
    // Builds a new pref wrapper per call; the read flag is looked up there for this gem, not held
    // in this object.
    return new DailyGemsBackupPref(context).isGemRead(this);
  }

  public boolean isShowNew() {
    return showNew == 1;
  }

  public void setAdConfig(DFPAdUnitIdResponse adConfig) {
    this.adConfig = adConfig;
  }

  public void setAdRequestConfig(AdRequestConfig adRequestConfig) {
    this.adRequestConfig = adRequestConfig;
  }

  public void setAdStyleIsLarge(Boolean adStyleIsLarge) {
    this.adStyleIsLarge = adStyleIsLarge;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled ? 1 : 0;
  }

  public void setLink(String link) {
    this.link = link;
  }

  /**
   * Marks this gem as read.
   */
  public void setRead(Context context) {
    // Writes the read mark to DailyGemsBackupPref, where isRead looks it up; nothing in this
    // object changes.
    new DailyGemsBackupPref(context).markGemRead(this);
  }

  /**
   * Returns {@code 0} if two gem objects are of the same type and referencing to
   * exactly the same object, {@code -1} otherwise.
   *
   * By referencing we mean that the ids of the underlying objects are the same,
   * or for cycle-scope and moments, that the text contents or uuids are the same.
   */
  @Override
  public int compareTo(Gems other) {
    // A type mismatch returns -1 before the switch, so the typed getters below cannot fail their
    // checkState.
    if (other.getGemType() != getGemType()) {
      return -1;
    }

    // The result is only 0 or -1, in either argument order, so this works as a sameness test
    // rather than an ordering; types with no case, such as placeholders, give -1 even against an
    // identical gem.
    switch (other.getGemType()) {
      case CYCLE_SCOPE:
        // Compares scope text with equals, while getContentKey uses the scope's hashCode.
        return other.getCycleScope().getContent().equals(getCycleScope().getContent()) ? 0 : -1;
      case QUIZ:
        return other.getQuiz().getTopicId() == getQuiz().getTopicId() ? 0 : -1;
      case BEDSIDER:
        return other.getBedsider().getId() == getBedsider().getId() ? 0 : -1;
      case GENERAL_HTML:
        return other.getDailyProductHTML().getAttachmentId() ==
            getDailyProductHTML().getAttachmentId() ? 0 : -1;
      case GENERAL_TOPIC_V2:
        return other.getDailyProductTopicV2().getId() == getDailyProductTopicV2().getId() ? 0 : -1;
      case DAILY_VIDEO:
        return other.getVideoData().getVideo().getId() == getVideoData().getVideo().getId() ? 0 : -1;
      case DAILY_MOTION_VIDEO:
        return other.getDailyMotionVideo().getVideoId().equals(getDailyMotionVideo().getVideoId())
            ? 0 : -1;
      case FACT_OR_FICTION:
        return other.getFactOrFiction().getId() == getFactOrFiction().getId() ? 0 : -1;
      case MOMENTS:
        // Two gems with no moments count as the same; if only one is missing, the result is -1.
        if (other.getMoments() == null && getMoments() == null) {
          return 0;
        }
        if (other.getMoments() != null && getMoments() != null
            && other.getMoments().getUuid().equals(getMoments().getUuid())) {
          return 0;
        }
        return -1;
      case AD:
        return other.getSponsorAd().getId().equals(getSponsorAd().getId()) ? 0 : -1;
      default:
        return -1;
    }
  }
}
