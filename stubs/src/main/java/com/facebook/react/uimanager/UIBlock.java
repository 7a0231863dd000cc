// Stand-in for React Native's UIBlock: work run against the native view hierarchy.
package com.facebook.react.uimanager;

public interface UIBlock {
    void execute(NativeViewHierarchyManager manager);
}
