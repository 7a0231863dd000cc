// Stand-in for the InMobi SDK's obfuscated placeholder index (Ua): where a key sits in a template.
package com.inmobi.media;

import java.util.Map;

public class Ua {
    public final String template;

    public Ua(String template) { this.template = template; }

    public static Object a(Ua index, String key, Map<?, ?> values) { return index.template.indexOf("{" + key + "}") >= 0 ? values.get(key) : null; }
}
