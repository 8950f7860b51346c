/*
 * Models one block of journal content, keyed by an int type: text, a photo, a sticker, a cycle
 * scope, a quiz result, an insight or a gem-based HTML card. Static factories set the type and
 * copy in only the fields that type uses, leaving the rest null. Gson reads and writes the fields,
 * and unannotated fields use their own names as keys. Getters for boxed numbers unbox them, so the
 * matching field must be set before they are called.
 */
package com.weldetra.android.eve.model.journal;

import android.graphics.Color;
import android.text.TextUtils;

import com.weldetra.android.eve.db.model.DailyScope;
import com.weldetra.android.eve.db.model.Insight;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.model.quiz.Quiz;
import com.weldetra.android.eve.model.quiz.Result;
import com.weldetra.android.prime.community.bean.StickerInfo;
import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class JournalElement extends UnStripable {
  /**
   * Type codes are stored exactly as given; isSupported decides which ones a reader should handle.
   */
  public static final int TYPE_UNKNOWN = 0;
  public static final int TYPE_TEXT = 1;
  public static final int TYPE_PHOTO = 2;
  public static final int TYPE_STICKER = 3;
  public static final int TYPE_CYCLE_SCOPE = 4;
  public static final int TYPE_QUIZ = 5;
  public static final int TYPE_INSIGHT = 6;
  public static final int TYPE_UNUSED1 = 7;
  public static final int TYPE_GENERAL_HTML = 8;
  /**
   * Serves as the upper bound checked by isSupported, so a new type code above 8 needs this raised
   * as well.
   */
  public static final int TYPE_MAX = TYPE_GENERAL_HTML;

  private int type;
  private String text;
  private String filename;
  private String url;
  private String placeholder;
  private Integer width;
  private Integer height;
  @SerializedName("sticker_info")
  private StickerInfo stickerInfo;
  @SerializedName("quiz_id")
  private Long quizId;
  @SerializedName("result_image")
  private String resultImage;
  @SerializedName("result_title")
  private String resultTitle;
  @SerializedName("result_content")
  private String resultContent;
  @SerializedName("result_citation")
  private String resultCitation;
  private String question;
  private String title;
  private String citation;
  private String image;
  private String content;
  @SerializedName("image_width")
  private Integer imageWidth;
  @SerializedName("image_height")
  private Integer imageHeight;
  @SerializedName("cycle_scope_info")
  private DailyScope dailyScope;
  private Long insightType;
  private String body;
  private String htmlBody;
  private String source;
  private String link;
  @SerializedName("gem_name")
  private String gemName;
  @SerializedName("start_color")
  private Integer startColor;
  @SerializedName("end_color")
  private Integer endColor;
  @SerializedName("answer_token")
  private String answerToken;

  /**
   * Boxed so that an absent value stays null; isPremium unboxes it, so it only works on elements
   * where premium was set, as createInsightElement does.
   */
  private Boolean premium;

  public JournalElement(int type) {
    this.type = type;
  }

  // For cycle scope only
  public static JournalElement createCycleScopeElement(DailyScope cycleScope, int width,
      int height) {
    JournalElement element = new JournalElement(TYPE_CYCLE_SCOPE);
    element.setDailyScope(cycleScope);
    // Cycle scopes record their size in imageWidth and imageHeight rather than in width and height
    // as photos do, so read it with getImageWidth and getImageHeight.
    element.setImageWidth(width);
    element.setImageHeight(height);
    return element;
  }

  public static JournalElement createGeneralHtmlElement(GemProduct gem) {
    JournalElement element = new JournalElement(JournalElement.TYPE_GENERAL_HTML);
    element.gemName = gem.getName();
    // Drops the alpha byte and keeps only RGB: 0x80FF8800 becomes 0xFF8800, and the color getters
    // add full opacity back.
    element.startColor = gem.getStartColor() & 0xFFFFFF;
    element.endColor = gem.getEndColor() & 0xFFFFFF;
    // getPreview must return non-null here, because both its image URL and its text content are
    // read.
    element.image = gem.getPreview().getImageContentUrl();
    element.text = gem.getPreview().getTextContent();
    return element;
  }

  public static JournalElement createInsightElement(Insight insight) {
    JournalElement element = new JournalElement(TYPE_INSIGHT);
    // Copies the type, premium flag and text fields from the insight; getInsightType and isPremium
    // later unbox the boxed values.
    element.insightType = insight.getType();
    element.premium = insight.isPremium();
    element.title = insight.getTitle();
    element.body = insight.getBody();
    element.htmlBody = insight.getHtmlBody();
    element.source = insight.getSource();
    element.link = insight.getLink();
    return element;
  }

  public static JournalElement createPhotoElement(String filename, int width, int height) {
    JournalElement element = new JournalElement(TYPE_PHOTO);
    element.setFilename(filename);
    element.setWidth(width);
    element.setHeight(height);
    return element;
  }

  public static JournalElement createQuizElement(Quiz quiz, Result result, String answerToken) {
    JournalElement element = new JournalElement(TYPE_QUIZ);
    // Copies the quiz's id, title, image, citation and content, then the result's title, image and
    // content, so one element holds both the quiz and its outcome.
    element.quizId = quiz.getId();
    element.title = quiz.getTitle();
    element.image = quiz.getImage();
    element.citation = quiz.getCitation();
    element.content = quiz.getContent();
    element.resultTitle = result.getTitle();
    element.resultImage = result.getImage();
    element.resultContent = result.getContent();
    element.answerToken = answerToken;
    return element;
  }

  public static JournalElement createStickerElement(StickerInfo stickerInfo) {
    JournalElement element = new JournalElement(TYPE_STICKER);
    element.stickerInfo = stickerInfo;
    return element;
  }

  public static JournalElement createTextElement(String text) {
    JournalElement element = new JournalElement(TYPE_TEXT);
    element.setText(text);
    return element;
  }

  public String getAnswerToken() {
    return answerToken;
  }

  public String getBody() {
    return body;
  }

  public String getCitation() {
    return citation;
  }

  public String getContent() {
    return content;
  }

  public DailyScope getDailyScope() {
    return dailyScope;
  }

  public int getEndColor() {
    // ORs in Color.BLACK (0xFF000000) to restore full alpha, so a stored 0xFF8800 returns
    // 0xFFFF8800. endColor must be set, as it is on general HTML elements, or unboxing throws.
    return Color.BLACK | endColor;
  }

  public String getFilename() {
    return filename;
  }

  public String getGemName() {
    return gemName;
  }

  public int getHeight() {
    // Unboxes height, so only elements built with a height, such as photos, can call this without
    // a NullPointerException.
    return height;
  }

  public String getHtmlBody() {
    return htmlBody;
  }

  public String getImage() {
    return image;
  }

  public int getImageHeight() {
    // Follows the same unboxing rule; createCycleScopeElement sets this value.
    return imageHeight;
  }

  public int getImageWidth() {
    return imageWidth;
  }

  public long getInsightType() {
    // Unboxes insightType, which only createInsightElement or the setter provides.
    return insightType;
  }

  public String getLink() {
    return link;
  }

  public String getPlaceholder() {
    return placeholder;
  }

  public long getQuizId() {
    // Unboxes quizId, which createQuizElement sets from the quiz.
    return quizId;
  }

  public String getResultCitation() {
    return resultCitation;
  }

  public String getResultContent() {
    return resultContent;
  }

  public String getResultImage() {
    return resultImage;
  }

  public String getResultTitle() {
    return resultTitle;
  }

  public String getSource() {
    return source;
  }

  public int getStartColor() {
    return Color.BLACK | startColor;
  }

  public StickerInfo getStickerInfo() {
    return stickerInfo;
  }

  public String getText() {
    return text;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public String getUrl() {
    return url;
  }

  public int getWidth() {
    return width;
  }

  public boolean isEmpty() {
    // Only text elements can be empty; every other type counts as non-empty, even when it holds no
    // data.
    if(getType() != TYPE_TEXT) {
      return false;
    }
    // TextUtils.isEmpty is true for both null and "", so a text element with no text counts as
    // empty.
    return TextUtils.isEmpty(getText());
  }

  public boolean isPremium() {
    return premium;
  }

  public boolean isSupported() {
    int type = getType();
    // Accepts codes 1 through 8 except 7; codes 0, 7 and 9, and any negative code, give false.
    return type > TYPE_UNKNOWN && type <= TYPE_MAX && type != TYPE_UNUSED1;
  }

  public void setAnswerToken(String answerToken) {
    this.answerToken = answerToken;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public void setCitation(String citation) {
    this.citation = citation;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDailyScope(DailyScope dailyScope) {
    this.dailyScope = dailyScope;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setHtmlBody(String htmlBody) {
    this.htmlBody = htmlBody;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setImageHeight(int imageHeight) {
    this.imageHeight = imageHeight;
  }

  public void setImageWidth(int imageWidth) {
    this.imageWidth = imageWidth;
  }

  public void setInsightType(long insightType) {
    this.insightType = insightType;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public void setPremium(boolean premium) {
    this.premium = premium;
  }

  public void setQuizId(long quizId) {
    this.quizId = quizId;
  }

  public void setResultCitation(String resultCitation) {
    this.resultCitation = resultCitation;
  }

  public void setResultContent(String resultContent) {
    this.resultContent = resultContent;
  }

  public void setResultImage(String resultImage) {
    this.resultImage = resultImage;
  }

  public void setResultTitle(String resultTitle) {
    this.resultTitle = resultTitle;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setWidth(int width) {
    this.width = width;
  }

}
