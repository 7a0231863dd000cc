// Stand-in for React Native's SurfaceMountingManager: a surface that stops (it holds no views here).
package com.facebook.react.fabric.mounting;

public final class SurfaceMountingManager {
    public static void a(SurfaceMountingManager manager) { }
}
