/*
 * Shows a scrolling list of articles framed by a header row and a footer row, and reloads it from
 * the group service each time the screen resumes. loadArticles clears the list and shows a
 * progress view, then fetches on an io thread. On a zero result code it swaps in the response's
 * articles and calls refreshSubscriptionViews, which shows or hides the header and footer by
 * subscription state. The adapter and holders are inner classes that share the activity's articles
 * list, contentWidth, price cache and the iapAgent built in onCreate. Locked articles take their
 * price from the cache or from an in-app product query that fills the cache.
 */
package com.weldetra.android.prime.healthlib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.model.IapProduct;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.ui.widget.OnSingleClickListener;
import com.weldetra.android.prime.utils.ResourceUtil;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.util.PixelUtils;
import com.weldetra.android.swerve.util.PriceUtil;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.log.Blaster;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GlowArticleHomeActivity extends BaseActivity {
    /**
     * Request code sent with the purchase intent started in openArticle.
     */
    private static final int REQUEST_CODE_PURCHASE = 711;
    public IapAgent.Factory iapFactory;
    public GroupService groupService;
    public RecyclerView articleList;
    public View progressView;
    public ArrayList<Article> articles;
    public IapAgent iapAgent;
    /**
     * Target width in pixels for decoding cover images: screen width minus ResourceUtil's pixel
     * value for 16 dp. For example, on a 1080-pixel screen where that value is 48, the width is
     * 1032.
     */
    public int contentWidth = 0;
    /**
     * Maps an Android product id to its formatted price. bindPrice reads it and onPriceLoaded
     * fills it; loadArticles does not clear it, so prices survive reloads and rebinds.
     */
    public HashMap<String, String> priceCache = new HashMap<>();
    /**
     * Holds the last value read from Swerve in refreshSubscriptionViews and stays false until
     * then. The holder constructors read it when they are created.
     */
    public boolean isSubscribed = false;
    /**
     * Set by the adapter when it creates the header row; null until then, which is why
     * refreshSubscriptionViews checks it.
     */
    public HeaderHolder headerHolder;
    public FooterHolder footerHolder;

    public static Intent createIntent(final Context context) {
        return new Intent(context, GlowArticleHomeActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that iapFactory and groupService are set before they are
        // used below.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glow_article_home);

        setHomeAsUpEnabled(true);

        // Must run before the list setup, which dereferences articleList.
        bindViews();
        iapAgent = iapFactory.create();

        // Created before the adapter is attached, because getItemCount reads articles.size().
        articles = new ArrayList<>();
        articleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        HealthLibAdapter adapter = new HealthLibAdapter();
        articleList.setAdapter(adapter);

        ResourceUtil ru = new ResourceUtil(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        contentWidth = displayMetrics.widthPixels - ru.dpToPx(16);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // With a parent activity declared, it is brought forward with CLEAR_TOP. This
                // activity finishes either way.
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                if (upIntent != null) {
                    upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(upIntent);
                }
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void bindViews() {
        articleList = findViewById(R.id.v_list);
        progressView = findViewById(R.id.v_progress);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load is cancelled at STOP, so it runs again on every resume to refill the list when
        // the screen comes back.
        loadArticles();
        Blaster.logEvent("page_impression_alc_article_list");
    }

    /**
     * When subscribed, the header is shown and the footer hidden; otherwise the reverse. A holder
     * the adapter has not created yet is skipped, and its constructor applies the state later.
     */
    public final void refreshSubscriptionViews() {
        isSubscribed = Swerve.getInstance().isSubscribed();
        if (headerHolder != null) {
            if (isSubscribed) {
                headerHolder.show();
            } else {
                headerHolder.hide();
            }
        }

        if (footerHolder != null) {
            if (isSubscribed) {
                footerHolder.hide();
            } else {
                footerHolder.showWithCount();
            }
        }
    }

    public final void openArticle(Article article) {
        // Builds a purchase flow for the article's product id and glow id. The result returns
        // under REQUEST_CODE_PURCHASE.
        Intent intent = Swerve.createPurchaseIntent(GlowArticleHomeActivity.this, article.getAndroidProductId(), article.getAlcGlowId(), "glow article home");
        startActivityForResult(intent, REQUEST_CODE_PURCHASE);
    }

    public final void loadArticles() {
        progressView.setVisibility(View.VISIBLE);
        // Clearing and notifying first leaves only the header and footer rows on screen while the
        // request runs.
        articles.clear();
        articleList.getAdapter().notifyDataSetChanged();

        // Subscribes on an io thread and is unsubscribed at STOP. hideProgress runs on the main
        // thread when the stream completes or fails. Results go to onArticlesLoaded and errors to
        // WebFailAction.
        groupService.getArticleList()
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityLifeCycleEvent.STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::hideProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onArticlesLoaded, new WebFailAction(this.getApplicationContext()));
    }

    private void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    private void onArticlesLoaded(ArticleListResponse response) {
        // A nonzero result code leaves the list empty, as it was just cleared, and the header and
        // footer untouched.
        if (response.getRc() == 0) {
            // Replaces the field itself; the adapter reads this field on every call, so it sees
            // the new list after the notify.
            articles = response.getArticles();
            articleList.getAdapter().notifyDataSetChanged();

            refreshSubscriptionViews();
        }
    }

    public final void applyGradient(TextView textView) {
        // Width is estimated as 10 dp per character minus 5 dp. For example, an 8-character label
        // gives 75 dp, converted to pixels. CLAMP keeps the end colour past that width.
        float width = PixelUtils.dpToPixels((textView.getText().toString().length() * 10 - 5), getResources());
        LinearGradient textShader = new LinearGradient(0, 0, Math.round(width), 0f,
                new int[]{Color.parseColor("#2530dd"), Color.parseColor("#c688f6")},
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
    }

    /**
     * Row layout: position 0 is the header, positions 1 to n are the n articles, and position n+1
     * is the footer. For example, 3 articles give 5 rows with the footer at 4.
     */
    public class HealthLibAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int TYPE_HEADER = 1;
        static final int TYPE_FOOTER = 2;

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position == articles.size() + 1) {
                return TYPE_FOOTER;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header and footer rows bind nothing per position; their state comes from their
            // constructors and refreshSubscriptionViews.
            if (getItemViewType(position) == 0) {
                // Subtracting 1 skips the header row, so position 1 maps to the first article.
                Article article = articles.get(position - 1);
                ArticleHolder articleHolder = (ArticleHolder) holder;
                articleHolder.bindArticle(article);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = getLayoutInflater().inflate(R.layout.list_health_library_article, parent, false);
                return new ArticleHolder(view);
            } else if (viewType == TYPE_HEADER) {
                headerHolder = new HeaderHolder(getLayoutInflater().inflate(R.layout.list_health_library_header, parent, false));
                return headerHolder;
            } else if (viewType == TYPE_FOOTER) {
                footerHolder = new FooterHolder(getLayoutInflater().inflate(R.layout.list_health_library_footer, parent, false));
                return footerHolder;
            }

            // getItemViewType only returns 0, TYPE_HEADER or TYPE_FOOTER, so every type it
            // produces is handled above.
            return null;
        }

        @Override
        public int getItemCount() {
            return articles.size() + 2;
        }

    }

    public class ArticleHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public SimpleDraweeView coverImage;
        public TextView titleView;
        public TextView priceView;
        public View freeBadge;
        public TextView authorView;
        public TextView lockLabel;

        public ArticleHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            coverImage = itemView.findViewById(R.id.v_article_image);
            titleView = itemView.findViewById(R.id.v_article_title);
            priceView = itemView.findViewById(R.id.v_price);
            freeBadge = itemView.findViewById(R.id.v_badge_free);
            authorView = itemView.findViewById(R.id.v_user_name);
            lockLabel = itemView.findViewById(R.id.v_lock);

            // Fresco keeps this focus point, horizontally centred at the top edge, in view when
            // the image is cropped with a focus-crop scale type.
            PointF pointF = new PointF(0.5f, 0f);
            coverImage.getHierarchy().setActualImageFocusPoint(pointF);
        }

        public void bindArticle(Article article) {
            // The listener is replaced on every bind, so a recycled row opens the article it
            // currently shows. The click logs the reference id under two keys, plus the glow id,
            // before opening the article.
            itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("article_id", String.valueOf(article.getReferenceId()));
                    map.put("reference_id", String.valueOf(article.getReferenceId()));
                    map.put("alc_glow_id", article.getAlcGlowId());
                    Blaster.logEvent("button_click_alc_article", map);
                    GlowArticleActivity.start(GlowArticleHomeActivity.this, article.getReferenceId(), "alc_chapter");

                }
            });

            titleView.setText(article.getTitle());

            authorView.setText(article.getIntroduction());

            // Accessible articles show the free badge; all others show the lock and the price.
            if (article.getCanAccess()) {
                showFreeLabel(article);
            } else {
                bindPrice(article);
            }

            // Decodes at contentWidth by the cover view's layout height, so the bitmap matches the
            // row rather than the source size.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(article.getThumbnail()))
                    .setResizeOptions(new ResizeOptions(contentWidth, coverImage.getLayoutParams().height))
                    .build();

            Timber.d("Resize Article Image: " + contentWidth + "*" + coverImage.getLayoutParams().height);
            // Passing the old controller lets Fresco reuse it when the row is recycled.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(coverImage.getController())
                    .setImageRequest(request)
                    .build();
            coverImage.setController(controller);
        }

        public final void showFreeLabel(Article article) {
            freeBadge.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.GONE);
            lockLabel.setVisibility(View.GONE);
        }

        public final void bindPrice(final Article article) {
            freeBadge.setVisibility(View.GONE);
            lockLabel.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.VISIBLE);
            // Tapping the price starts the purchase flow for this article.
            priceView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    openArticle(article);
                }
            });

            String price = priceCache.get(article.getAndroidProductId());
            // On a cache miss, queries the product as an in-app item and handles the result on the
            // main thread. Errors are dropped, leaving the price text as it was.
            if (TextUtils.isEmpty(price)) {
                iapAgent.queryProducts(article.getAndroidProductId(), IapProduct.Companion.getTypeInapp())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> onPriceLoaded(article, r), ArticleHolder::ignoreError);
            } else {
                priceView.setText(price);
            }
        }

        public static void ignoreError(Throwable e) {
        }

        private void onPriceLoaded(Article article, List<IapProduct> products) {
            // An empty product list caches nothing, so the next bind of this article queries
            // again. Only the first product is formatted.
            if (products.size() > 0) {
                String priceStr = PriceUtil.formatPrice(products.get(0));
                priceCache.put(article.getAndroidProductId(), priceStr);
                priceView.setText(priceStr);
            }
        }
    }

    /**
     * Header row. Its constructor shows it if the subscription was already known to be active;
     * otherwise the layout's own visibility stands until refreshSubscriptionViews runs.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public HeaderHolder(final View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.v_view_all_header);


            if (isSubscribed) {
                show();
            }
        }

        public void hide() {
            rootView.setVisibility(View.GONE);
        }

        /**
         * Reapplies the gradient each time it is shown.
         */
        public void show() {
            rootView.setVisibility(View.VISIBLE);
            TextView header = rootView.findViewById(R.id.v_view_all_header_label);
            applyGradient(header);
        }
    }

    /**
     * Footer row. Its constructor only hides it for subscribers; the count text and click handler
     * are set by showWithCount, called from refreshSubscriptionViews.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public FooterHolder(final View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.v_view_all_footer);

            if (isSubscribed) {
                rootView.setVisibility(View.GONE);
            }
        }

        public void hide() {
            rootView.setVisibility(View.GONE);
        }

        public void showWithCount() {
            rootView.setVisibility(View.VISIBLE);
            int remain = Swerve.getInstance().getLockedArticleCount();
            TextView footer = rootView.findViewById(R.id.v_locked_articles_footer);
            // A positive count uses the wording with the number, for example 3 locked articles;
            // zero or below uses the wording without a count.
            footer.setText(remain > 0 ? getString(R.string.view_all_locked_articles_with_count, remain) : getString(R.string.view_all_locked_articles_wo_count));

            footer.setOnClickListener(view -> onViewAllClick(view));
        }

        private void onViewAllClick(View view) {
            NativeNavigatorUtil.openPremiumHome(GlowArticleHomeActivity.this, Constants.FeatureTag.ARTICLES.getTag(), "health library home");
        }
    }

}
