/*
 * Read-only List view over an enum array that is held, not copied. Out-of-range indexes throw, and
 * add or set fall back to AbstractList's UnsupportedOperationException.
 */
package enums;

import java.util.AbstractList;

public final class EnumEntryList extends AbstractList<Enum<?>> {
    private final Enum<?>[] entries;

    public EnumEntryList(Enum<?>[] entries) {
        this.entries = entries;
    }

    @Override
    public Enum<?> get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
