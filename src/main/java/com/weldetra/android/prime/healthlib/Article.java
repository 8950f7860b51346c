/*
 * Holds one article as read from server JSON, where each @SerializedName names the JSON key that
 * fills the field, and also as an Android Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order,
 * because a Parcel has no keys and is read back position by position. Only some fields have
 * getters. GlowArticleActivity reads them to choose between the paid preview and the full content.
 */
package com.weldetra.android.prime.healthlib;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Article implements Parcelable {
    @SerializedName("id") private long id;
    @SerializedName("reference_id") private long referenceId;
    @SerializedName("flags") private long flags;
    @SerializedName("source") private String source;
    @SerializedName("title") private String title;
    @SerializedName("price_tier") private int priceTier;
    @SerializedName("introduction") private String introduction;
    @SerializedName("content") private String content;
    @SerializedName("preview_content") private String previewContent;
    @SerializedName("reference") private String reference;
    @SerializedName("thumbnail") private String thumbnail;
    @SerializedName("android_product_id") private String androidProductId;
    @SerializedName("alc_glow_id") private String alcGlowId;
    @SerializedName("is_paid") private boolean isPaid;
    @SerializedName("can_access") private boolean canAccess;

    public String getAlcGlowId() {
        return alcGlowId;
    }

    public String getAndroidProductId() {
        return androidProductId;
    }

    public String getContent() {
        return content;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPreviewContent() {
        return previewContent;
    }

    public String getReference() {
        return reference;
    }

    public long getReferenceId() {
        return referenceId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Decides the path in GlowArticleActivity: false leads to the product price query and the
     * preview, true leads to the full content.
     */
    public boolean getCanAccess() {
        return canAccess;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the format that Article(Parcel) reads. A new field must be added
     * at the same position in both, or every later field is read into the wrong slot. The flags
     * parameter shadows the field, so this.flags is needed to write the field.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.referenceId);
        dest.writeLong(this.flags);
        dest.writeString(this.source);
        dest.writeString(this.title);
        dest.writeInt(this.priceTier);
        dest.writeString(this.introduction);
        dest.writeString(this.content);
        dest.writeString(this.previewContent);
        dest.writeString(this.reference);
        dest.writeString(this.thumbnail);
        dest.writeString(this.androidProductId);
        dest.writeString(this.alcGlowId);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isPaid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canAccess ? (byte) 1 : (byte) 0);
    }

    /**
     * Gson uses a no-argument constructor when one exists and then sets fields from the matching
     * JSON keys. Keys missing from the JSON leave their fields at null, 0 or false.
     */
    public Article() {
    }

    public Article(Parcel in) {
        this.id = in.readLong();
        this.referenceId = in.readLong();
        this.flags = in.readLong();
        this.source = in.readString();
        this.title = in.readString();
        this.priceTier = in.readInt();
        this.introduction = in.readString();
        this.content = in.readString();
        this.previewContent = in.readString();
        this.reference = in.readString();
        this.thumbnail = in.readString();
        this.androidProductId = in.readString();
        this.alcGlowId = in.readString();
        // Any nonzero byte reads as true, which matches the 1/0 encoding in writeToParcel.
        this.isPaid = in.readByte() != 0;
        this.canAccess = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Article objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
        @Override public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
