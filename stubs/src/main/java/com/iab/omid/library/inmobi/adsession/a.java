// Stand-in for the OMID SDK's obfuscated ad session (a): its key and the states published to it.
package com.iab.omid.library.inmobi.adsession;

public class a {
    public final String id;
    public final java.util.List<Object[]> published = new java.util.ArrayList<>();

    public a(String id) { this.id = id; }

    public String c() { return id; }

    public a d() { return this; }

    public void a(String state, long timestamp) { published.add(new Object[] {state, timestamp}); }
}
