// Stand-in for ML Kit translate internals: immutable list (m copies the first n elements).
package com.google.android.gms.internal.mlkit_translate;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Iterator;

public abstract class zzy extends AbstractList {
    public static final int e = 0;

    public static zzy m(int size, Object[] elements) {
        Object[] copy = Arrays.copyOf(elements, size);
        return new zzy() {
            public Object get(int index) {
                return copy[index];
            }

            public int size() {
                return copy.length;
            }
        };
    }

    public Iterator h_3() {
        return iterator();
    }
}
