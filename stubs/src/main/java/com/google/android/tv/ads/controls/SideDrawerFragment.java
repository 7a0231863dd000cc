// Stand-in for Google TV ads side drawer: its context and views (image f, loading e_3, error h, focus i).
package com.google.android.tv.ads.controls;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class SideDrawerFragment {
    private final Context context;
    public ImageView f;
    public View e_3, h, i;

    public SideDrawerFragment(Context context) {
        this.context = context;
    }

    /**
     * Never throws here, unlike a Fragment's requireContext when unattached.
     */
    public Context requireContext() {
        return context;
    }
}
