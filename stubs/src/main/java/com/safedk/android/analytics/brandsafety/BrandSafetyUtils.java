// Stand-in for SafeDK's BrandSafetyUtils: keeps the last intent checked for an ad click.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public class BrandSafetyUtils {
    public static Intent lastIntent;

    public static void detectAdClick(Intent intent, String packageName) { lastIntent = intent; }
}
