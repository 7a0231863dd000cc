/*
 * Turns a React Native array of key/value maps into string pairs.
 */
package cmcd;

import app.model2.ReadableTypeMapping;
import app.model2.StringPair;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.List;

public final class CmcdUtils {
    public static List<StringPair> parseEntries(ReadableArray array) {
        List<StringPair> entries = new ArrayList<>();
        // A null array gives an empty list.
        for (int i = 0; array != null && i < array.size(); i++) {
            ReadableMap entry = array.getMap(i);
            String key = entry.getString("key");
            // The value's type is mapped to a case number through a lookup table. Entries whose
            // case is neither 1 nor 2 are silently skipped.
            switch (ReadableTypeMapping.CASE_BY_ORDINAL[entry.getType("value").ordinal()]) {
                // getInt reads the value as an int, which is then stored in its decimal string
                // form; for example, 42 becomes "42".
                case 1 -> entries.add(new StringPair(key, String.valueOf(entry.getInt("value"))));
                case 2 -> entries.add(new StringPair(key, entry.getString("value")));
            }
        }
        return entries;
    }
}
