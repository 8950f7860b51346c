package com.weldetra.android.freeway.premium;

/**
 * Each constant carries the string tag used for premium features. Note the tag text differs from
 * some names, for example PREMIUM_REWARDS maps to "reward" and BABY_CAREGIVERS contains a space.
 */
public enum Constants$FeatureTag {
    INSIGHTS("insights"),
    ARTICLES("articles"),
    MESSAGING("messaging"),
    CONTENT("content"),
    CUSTOMIZATION("customization"),
    GENERAL("general"),
    BABY_CAREGIVERS("baby caregivers"),
    STICKER("sticker"),
    PREMIUM_REWARDS("reward"),
    PATTERN_DETECTION("pattern_detection"),
    BBT("bbt"),
    AD_FREE("adfree"),
    CYCLE_ANALYSIS("cycle_analysis"),
    INSIGHTV2("insightv2");

    private String tag;

    Constants$FeatureTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }
}
