/*
 * Single-method callback that receives an Intent to handle.
 */
package app.callbacks;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
