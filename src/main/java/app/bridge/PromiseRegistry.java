/*
 * Keeps a static map from promise keys to lists of pending promises, and settles every pending
 * buy-item promise at once.
 */
package app.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;

import java.util.HashMap;
import java.util.List;

public abstract class PromiseRegistry {
    public static final HashMap pendingPromises = new HashMap();

    /**
     * Each promise under PROMISE_BUY_ITEM is given the same array, and the key is then removed
     * even if it was absent, so a stored list is consumed only once.
     */
    public static void resolvePendingBuyPromises(WritableArray writableArray) {
        HashMap pendingPromises = PromiseRegistry.pendingPromises;
        List list = (List) pendingPromises.get("PROMISE_BUY_ITEM");
        if (list != null) {
            for (Promise promise : (List<Promise>) list) {
                com.bumptech.glide.c_2.n(promise, writableArray);
            }
        }
        pendingPromises.remove("PROMISE_BUY_ITEM");
    }
}
