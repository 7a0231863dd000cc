// Stand-in for ML Kit translate's empty immutable list.
package com.google.android.gms.internal.mlkit_translate;

public final class b_2 extends zzy {
    public static final zzy l = new b_2();

    public Object get(int index) {
        throw new IndexOutOfBoundsException();
    }

    public int size() {
        return 0;
    }
}
