package com.netflix.mediaclient.util;

import android.text.Html;
import android.text.Spanned;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * This class contains util methods for handling strings.
 */
public final class StringUtils {
  static {
    Charset.forName("UTF-8");
  }

  public static final String LINE_SEPARATOR = System.getProperty("line.separator");

  /**
   * Returns a boolean indicating whether two strings are equal, where either
   * string may be null (null's are equal to null, but not to non-null's)
   */
  public static boolean equalsNullSafe(String one, String another) {
    return (one == null) ? another == null : one.equals(another);
  }

  /**
   * Checks whether the String is null or has no characters.
   */
  public static boolean isEmpty(String string) {
    return string == null || string.isEmpty();
  }

  public static boolean isNotEmpty(String string) {
    return !isEmpty(string);
  }

  /**
   * Checks whether the String is empty (""), null or whitespace only.
   *
   * @return {@code true} if it is empty, null, or whitespace only.
   */
  public static boolean isBlank(String string) {
    // trim() strips characters up to U+0020, so a string of only spaces, tabs or newlines counts
    // as blank.
    return string == null || "".equals(string.trim());
  }

  /**
   * An inverse of {@link #isBlank(String)}.
   */
  public static boolean isNotBlank(String string) {
    return !isBlank(string);
  }

  /**
   * True when the String holds something other than whitespace.
   */
  public static boolean hasContent(String string) {
    return isNotBlank(string);
  }

  /**
   * Replaces every whitespace character with {@code replacement}.
   *
   * @return {@code ""} if {@code string} is null;
   */
  public static String replaceWhitespace(String string, String replacement, boolean util) {
    if (string == null) {
      return "";
    }
    // \s matches one ASCII whitespace character at a time, so "a  b" with "_" gives "a__b".
    return string.replaceAll("\\s", replacement);
  }

  /**
   * Trims whitespace from the beginning and the end of string and replaces every remaining
   * whitespace character with {@code replacement}.
   *
   * @return {@code ""} if {@code string} is null;
   */
  public static String trimAndReplaceWhitespace(String string, String replacement) {
    if (string == null) {
      return "";
    }
    // Trimming first drops edge whitespace instead of replacing it: " a b " with "_" gives "a_b".
    return string.trim().replaceAll("\\s", replacement);
  }

  /**
   * Creates Spanned object from given HTML string.
   *
   * @param htmlString HTML string
   * @return Spanned object.
   */
  public static Spanned toSpanned(String htmlString) {
    if (htmlString == null) {
      return null;
    }
    // Legacy mode separates block elements with blank lines; null input returns null, not an empty
    // Spanned.
    return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
  }

  /** Formats with the US locale when args are given, otherwise returns the format string as is. */
  public static String format(String formatString, Object... args) {
    // Without args the string is returned unparsed, so "100%" passes through intact. With args,
    // the US locale keeps "." as the decimal separator.
    return (args != null && args.length > 0)
        ? String.format(Locale.US, formatString, args) : formatString;
  }
}
