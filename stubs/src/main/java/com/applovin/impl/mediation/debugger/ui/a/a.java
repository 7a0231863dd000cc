// Stand-in for AppLovin's obfuscated mediation debugger screen (ui.a.a): keeps what it shows and what was clicked.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.b.a.b_2;
import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class a {
    public static Object[] shown;
    public Object[] clicked;

    public static void d(c_2 cell, com.applovin.impl.mediation.debugger.b.a.a unit, b_2 network, o_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {
        shown = new Object[] {cell, unit, network, sdk, activity};
    }

    public static void a(a screen, o_2 sdk, com.applovin.impl.mediation.debugger.b.a.a unit, b_2 network, com.applovin.impl.mediation.debugger.ui.d.a item, c_2 cell) {
        screen.clicked = new Object[] {sdk, unit, network, item, cell};
    }
}
