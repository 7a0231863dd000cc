// Stand-in for androidx.activity's ActivityResultRegistry: keeps each result dispatched under its request code.
package androidx.activity.result;

import android.content.Intent;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultRegistry {
    public final Map<Integer, Object> results = new HashMap<>();

    public final boolean dispatchResult(int requestCode, Object result) {
        results.put(requestCode, result);
        // Always true here; the library returns false for a request code with no registered
        // launcher.
        return true;
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        return dispatchResult(requestCode, Pair.create(resultCode, data));
    }
}
