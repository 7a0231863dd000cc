// Stand-in for the InMobi SDK's obfuscated placeholder index (V5): where a key sits in a template.
package com.inmobi.media;

import java.util.Map;

public class V5 {
    public String template;

    public static Object a(V5 index, String key, Map<?, ?> values) { return index.template.contains(key) ? values.get(key) : null; }
}
