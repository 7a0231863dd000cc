// Stand-in for a Play services internal callback type.
package com.google.android.gms.common.internal;

public interface zaj {
}
