/*
 * Renders ul, ol and li tags as indented bulleted or numbered lines during Html parsing. tagStack
 * tracks the enclosing list types, and counterStack holds the next number for each open ol. An
 * opening li appends a zero-width Ul or Ol marker span. The closing li replaces the latest marker
 * of that kind with margin and bullet spans covering the item's text. Both stacks live on the
 * instance and carry over between calls.
 */
package com.weldetra.android.prime.utils;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import java.util.Stack;

import org.xml.sax.XMLReader;

public class HtmlTagHandler implements Html.TagHandler {
  public Stack<String> tagStack = new Stack<>();
  /**
   * Used only to query its leading margin when computing nested ul indents.
   */
  public static final BulletSpan bulletSpan = new BulletSpan(10);
  public Stack<Integer> counterStack = new Stack<>();

  /**
   * Empty marker types whose class tells which kind of list item a marker span opened.
   */
  public static class Ul {
    private Ul() {}
  }

  public static class Ol {
    private Ol() {}
  }

  /**
   * Swaps the last marker of the given type for the replacement spans, each spanning from the
   * marker's start to the current end of text. A marker at 12 with text now 30 long yields spans
   * 12 to 30. If the item added no text, the marker is only removed.
   */
  public static void replaceSpan(Editable text, Class<?> tag,
                                 Object... replaceSpans) {
    int len = text.length();
    Object objSpan = findLastSpan(text, tag);
    int where = text.getSpanStart(objSpan);
    text.removeSpan(objSpan);
    if (where != len) {
      for (Object span : replaceSpans) {
        text.setSpan(span, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
  }

  /**
   * Returns the final element of getSpans for that type over the whole text, or null when there is
   * none.
   */
  public static Object findLastSpan(Spanned text, Class<?> kind) {
    Object[] objSpans = text.getSpans(0, text.length(), kind);
    if (objSpans.length == 0) {
      return null;
    } else {
      return objSpans[objSpans.length - 1];
    }
  }

  public static void insertMarker(Editable text, Object span) {
    int len = text.length();
    // A zero-length SPAN_MARK_MARK span stays at this position while later text is appended after
    // it.
    text.setSpan(span, len, len, Spannable.SPAN_MARK_MARK);
  }

  @Override
  public void handleTag(boolean opening, String tag, Editable output,
                        XMLReader xmlReader) {

    if (tag.equalsIgnoreCase("ul")) {
      if (opening) {
        tagStack.push(tag);
      } else {
        tagStack.pop();
      }
    }
    else if (tag.equalsIgnoreCase("ol")) {
      if (opening) {
        tagStack.push(tag);
        // Each ol starts numbering at 1; its counter is popped when the list closes.
        counterStack.push(1).toString();
      } else {
        tagStack.pop();
        counterStack.pop().toString();
      }
    } else if (tag.equalsIgnoreCase("li")) {
      if (opening) {
        // Starts each item on a fresh line unless the output is empty or already ends in a
        // newline.
        if (output.length() > 0
                && output.charAt(output.length() - 1) != '\n') {
          output.append("\n");
        }
        // peek() throws EmptyStackException for an li outside any ul or ol.
        String parentTag = tagStack.peek();
        if (parentTag.equalsIgnoreCase("ol")) {
          insertMarker(output, new Ol());
          // Prints the current number, then increments the top counter, so the second item reads
          // "2. ".
          output.append(counterStack.peek().toString() + ". ");
          counterStack.push(counterStack.pop() + 1);
        } else if (parentTag.equalsIgnoreCase("ul")) {
          insertMarker(output, new Ul());
        }
      } else {
        if (tagStack.peek().equalsIgnoreCase("ul")) {
          if (output.length() > 0
                  && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
          }
          // Depth 1 gives level 0 and indent 10. Depth 2 gives level 20, with indent 10 minus the
          // shared bullet's leading margin. Depth 3 gives level 40 and subtracts a further 20 from
          // the indent.
          int level = (tagStack.size() - 1) * 20;
          int indent = 10;
          if (tagStack.size() > 1) {
            indent = 10 - bulletSpan.getLeadingMargin(true);
            if (tagStack.size() > 2) {
              indent -= (tagStack.size() - 2) * 20;
            }
          }
          replaceSpan(output, Ul.class, new LeadingMarginSpan.Standard(level), new BulletSpan(indent));
        } else if (tagStack.peek().equalsIgnoreCase("ol")) {
          if (output.length() > 0
                  && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
          }
          // Level is 0 at top level and 20 at every deeper level, since the subtraction cancels
          // the rest: at depth 3, 40 minus 20 is 20.
          int level = (tagStack.size() - 1) * 20;
          if (tagStack.size() > 2) {
            level -= (tagStack.size() - 2) * 20;
          }
          replaceSpan(output, Ol.class, new LeadingMarginSpan.Standard(level));
        }
      }
    } else {
      // Any other tag leaves the output and both stacks untouched.
      if (opening) {
        new StringBuilder().append("Found an unsupported tag ").append(tag);
      }
    }
  }

}
