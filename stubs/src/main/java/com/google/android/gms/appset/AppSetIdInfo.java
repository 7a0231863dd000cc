// Stand-in for Play services app set ID info: keeps the ID.
package com.google.android.gms.appset;

public final class AppSetIdInfo {
    private final String id;

    public AppSetIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
