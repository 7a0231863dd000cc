// Stand-in for the InMobi SDK's obfuscated ad request runner (l1): hands the request to its callback.
package com.inmobi.media;

import app.requests.LoadRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class l1 {
    public Object[] got;
    public static void a(l1 runner, LoadRequest request, Function1<LoadRequest, Unit> callback) {
        runner.got = new Object[] {request};
        callback.invoke(request);
    }
}
