// Stand-in for React Native's ReactNativeFeatureFlagsLocalAccessor: flag overrides by name, and the names read before any override.
package com.facebook.react.internal.featureflags;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ReactNativeFeatureFlagsLocalAccessor {
    public static final Map<String, Object> overrides = new HashMap<>();
    public static final Set<String> accessed = new LinkedHashSet<>();

    public static Object a(String name) {
        accessed.add(name);
        return overrides.get(name);
    }

    public static String b(String name) {
        return accessed.contains(name) ? "Feature flag " + name + " was accessed before being overridden" : null;
    }
}
