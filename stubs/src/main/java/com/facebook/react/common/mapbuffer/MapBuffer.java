// Stand-in for React Native's MapBuffer: its entries, each a key and a value.
package com.facebook.react.common.mapbuffer;

public interface MapBuffer {
    interface Entry {
        int getKey();

        Object getValue();
    }
}
