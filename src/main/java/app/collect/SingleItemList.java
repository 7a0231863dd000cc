/*
 * A zzy list of exactly one item: size is always 1, and get accepts only index 0, other indexes
 * throwing IndexOutOfBoundsException.
 */
package app.collect;

import com.google.android.gms.internal.mlkit_translate.zzy;

import java.util.Collections;

public final class SingleItemList extends zzy {
    private final Object item;

    public SingleItemList(Object item) {
        this.item = item;
    }

    @Override
    public Object get(int index) {
        return Collections.singletonList(item).get(index);
    }

    @Override
    public int size() {
        return 1;
    }
}
