// Stand-in for the InMobi SDK's obfuscated ad markup parser (Fl): reads the text of the element at the parser's position into the list or holders it is handed.
package com.inmobi.media;

import java.util.ArrayList;
import kotlin.jvm.internal.p;
import kotlin.jvm.internal.q;
import kotlin.jvm.internal.s_2;
import org.xmlpull.v1.XmlPullParser;

public class Fl {
    public static String text(XmlPullParser parser) {
        try {
            return parser.nextText().trim();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object a(XmlPullParser parser, Fl fl, ArrayList list) {
        list.add(text(parser));
        return list;
    }

    public static Object a(XmlPullParser parser, Fl fl, q count) {
        count.a = Integer.parseInt(text(parser));
        return count.a;
    }

    public static Object a(XmlPullParser parser, Fl fl, p holder) {
        holder.a = text(parser);
        return holder.a;
    }

    public static Object b(XmlPullParser parser, Fl fl, p holder) {
        holder.a = parser.getAttributeValue(null, "type");
        return holder.a;
    }

    public static Object a(XmlPullParser parser, p name, Fl fl, p value) {
        name.a = parser.getName();
        value.a = text(parser);
        return value.a;
    }

    public static Object a(XmlPullParser parser, Fl fl, p value, p name) {
        name.a = parser.getName();
        value.a = text(parser);
        return value.a;
    }

    public static Object a(XmlPullParser parser, Fl fl, ArrayList list, s_2 found, ArrayList names) {
        names.add(parser.getName());
        list.add(text(parser));
        found.a = true;
        return list;
    }

    public static Object a(XmlPullParser parser, Fl fl, p name, p value, ArrayList list) {
        name.a = parser.getName();
        value.a = text(parser);
        list.add(value.a);
        return list;
    }
}
