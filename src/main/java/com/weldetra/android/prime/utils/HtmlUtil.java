/*
 * Turns HTML strings into styled text for a TextView, and writes and reads the HTML a post
 * carries. htmlWithImageGetter tries the platform Html.fromHtml with a custom tag handler, then
 * without one, and only if both fail walks a jsoup tree, where text, br, img, a, div and p become
 * text, image spans and link spans. In either path each image becomes a
 * VerticalCenterAlignImageSpan with a ClickableSpan over the same range that reports its source to
 * an OnImageClickListener. HttpImageGetter returns empty placeholders at once and fills them from
 * a background Picasso load, then re-sets the view's text so it redraws.
 */
package com.weldetra.android.prime.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.weldetra.android.prime.community.bean.StickerInfo;
import com.weldetra.android.trion.utils.ImageHelper;
import com.weldetra.log.Blaster;
import com.google.common.base.Objects;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.regex.Matcher;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

/**
 * Helper class for handling HTML string
 */
public class HtmlUtil {
  /**
   * Shared instance set on the view once an image arrives, so the click spans respond to taps.
   */
  public static final MovementMethod linkMovementMethod = LinkMovementMethod.getInstance();

  /**
   * Zero-width marker holding an a tag's href from its opening until closeLinkSpan replaces it
   * with a URLSpan.
   */
  public static class Href {
    public String url;

    public Href(String url) {
      this.url = url;
    }
  }

  public static void appendTextNode(SpannableStringBuilder builder,
                                    TextNode textNode) {
    appendLinkifiedText(builder, textNode);
  }

  public static void appendImage(SpannableStringBuilder builder,
                                 Element element,
                                 Html.ImageGetter imageGetter,
                                 final OnImageClickListener imageClickListener) {
    appendImageElement(builder, element, imageGetter, imageClickListener);
  }

  /**
   * Called at an a tag's head; it must be paired with appendLinkEnd at its tail, since
   * closeLinkSpan takes the last Href span and expects one to exist.
   */
  public static void appendLinkStart(SpannableStringBuilder builder,
                                     Element element) {
    setHrefSpan(builder, element);
  }

  public static void appendLinkEnd(SpannableStringBuilder builder,
                                   Element element) {
    closeLinkSpan(builder, element);
  }

