/*
 * Gson body of an article-list reply: the articles, plus the button text, month count and product
 * id of a premium offer. Keys absent from the JSON leave their fields null or 0, so a caller can
 * receive a null list.
 */
package com.weldetra.android.prime.healthlib;

import com.weldetra.android.trion.rest.JsonResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArticleListResponse extends JsonResponse {
    @SerializedName("articles") private ArrayList<Article> articles;
    @SerializedName("premium_button_text") private String premiumButtonText;
    @SerializedName("premium_months") private int premiumMonths;
    @SerializedName("premium_product_id") private String premiumProductId;

    public ArrayList<Article> getArticles() {
        return articles;
    }

    public String getPremiumButtonText() {
        return premiumButtonText;
    }

    public int getPremiumMonths() {
        return premiumMonths;
    }

    public String getPremiumProductId() {
        return premiumProductId;
    }
}
