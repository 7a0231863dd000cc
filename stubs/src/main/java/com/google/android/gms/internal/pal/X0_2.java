// Stand-in for PAL's HPKE AEAD interface (marker).
package com.google.android.gms.internal.pal;

public interface X0_2 {
}
