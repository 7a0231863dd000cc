// Stand-in for Play services app set ID info: keeps the ID.
package com.google.android.gms.appset;

public final class AppSetIdInfo {
    public String id;

    public String getId() {
        return id;
    }
}
