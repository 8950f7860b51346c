/*
 * Shows one article fetched by id. When the server says the user cannot access it, the screen
 * instead shows a preview with a purchase card priced from the in-app store. onCreate binds views,
 * reads the id and page source from the Intent, wires the click listeners and calls loadArticle.
 * The reply reaches onArticleLoaded, which either calls bindArticle and showFreeContent directly
 * or first queries the product through iapAgent and then calls bindArticle and showPurchaseState.
 * The article field is set on each load and shared by those steps and the click handlers, and a
 * successful purchase result reloads it.
 */
package com.weldetra.android.prime.healthlib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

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
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.util.PriceUtil;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.exception.ResponseCodeError;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.log.Blaster;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.collect.ImmutableMap;
import com.samskivert.mustache.Mustache;

import dagger.android.AndroidInjection;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * A screen to show the articles or premium button if the article has not been
 * purchased.
 */
public class GlowArticleActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Intent extra keys, written by createIntent and read back in onCreate.
     */
    private static final String PARAM_ARTICLE_ID = "com.weldetra.android.prime.healthlib.extra.id";
    private static final String PARAM_PAGE_SOURCE =
        "com.weldetra.android.prime.healthlib.article.key_page_source";
    /**
     * Stays 0 when the Intent has no id extra, and that 0 is then passed to getArticle.
     */
    public long articleId;
    /**
     * Null when the Intent has no page-source extra. It is passed unchanged to the analytics
     * events and the purchase intent.
     */
    public String pageSource;

    /**
     * Created in onCreate from the injected factory and used only for inaccessible articles, to
     * look up the product price.
     */
    public IapAgent iapAgent;

    @Inject public GroupService groupService;
    @Inject public IapAgent.Factory iapAgentFactory;

    public View contentContainer;
    public Toolbar toolbar;
    public TextView titleView;
    public TextView expandToggle;
    public AppBarLayout appBar;
    public SimpleDraweeView headerImage;
    public WebView webView;
    public WebView fullWebView;
    public View articleContent;
    public NestedScrollView scrollView;
    public View toolbarOverlay;
    public View purchaseCard;
    public Button purchaseButton;
    public TextView bottomCardButton;
    public TextView premiumHint;
    public View bottomBar;
    public View loadingView;

    /**
     * Read in onCreate and used by bindArticle as the decode width for the header image.
     */
    public int screenWidth;//px

    /**
     * Null until the first reply arrives in onArticleLoaded, and replaced on each reload. The
     * click handlers and the binding methods all read it.
     */
    public Article article;


    /**
     * The page source is carried along so the impression and purchase events can report it as
     * page_source.
     */
    public static Intent createIntent(Context context, long id,String pageSource) {
        Intent intent = new Intent(context, GlowArticleActivity.class);
        intent.putExtra(PARAM_ARTICLE_ID, id);
        intent.putExtra(PARAM_PAGE_SOURCE,pageSource);
        return intent;
    }

    public static void start(Activity activity, long id,String pageSource) {
        activity.startActivity(createIntent(activity, id,pageSource));
    }

    /**
     * Compiles the template in string resource T0 on each call and fills its content key. HTML
     * escaping is off, so the article's markup is inserted as markup rather than shown as text.
     */
    @SuppressLint("DefaultLocale") public final String renderHtml(String content) {
        return Mustache.compiler().escapeHTML(false).compile(getString(R.string.T0))
            .execute(ImmutableMap.of("content", content));
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public final void bindViews() {
        appBar = findViewById(R.id.C);
        toolbar = findViewById(R.id.Y5);
        titleView = findViewById(R.id.P5);
        contentContainer = findViewById(R.id.r5);
        toolbarOverlay = findViewById(R.id.T5);
        headerImage = findViewById(R.id.O);
        scrollView = findViewById(R.id.r4);
        webView = findViewById(R.id.a1);
        expandToggle = findViewById(R.id.g4);
        fullWebView = findViewById(R.id.f4);
        articleContent = findViewById(R.id.Q1);
        purchaseCard = findViewById(R.id.V3);
        purchaseButton = findViewById(R.id.U3);
        premiumHint = findViewById(R.id.g6);
        bottomCardButton = findViewById(R.id.Y3);
        bottomBar = findViewById(R.id.e1);
        loadingView = findViewById(R.id.F2);
    }


    /**
     * Logs the bottom card click, then opens the article home screen on top of this one.
     */
    public final void openHome() {
        Blaster.logEvent("button_click_alc_article_bottom_card");
        Intent intent = GlowArticleHomeActivity.createIntent(this);
        startActivity(intent);
    }

    public static void logError(Throwable err) {
        Timber.e(err.toString());
    }

    private void onBottomCardClicked(View view) {
        openHome();
    }

    private void openArticlesFeature(View view) {
        NativeNavigatorUtil.openPremiumHome(this, Constants.FeatureTag.ARTICLES.getTag(), "glow article");

    }


    /**
     * rate is the fraction of the collapse range already scrolled. With a range of 400 px, an
     * offset of -4 gives 0.01 and hides the overlay, and an offset of 0 shows it again. The
     * visibility checks keep the 200 ms fade from restarting on every offset callback. A zero
     * range with a zero offset gives NaN, which fails the comparison and takes the show branch.
     */
    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        float rate = (float) Math.abs(verticalOffset) / scrollRange;

        if (rate >= 0.01f) {
            if (toolbarOverlay.getVisibility() == View.VISIBLE) {
                fadeView(toolbarOverlay, 200, View.INVISIBLE);
                toolbarOverlay.setVisibility(View.INVISIBLE);
            }
        } else if (toolbarOverlay.getVisibility() != View.VISIBLE) {
            fadeView(toolbarOverlay, 200, View.VISIBLE);
            toolbarOverlay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Injection runs before super.onCreate so that groupService and iapAgentFactory are set before
     * the base class does any setup.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.G);

        // Clears the label until bindArticle sets it to the article title.
        setTitle(null);
        bindViews();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(PARAM_PAGE_SOURCE)) {
                pageSource = intent.getStringExtra(PARAM_PAGE_SOURCE);
            }

        }
        articleId = getIntent().getLongExtra(PARAM_ARTICLE_ID, 0);
        appBar.addOnOffsetChangedListener(this);

        expandToggle.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View view) {
                // A full view that is GONE expands, and any other state collapses. toggleFullText
                // ignores the click when the article has no reference text.
                toggleFullText(fullWebView.getVisibility() == View.GONE);
            }
        });
        purchaseButton.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View view) {
                // log the click
                Map<String, String> props =
                    new HashMap<String, String>() {{
                        put("article_id", String.valueOf(article.getReferenceId()));
                        put("reference_id", String.valueOf(article.getReferenceId()));
                        put("alc_glow_id", article.getAlcGlowId());
                        put("page_source", pageSource);
                    }};
                Blaster.logEvent("button_click_alc_article_continue", props);

                // start swerve purchase
                Intent swerve = Swerve.createPurchaseIntent(GlowArticleActivity.this,
                    article.getAndroidProductId(), article.getAlcGlowId(), pageSource);
                // Request code 711 is matched in onActivityResult, which reloads the article when
                // the purchase returns RESULT_OK.
                startActivityForResult(swerve, 711);
            }
        });
        // Focus on the top center of the header image
        PointF focusPoint = new PointF(0.5f, 0.0f);
        headerImage.getHierarchy().setActualImageFocusPoint(focusPoint);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        loadArticle();
        // iapAgent is assigned after loadArticle starts. The reply is delivered through the main
        // thread's queue, so onArticleLoaded cannot run before onCreate returns and the agent
        // exists.
        iapAgent = iapAgentFactory.create();
        premiumHint.setOnClickListener(this::openArticlesFeature);
        // A positive value picks message T1, which includes the value. Zero or a negative value
        // picks the plain message S1.
        int articleValue = Swerve.getInstance().getArticleValue();
        premiumHint.setText(articleValue>0?getString(R.string.T1, articleValue):getString(R.string.S1)
        );
        bottomCardButton.setOnClickListener(this::onBottomCardClicked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes reload on RESULT_OK so the screen picks up the new access state. Only 711
        // also posts AlcArticlePurchasedEvent, so EventBus subscribers elsewhere learn of the
        // purchase. Other codes and results are ignored.
        switch (requestCode) {
            case 711:
                if (resultCode == Activity.RESULT_OK) {
                    EventBus.getDefault().post(new AlcArticlePurchasedEvent());
                    loadArticle();
                }
                break;
            case 712:
                if (resultCode == Activity.RESULT_OK) {
                    loadArticle();
                }
                break;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }



    @Override public void onResume() {
        super.onResume();

        // Logged on every resume, so returning from the purchase flow counts as another
        // impression.
        Blaster.logEvent("page_impression_alc_article",
            "article_id", String.valueOf(articleId),
            "reference_id", String.valueOf(articleId),
            "page_source", pageSource
        );
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the loading view, fetches on an IO thread and handles the reply on the main thread.
     * bindUntilEvent drops the subscription at STOP, so no views are touched after the screen
     * stops. doOnTerminate hides the loading view when the request completes or fails, and request
     * errors go to WebFailAction.
     */
    public final void loadArticle() {
        loadingView.setVisibility(View.VISIBLE);
        groupService.getArticle(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityLifeCycleEvent.STOP))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate(this::hideLoading)
            .subscribe(this::onArticleLoaded, new WebFailAction(getApplicationContext()));

    }

    /**
     * A nonzero rc throws ResponseCodeError with the server message instead of binding anything.
     * An inaccessible article is bound only after its product arrives, because the purchase button
     * has to show the price.
     */
    public final void onArticleLoaded(ArticleResponse response) {
        if (response.getRc() != 0) {
            throw new ResponseCodeError(response.getMessage());
        }
        article = response.getArticle();

        if (!article.getCanAccess()) {
            iapAgent.queryProducts(article.getAndroidProductId(), IapProduct.Companion.getTypeInapp())
                .subscribe(this::onProductsLoaded, GlowArticleActivity::logError);
        } else {
            bindArticle();
            showFreeContent();
        }

    }


    /**
     * Only the first product is used, since a single product id was queried. An empty list leaves
     * the article unbound, so nothing new is shown.
     */
    private void onProductsLoaded(List<IapProduct> iapProducts) {
        if (iapProducts.size() > 0) {
            bindArticle();
            showPurchaseState(iapProducts.get(0));
        }
    }

    /**
     * Puts the rendered preview in the main WebView and hides the toggle, the full-text view and
     * the article content. As a result only the preview, the purchase card and the bottom bar
     * show. The button label places the product's formatted store price into string S0.
     */
    public final void showPurchaseState(IapProduct product) {
        webView.loadDataWithBaseURL(null,
            renderHtml(article.getPreviewContent()), "text/html",
            "utf-8", null);
        expandToggle.setVisibility(View.GONE);
        fullWebView.setVisibility(View.GONE);
        articleContent.setVisibility(View.GONE);
        purchaseCard.setVisibility(View.VISIBLE);
        purchaseButton.setText(getString(R.string.S0, PriceUtil.formatPrice(product)));
        bottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an article without reference text never
     * changes the full-text view or the toggle icon.
     */
    public final void toggleFullText(boolean txtFullVisible) {
        if (TextUtils.isEmpty(article.getReference())) {
            return;
        }
        setFullTextVisible(txtFullVisible);
    }

    /**
     * Drawable F marks the expanded state and G the collapsed one. The scroll is posted so that it
     * runs after the newly visible view has been laid out, and it moves to y = 300 px.
     */
    private void setFullTextVisible(boolean txtFullVisible) {
        if (txtFullVisible) {
            fullWebView.setVisibility(View.VISIBLE);
            expandToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.F, 0);
            scrollView.post(this::scrollToTop);
        } else {
            fullWebView.setVisibility(View.GONE);
            expandToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.G, 0);
        }
    }

    private void scrollToTop() { scrollView.smoothScrollTo(0, 300); }

    /**
     * Loads the full content through the template, while the reference HTML goes into fullWebView
     * as is. This runs after bindArticle's toggleFullText(false), so an article with a reference
     * ends with the full view visible. Hiding the purchase card and bottom bar clears the purchase
     * state when the article is reloaded after a purchase.
     */
    public final void showFreeContent() {
        webView.loadDataWithBaseURL(null, renderHtml(article.getContent()), "text/html", "utf-8",
            null);

        expandToggle.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(article.getReference())) {
            expandToggle.setVisibility(View.GONE);
            fullWebView.setVisibility(View.GONE);
        } else {
            expandToggle.setVisibility(View.VISIBLE);
            fullWebView.setVisibility(View.VISIBLE);
            fullWebView.loadDataWithBaseURL(null, article.getReference(), "text/html", "utf-8",
                null);
        }

        articleContent.setVisibility(View.VISIBLE);
        purchaseCard.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
    }

    /**
     * setFillAfter keeps the end alpha once the animation finishes. The caller sets the matching
     * visibility itself.
     */
    public final void fadeView(View view, long durationMillis, int toVisibility) {
        AlphaAnimation animation;
        if (toVisibility == View.VISIBLE) {
            animation = new AlphaAnimation(0f, 1f);
        } else {
            animation = new AlphaAnimation(1f, 0f);
        }
        animation.setDuration(durationMillis);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Sets the title and header image and collapses the full text. It runs before showFreeContent
     * or showPurchaseState, which then decide what content shows. The image is decoded at the
     * screen width and the header's layout height, not at its full size. Passing the old
     * controller lets a reload replace the image in place.
     */
    public final void bindArticle() {
        setTitle(article.getTitle());
        titleView.setText(article.getTitle());
        ImageRequest imageRequest = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(article.getThumbnail()))
            .setResizeOptions(new ResizeOptions(screenWidth, headerImage.getLayoutParams().height))
            .build();

        Timber.d(
            "Resize Article Large Image: " + screenWidth + "*" + headerImage.getLayoutParams().height);
        AbstractDraweeController controller =
            Fresco.newDraweeControllerBuilder()
                .setOldController(headerImage.getController())
                .setImageRequest(imageRequest)
                .build();
        headerImage.setController(controller);

        toggleFullText(false);
        scrollView.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Static helpers that read a field of the given activity or forward toggleFullText to it.
     */
    public static WebView getFullWebView(GlowArticleActivity glowArticleActivity) {
        return glowArticleActivity.fullWebView;
    }

    public static void toggleFullText(GlowArticleActivity glowArticleActivity, boolean txtFullVisible) {
        glowArticleActivity.toggleFullText(txtFullVisible);
    }

    public static Article getArticle(GlowArticleActivity glowArticleActivity) {
        return glowArticleActivity.article;
    }

    public static String getPageSource(GlowArticleActivity glowArticleActivity) {
        return glowArticleActivity.pageSource;
    }
}
