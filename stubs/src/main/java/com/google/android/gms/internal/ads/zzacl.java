// Stand-in for the Ads SDK's obfuscated extractor input: peeks over a byte array.
package com.google.android.gms.internal.ads;

public class zzacl {
    private final byte[] data;
    private int peekPosition;

    public zzacl(byte[] data) {
        this.data = data;
    }

    public boolean f(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (allowEndOfInput && peekPosition + length > data.length) return false;
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }
}
