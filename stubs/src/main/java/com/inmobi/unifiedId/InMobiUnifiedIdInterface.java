// Stand-in for InMobi's InMobiUnifiedIdInterface: told of fetched unified ids.
package com.inmobi.unifiedId;

import org.json.JSONObject;

public interface InMobiUnifiedIdInterface {
    void onFetchCompleted(JSONObject ids, Error error);
}
