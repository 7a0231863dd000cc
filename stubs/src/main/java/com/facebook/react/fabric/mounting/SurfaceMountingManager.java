// Stand-in for React Native's SurfaceMountingManager: a surface whose views are dropped when it stops.
package com.facebook.react.fabric.mounting;

public final class SurfaceMountingManager {
    public boolean stopped;

    public static void a(SurfaceMountingManager manager) { manager.stopped = true; }
}
