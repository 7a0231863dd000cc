// Stand-in for the InMobi SDK's obfuscated billing listener (jh): keeps the purchases update it is handed.
package com.inmobi.media;

import billing.BillingOutcome;
import java.util.List;

public class jh {
    public static Object[] got;

    public static void a(BillingOutcome result, List<?> purchases) { got = new Object[] {"a", result, purchases}; }

    public static void b(BillingOutcome result, List<?> purchases) { got = new Object[] {"b", result, purchases}; }
}
