// Stand-in for AppLovin's obfuscated mediation debugger network (b.a.b_2).
package com.applovin.impl.mediation.debugger.b.a;

public class b_2 {
}
