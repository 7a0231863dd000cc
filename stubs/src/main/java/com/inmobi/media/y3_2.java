// Stand-in for the InMobi SDK's obfuscated view attacher (y3_2): adds nothing, keeps what it is handed.
package com.inmobi.media;

import android.view.ViewGroup;

public class y3_2 {
    public Object[] got;
    public static void a(y3_2 attacher, ViewGroup parent, vo payload) { attacher.got = new Object[] {parent, payload}; }
}
