// Stand-in for React Native's FileIoHandler: closes an open file entry and gives back its id.
package com.facebook.react.packagerconnection;

import java.io.Closeable;
import java.io.IOException;
import java.util.Map;

public final class FileIoHandler {
    public static Object a(Map.Entry<?, ?> entry) {
        try {
            if (entry.getValue() instanceof Closeable) ((Closeable) entry.getValue()).close();
        } catch (IOException ignored) {
        }
        return entry.getKey();
    }
}
