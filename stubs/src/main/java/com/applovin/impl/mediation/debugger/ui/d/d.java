// Stand-in for AppLovin's obfuscated mediation debugger list adapter (ui.d.d) and its click listener (a).
package com.applovin.impl.mediation.debugger.ui.d;

public class d {
    public interface a {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a item, c_2 cell);
    }
}
