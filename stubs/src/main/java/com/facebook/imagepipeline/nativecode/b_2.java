// Stand-in for an obfuscated suspend helper: hands the items to the processor and returns its result.
package com.facebook.imagepipeline.nativecode;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import processing.ListProcessor;

public final class b_2 {
    public static Object o(ListProcessor processor, ArrayList<?> items, Continuation<?> continuation) {
        return processor.process(items);
    }
}
