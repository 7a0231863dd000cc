// Stand-in for the InMobi SDK's obfuscated image binder (tj): keeps the view and target it is handed.
package com.inmobi.media;

import android.widget.ImageView;
import app.images.ImageTarget;

public class tj {
    public static Object[] got;

    public static void a(wj loader, ImageView view, ImageTarget target) { got = new Object[] {loader, view, target}; }
}