  /**
   * Closes the most recent open link: the last Href marker, placed at the builder's length when
   * the tag opened, gives the start and is removed. A URLSpan covers the text appended since, but
   * only if that text is non-empty and the href matches Patterns.WEB_URL; otherwise the text stays
   * unlinked.
   */
  public static void closeLinkSpan(SpannableStringBuilder builder,
                                   @SuppressWarnings("unused") Element element) {
    int end = builder.length();
    Href href = (Href) getLastSpan(builder, Href.class);
    int start = builder.getSpanStart(href);
    builder.removeSpan(href);

    if (start != end) {
      if (!TextUtils.isEmpty(href.url) && Patterns.WEB_URL.matcher(href.url).matches()) {
        String url = ensureScheme(Uri.parse(href.url)).toString();
        builder.setSpan(new URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
  }

  public static Uri ensureScheme(Uri uri) {
    if (TextUtils.isEmpty(uri.getScheme())) {
      uri = Uri.parse("http://" + uri.toString());
    }
    return uri;
  }

  /**
   * Parse HTML text
   *
   * @param html HTML text
   * @return SpannableStringBuilder which renders HTML
   */
  public static SpannableStringBuilder htmlWithHttpImages(final String html,
                                                          final Context context,
                                                          final TextView view) {
    // The listener ignores clicks, so tapping an image here does nothing.
    return htmlWithImageGetter(html, new HttpImageGetter(context, view), new OnImageClickListener() {
      @Override
      public void onImageClick(String source) {
      }
    });
  }

  /**
   * Each platform failure goes to Blaster.reportError, and only a null result moves on to the next
   * attempt. On the platform path the text is copied into a builder so each ImageSpan can be
   * swapped for a centered span plus a ClickableSpan over the same range.
   */
  public static SpannableStringBuilder htmlWithImageGetter(final String html,
                                                           final Html.ImageGetter imageGetter,
                                                           final OnImageClickListener imageClickListener) {
    Spanned spannable = null;
    try {
      spannable = Html.fromHtml(html, imageGetter, new HtmlTagHandler());
    } catch (Exception ex) {
      Blaster.reportError(ex);
    }

    if (spannable == null) {
      try {
        spannable = Html.fromHtml(html, imageGetter, null);
      } catch (Exception ex) {
        Blaster.reportError(ex);
      }
    }

    if (spannable == null) {
      // fall back to jsoup
      return htmlToSpannableByTraversal(html, imageGetter, imageClickListener);
    } else {
      SpannableStringBuilder builder = new SpannableStringBuilder(spannable);

      for (final ImageSpan span : spannable
          .getSpans(0, spannable.length(), ImageSpan.class)) {
        // Captures this span so the click reports its own source; a null listener makes the click
        // a no-op.
        ClickableSpan clickableSpan = new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            if (imageClickListener != null) {
              imageClickListener.onImageClick(span.getSource());
            }
          }
        };
        builder.setSpan(new VerticalCenterAlignImageSpan(span.getDrawable(),
            span.getSource()), spannable.getSpanStart(span),
          spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan, spannable.getSpanStart(span),
          spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.removeSpan(span);
      }
      return builder;
    }
  }


  /**
   * Returns the final element of getSpans over the whole text, or null when no span of that kind
   * exists.
   */
  public static Object getLastSpan(Spanned text, Class kind) {
    Object[] objs = text.getSpans(0, text.length(), kind);

    if (objs.length == 0) {
      return null;
    } else {
      return objs[objs.length - 1];
    }
  }

  public interface OnImageClickListener {
    void onImageClick(String source);
  }

  public static String htmlToPlainText(final String html) {
    return Jsoup.parse(html).text();
  }

  /**
   * Builds the spannable text by walking the parsed jsoup document.
   */
  public static SpannableStringBuilder htmlToSpannableByTraversal(final String htmlString,
                                                                  final Html.ImageGetter imageGetter,
                                                                  final OnImageClickListener listener) {
    // jsoup wraps the input in html, head and body; those and any tag not handled below add
    // nothing, and only their children are visited.
    Document document = Jsoup.parse(htmlString);
    final SpannableStringBuilder builder = new SpannableStringBuilder();
    // head runs on entering a node and tail on leaving it, so br and img land at their position,
    // div and p add a newline after their content, and a opens its marker before its text and
    // closes it after. For <p>hi<br>there</p> this yields hi, newline, there, newline, and the
    // last newline is trimmed.
    new NodeTraversor(new NodeVisitor() {
      @Override
      public void head(Node node, int depth) {
        if (node instanceof TextNode) {
          appendTextNode(builder, (TextNode) node);
        } else if (node instanceof Element) {
          Element element = (Element) node;
          String tag = element.tagName().toLowerCase();
          if (Objects.equal(tag, "br")) {
            builder.append("\n");
          } else if (Objects.equal(tag, "img")) {
            appendImage(builder, element, imageGetter, listener);
          } else if (Objects.equal(tag, "a")) {
            appendLinkStart(builder, element);
          }
        }
      }

      @Override
      public void tail(Node node, int depth) {
        if (node instanceof Element) {
          Element element = (Element) node;
          String tag = element.tagName().toLowerCase();
          if (Objects.equal(tag, "div")) {
            builder.append("\n");
          } else if (Objects.equal(tag, "p")) {
            builder.append("\n");
          } else if (Objects.equal(tag, "a")) {
            appendLinkEnd(builder, element);
          }
        }
      }
    }).traverse(document);

    // Strips the newlines left by a closing p or div or a trailing image.
    trimTrailingNewlines(builder);
    return builder;
  }

  /**
   * For each sticker tag whose src splits on slashes into at least three parts, the icon is the
   * whole src, the id the last part and the pack id the one before; a/b/c gives id c and pack id
   * b. With several such tags the last one wins; with none the StickerInfo is returned as newly
   * built.
   */
  public static StickerInfo parseSticker(final String htmlString) {
    Document document = Jsoup.parse(htmlString);
    final StickerInfo sticker = new StickerInfo();
    final SpannableStringBuilder builder = new SpannableStringBuilder();
    new NodeTraversor(new NodeVisitor() {
      @Override
      public void head(Node node, int depth) {
        if (node instanceof Element) {
          Element element = (Element) node;
          String tag = element.tagName().toLowerCase();
          if (Objects.equal(tag, "sticker")) {
            String src = element.attr("src");
            if (!TextUtils.isEmpty(src)) {
              String[] split = src.split("/");
              if (split.length > 2) {
                sticker.setIcon(src);
                sticker.setId(split[split.length - 1]);
                sticker.setPackId(split[split.length - 2]);
              }
            }
          }
        }
      }

      @Override
      public void tail(Node node, int depth) {
      }
    }).traverse(document);
    return sticker;
  }

  /**
   * The HTML a post is sent as: the text (escaped, line breaks as br), then an img for each image
   * URL, then the sticker as the sticker tag parseSticker reads. Images and sticker may be null.
   */
  public static String toHtml(String text, String[] imageUrls, StickerInfo sticker) {
    // The text is escaped before newlines become br, so the br tags themselves stay unescaped;
    // null text counts as empty.
    StringBuilder html = new StringBuilder(TextUtils.htmlEncode(text == null ? "" : text)
        .replace("\n", "<br>"));
    if (imageUrls != null) {
      for (String url : imageUrls) {
        html.append("<img src=\"").append(TextUtils.htmlEncode(url)).append("\">");
      }
    }
    // A sticker without an icon is left out, matching parseSticker, which skips tags with an empty
    // src.
    if (sticker != null && !TextUtils.isEmpty(sticker.getIcon())) {
      html.append("<sticker src=\"").append(TextUtils.htmlEncode(sticker.getIcon()))
          .append("\"></sticker>");
    }
    return html.toString();
  }

  /** The src of each img in the HTML, in order. */
  public static java.util.List<String> getImageUrls(String html) {
    java.util.List<String> urls = new java.util.ArrayList<>();
    // Only img tags that have a src attribute count; null HTML gives an empty list.
    for (Element image : Jsoup.parse(html == null ? "" : html).select("img[src]")) {
      urls.add(image.attr("src"));
    }
    return urls;
  }

  /**
   * Deletes one trailing newline at a time until the last character is something else; text made
   * only of newlines becomes empty.
   */
  public static void trimTrailingNewlines(SpannableStringBuilder text) {
    int len = text.length();

    while (len > 0 && "\n".equals(String.valueOf(text.charAt(len - 1)))) {
      text = text.delete(len - 1, len);
      len = text.length();
    }
  }

  /**
   * SPAN_MARK_MARK keeps both ends of the marker at this offset while text is appended after it,
   * so closeLinkSpan can read where the link began.
   */
  public static void setHrefSpan(SpannableStringBuilder text, Element element) {
    String url = element.attr("href");
    int len = text.length();
    text.setSpan(new Href(url), len, len, Spanned.SPAN_MARK_MARK);
  }

  /**
   * Puts the image on a line of its own: a newline comes first unless the builder is empty or ends
   * in a newline or space, then U+FFFC carries the image and click spans, then a newline follows.
   */
  public static void appendImageElement(final SpannableStringBuilder builder,
                                        final Element element,
                                        final Html.ImageGetter imageGetter,
                                        final OnImageClickListener imageClickListener) {
    // make image occupy a single line
    if (builder.length() > 0) {
      char lastChar = builder.charAt(builder.length() - 1);
      if (lastChar != '\n' && lastChar != ' ') {
        builder.append("\n");
      }
    }

    final String src = element.attr("src");
    Drawable drawable = imageGetter != null ? imageGetter.getDrawable(src) : null;
    int len = builder.length();
    builder.append("\uFFFC");
    builder.setSpan(new VerticalCenterAlignImageSpan(drawable, src), len,
      builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        if (imageClickListener != null) {
          imageClickListener.onImageClick(src);
        }
      }
    };

    builder.setSpan(clickableSpan, len, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // append newline so remaining text won't be in same line
    builder.append("\n");
  }

  /**
   * Appends the text of the node and marks web URLs in it as links.
   */
  public static void appendLinkifiedText(SpannableStringBuilder builder, TextNode textNode) {
    // Match offsets are relative to the node's text, so start is added: with 5 characters already
    // present, a match from 2 to 10 is spanned from 7 to 15.
    int start = builder.length();
    String text = textNode.text();
    builder.append(text);
    Matcher matcher = Patterns.WEB_URL.matcher(text);
    while (matcher.find()) {
      int urlStart = matcher.start() + start;
      int urlEnd = matcher.end() + start;
      Uri uri = ensureScheme(Uri.parse(matcher.group(0)));
      builder.setSpan(new URLSpan(uri.toString()), urlStart, urlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  /**
   * maxDrawableWidth is the least of 800 px, 400 dp and the screen width less 16 dp each side;
   * drawableWidth also caps it at the view's width once measured (0 means not yet). On a 1080 px
   * screen at density 3 that is min(800, 1200, 984) = 800.
   */
  public static class HttpImageGetter implements Html.ImageGetter {

    public final int screenWidth;
    public final int horizontalMargin;
    public final Context context;
    public final TextView view;
    public final int maxImageSize;
    public final int maxDrawableWidth;
    public final int drawableWidth;

    public HttpImageGetter(final Context context,
                           final TextView view) {
      this.context = context;
      this.view = view;
      screenWidth = context.getResources().getDisplayMetrics().widthPixels;
      horizontalMargin = new ResourceUtil(context).dpToPx(16);
      maxImageSize = new ResourceUtil(context).dpToPx(400);
      maxDrawableWidth = Math.min(800, Math.min(maxImageSize, screenWidth - horizontalMargin - horizontalMargin));
      drawableWidth = Math.min(maxDrawableWidth, view.getWidth() == 0 ? maxDrawableWidth : view.getWidth());
    }

    @Override
    public Drawable getDrawable(String source) {

      // Returns an empty placeholder at once, a square as wide as the view, so the text can be
      // laid out before the image arrives.
      HttpDrawable drawable = new HttpDrawable();
      drawable.setBounds(0, 0, view.getWidth(), view.getWidth());
      new HttpImageGetterAsyncTask(drawable).execute(source);
      return drawable;
    }

    public class HttpImageGetterAsyncTask extends AsyncTask<String, Void, Bitmap> {
      public final HttpDrawable drawable;

      public HttpImageGetterAsyncTask(HttpDrawable drawable) {
        this.drawable = drawable;
      }

      /**
       * Loads the first URL synchronously, rounds corners by 4 dp and center-crops to a
       * drawableWidth square; an empty URL, I/O failure or out-of-memory gives null.
       */
      @Override
      public Bitmap doInBackground(String... params) {
        if (params != null && params.length != 0 && !TextUtils.isEmpty(params[0])) {
          try {
            return Picasso.with(context).load(params[0])
                .transform(new ImageHelper.RoundTransformationWithRadius(PixelConverter.dpToPx(context, 4)))
                .resize(drawableWidth, drawableWidth).centerCrop()
                .get();
          } catch (OutOfMemoryError coome) {
            Log.e("HttpImageGetter", coome.toString());
          } catch (IOException e) {
            // ignore
          }
        }
        return null;
      }

      /**
       * The bitmap becomes the placeholder's content and both take the view's width as a square;
       * setting the text again makes the view measure and draw anew. A null bitmap leaves the
       * placeholder empty.
       */
      @Override
      public void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
          Drawable drawable2 = new BitmapDrawable(context.getResources(), bitmap);
          drawable2.setBounds(0, 0, view.getWidth(), view.getWidth());
          drawable.content = drawable2;
          drawable.setBounds(drawable2.getBounds());
          view.setText(view.getText());
          view.setMovementMethod(linkMovementMethod);
        }
      }
    }
  }


  /**
   * Draws nothing until content is set; its own bounds are the space the span reserves.
   */
  public static class HttpDrawable extends BitmapDrawable {
    public Drawable content;

    private HttpDrawable() {
    }

    @Override
    public void draw(Canvas canvas) {
      if (content != null) content.draw(canvas);
    }
  }


  /**
   * Redraw of {@link ImageSpan}, supports vertical center align
   */
  public static class VerticalCenterAlignImageSpan extends ImageSpan {

    public WeakReference<Drawable> drawableRef;

    public VerticalCenterAlignImageSpan(Drawable drawable, String source) {
      super(drawable, source);
    }

    public final Drawable getCachedDrawable() {
      Drawable drawable = null;

      if (drawableRef != null) {
        drawable = drawableRef.get();
      }

      if (drawable == null) {
        drawable = getDrawable();
        drawableRef = new WeakReference<>(drawable);
      }

      return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
      Drawable b = getCachedDrawable();
      canvas.save();

      // Centers the drawable in the line: with top 0, bottom 100 and a drawable 60 tall, it shifts
      // down by 20.
      int transY = (bottom - top - b.getBounds().bottom) / 2 + top;

      canvas.translate(x, transY);
      b.draw(canvas);
      canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
      Drawable d = getCachedDrawable();
      Rect rect = d.getBounds();

      // The ascent reaches the drawable's height above the baseline and nothing goes below it, so
      // the line is at least that tall; the width taken is the right bound.
      if (fm != null) {
        fm.ascent = -rect.bottom;
        fm.descent = 0;

        fm.top = fm.ascent;
        fm.bottom = 0;
      }

      return rect.right;
    }
  }
}
