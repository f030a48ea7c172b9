/*
 * XmlPullParser helpers that assert the current tag, read a text-only element, and skip a whole
 * element together with its children.
 */
package com.landalia.codec;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParserUtils {

  /**
   * A null namespace makes require match the tag in any namespace.
   */
  private static final String namespace = null;

  public static void requireStartTag(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, namespace, name);
  }

  public static void requireEndTag(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.END_TAG, namespace, name);
  }

  public static String readTextElement(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, namespace, name);
    String textValue = readText(parser);
    parser.require(XmlPullParser.END_TAG, namespace, name);
    return textValue;
  }

  private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
    String result = "";
    // For an empty element the next event is already the end tag, so the result stays empty and
    // the parser is left where the end check expects.
    if (parser.next() == XmlPullParser.TEXT) {
      result = parser.getText();
      parser.nextTag();
    }
    return result;
  }

  public static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
    if (parser.getEventType() != XmlPullParser.START_TAG) {
      throw new IllegalStateException();
    }
    // For <a><b/></a> depth goes 1, 2, 1, 0, which leaves the parser on the end tag of a.
    int depth = 1;
    while (depth != 0) {
      switch (parser.next()) {
        case XmlPullParser.END_TAG: {
          depth--;
          break;
        }
        case XmlPullParser.START_TAG: {
          depth++;
          break;
        }
      }
    }
  }
}
