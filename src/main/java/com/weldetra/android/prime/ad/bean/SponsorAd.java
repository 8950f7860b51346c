/*
 * Gson model of one sponsored ad as the server sends it. Each field is bound from the snake_case
 * JSON key named in its annotation, and the getters expose the values read-only. Because it
 * implements Serializable, an ad can be put in an Intent or Bundle as long as its superclass state
 * allows it.
 */
package com.weldetra.android.prime.ad.bean;

import com.weldetra.android.prime.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SponsorAd extends UnStripable implements Serializable {

    @SerializedName("sponsored") private boolean sponsored;

    @SerializedName("placement_id") private String placementId;

    /**
     * The JSON key is adset_id, but the getter is getId, so the id callers see is the ad set's id.
     */
    @SerializedName("adset_id") private String id;

    @SerializedName("title") private String title;

    @SerializedName("sub_title") private String subTitle;

    @SerializedName("body") private String body;

    @SerializedName("html_body") private String htmlBody;

    @SerializedName("footnote") private String footNote;

    @SerializedName("dismissible") private boolean dismissible;

    @SerializedName("call_to_action") private String actionText;

    @SerializedName("banner_image") private String bannerImageUrl;

    @SerializedName("square_image") private String squareImageUrl;

    /**
     * Parsed as a float. When the key is absent the field keeps its default of 0, so a caller that
     * divides by it must guard against zero.
     */
    @SerializedName("banner_image_aspect_ratio")
    private float bannerImageAspectRatio;

    @SerializedName("android_link") private String androidLink;

    /**
     * A missing key leaves this false, as with the other boolean fields, because Gson only sets
     * fields that appear in the JSON.
     */
    @SerializedName("can_premium_view") private boolean canPremiumView;

    public boolean canPremiumView() {
        return canPremiumView;
    }

    public String getId() {
        return id;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public String getTitle() {
        return title;
    }

    public String getSquareImageUrl() {
        return squareImageUrl;
    }

    public String getBody() {
        return body;
    }

    public String getFootNote() {
        return footNote;
    }

    public String getHtmlBody() {
        return htmlBody;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public float getBannerImageAspectRatio() {
        return bannerImageAspectRatio;
    }

    public String getActionText() {
        return actionText;
    }

    public String getAndroidLink() {
        return androidLink;
    }

}
