// Stand-in for AppLovin's obfuscated mediation debugger list item (ui.d.a).
package com.applovin.impl.mediation.debugger.ui.d;

public class a {
}
