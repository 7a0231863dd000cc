// Stand-in for AppLovin's obfuscated mediation debugger list cell (ui.d.c_2).
package com.applovin.impl.mediation.debugger.ui.d;

public class c_2 {
}
