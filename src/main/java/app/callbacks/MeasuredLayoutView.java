/*
 * FrameLayout that, on every layout request, also posts a DispatchRunnable of kind 3 for itself to
 * run later from the view's message queue.
 */
package app.callbacks;

import android.content.Context;
import android.widget.FrameLayout;

public class MeasuredLayoutView extends FrameLayout {
    public boolean wrapHeight;

    public MeasuredLayoutView(Context context) {
        super(context);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        post(new DispatchRunnable(this, 3));
    }
}
