/*
 * Answers class-to-class conversion queries against a list of registered entries. The lookup is
 * synchronized on the registry instance.
 */
package app.codec;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList entries;

    /**
     * When fromClass is already a toClass, the result holds toClass once. Otherwise it holds
     * toClass once for each entry whose source accepts fromClass and whose target fits toClass,
     * and it is empty when nothing matches.
     */
    public final synchronized ArrayList getTranscoders(Class fromClass, Class toClass) {
        ArrayList result = new ArrayList();
        if (toClass.isAssignableFrom(fromClass)) {
            result.add(toClass);
            return result;
        }
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            TranscoderRegistryEntry entry = (TranscoderRegistryEntry) it.next();
            if (entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass)) {
                result.add(toClass);
            }
        }
        return result;
    }

    public TranscoderRegistry(int variant) {
        switch (variant) {
            case 1:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }
}
