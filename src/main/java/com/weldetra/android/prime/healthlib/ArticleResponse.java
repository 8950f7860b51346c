/*
 * Gson body of a single-article reply, holding one article and a list of more articles.
 * GlowArticleActivity checks the inherited rc before reading getArticle.
 */
package com.weldetra.android.prime.healthlib;

import com.weldetra.android.trion.rest.JsonResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArticleResponse extends JsonResponse {
    @SerializedName("article") private Article article;
    @SerializedName("more_articles") private ArrayList<Article> moreArticles;

    public Article getArticle() {
        return article;
    }

    public ArrayList<Article> getMoreArticles() {
        return moreArticles;
    }
}
