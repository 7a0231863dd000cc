/*
 * View click listener constructed with an owner object.
 */
package widget;

import android.view.View;

public final class ViewClickHandler implements View.OnClickListener {
    public ViewClickHandler(Object owner) {
    }

    public void onClick(View view) {
    }
}
