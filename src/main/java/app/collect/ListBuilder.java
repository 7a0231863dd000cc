/*
 * Builds unmodifiable list views over a growable array; after build, the next add copies the array
 * first, so lists already built never change.
 */
package app.collect;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ListBuilder {
    public Object[] elements = new Object[4];
    public int size;
    public boolean copied;

    public ListBuilder add(Object element) {
        if (copied || size == elements.length) {
            // Example: four adds fill capacity 4, and the fifth copies to 8; after a build at size
            // 2 the copy keeps length 4.
            elements = Arrays.copyOf(elements, Math.max(4, size * 2));
            copied = false;
        }
        elements[size++] = element;
        return this;
    }

    public List<Object> build() {
        copied = true;
        return Collections.unmodifiableList(Arrays.asList(elements).subList(0, size));
    }
}
