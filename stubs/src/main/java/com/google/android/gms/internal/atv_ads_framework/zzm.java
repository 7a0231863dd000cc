// Stand-in for Google TV ads framework: ad event builder.
package com.google.android.gms.internal.atv_ads_framework;

public class zzm {
    private final zzn event = new zzn();

    public void e() {
        event.shown = true;
    }

    public void g(int type) {
        event.g = type;
    }

    public void f(int error) {
        event.f = error;
    }

    public Object b() {
        return event;
    }
}
