// Stand-in for React Native's Callback: keeps the arguments of each invocation.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class Callback {
    public final List<Object[]> calls = new ArrayList<>();

    /**
     * The arguments are only recorded here, never passed to JavaScript.
     */
    public void invoke(Object... args) { calls.add(args); }
}
