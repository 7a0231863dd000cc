// Stand-in for the InMobi SDK's obfuscated unified id callback (Ok): hands the result to the listener.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import org.json.JSONObject;

public class Ok {
    public static void b(InMobiUnifiedIdInterface listener, JSONObject ids, Error error) { listener.onFetchCompleted(ids, error); }
}
