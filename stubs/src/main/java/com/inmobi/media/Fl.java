// Stand-in for the InMobi SDK's obfuscated ad markup parser (Fl): reads the text of the element at the parser's position into the list or holders it is handed.
package com.inmobi.media;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref;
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

    public static Object a(XmlPullParser parser, Fl fl, Ref.IntRef count) {
        count.element = Integer.parseInt(text(parser));
        return count.element;
    }

    public static Object a(XmlPullParser parser, Fl fl, Ref.ObjectRef holder) {
        holder.element = text(parser);
        return holder.element;
    }

    public static Object b(XmlPullParser parser, Fl fl, Ref.ObjectRef holder) {
        holder.element = parser.getAttributeValue(null, "type");
        return holder.element;
    }

    public static Object a(XmlPullParser parser, Ref.ObjectRef name, Fl fl, Ref.ObjectRef value) {
        name.element = parser.getName();
        value.element = text(parser);
        return value.element;
    }

    public static Object a(XmlPullParser parser, Fl fl, Ref.ObjectRef value, Ref.ObjectRef name) {
        name.element = parser.getName();
        value.element = text(parser);
        return value.element;
    }

    public static Object a(XmlPullParser parser, Fl fl, ArrayList list, Ref.BooleanRef found, ArrayList names) {
        names.add(parser.getName());
        list.add(text(parser));
        found.element = true;
        return list;
    }

    public static Object a(XmlPullParser parser, Fl fl, Ref.ObjectRef name, Ref.ObjectRef value, ArrayList list) {
        name.element = parser.getName();
        value.element = text(parser);
        list.add(value.element);
        return list;
    }
}
