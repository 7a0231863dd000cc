// Stand-in for AppLovin's obfuscated SDK instance (o_2).
package com.applovin.impl.sdk;

public class o_2 {
}
