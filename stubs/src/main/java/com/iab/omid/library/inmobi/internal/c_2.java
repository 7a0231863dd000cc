// Stand-in for the OMID SDK's obfuscated ad session registry (c_2).
package com.iab.omid.library.inmobi.internal;

public class c_2 {
    public static c_2 a;
    public final java.util.List<com.iab.omid.library.inmobi.adsession.a> sessions = new java.util.ArrayList<>();

    public static c_2 c() { return a; }

    public java.util.Collection<com.iab.omid.library.inmobi.adsession.a> b() { return sessions; }
}
