// Stand-in for React Native's NativeViewHierarchyManager: native views by their React tag.
package com.facebook.react.uimanager;

import android.util.SparseArray;
import android.view.View;

public class NativeViewHierarchyManager {
    public final SparseArray<View> views = new SparseArray<>();

    public View resolveView(int tag) {
        View view = views.get(tag);
        // React Native throws IllegalViewOperationException here, not IllegalArgumentException.
        if (view == null) throw new IllegalArgumentException("Trying to resolve view with tag " + tag + " which doesn't exist");
        return view;
    }
}
