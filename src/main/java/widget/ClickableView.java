/*
 * Plain View subclass that adds only a context constructor.
 */
package widget;

import android.content.Context;
import android.view.View;

public class ClickableView extends View {
    public ClickableView(Context context) {
        super(context);
    }
}
