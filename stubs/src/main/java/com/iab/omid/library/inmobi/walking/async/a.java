// Stand-in for the OMID SDK's obfuscated async state task (a): the session keys, the state and its time; tells the listener when done.
package com.iab.omid.library.inmobi.walking.async;

import java.util.HashSet;
import org.json.JSONObject;

public abstract class a {
    protected final b_2.b_3 b;
    protected final HashSet<String> c;
    protected final JSONObject d;
    protected final long e;

    public a(b_2.b_3 listener, HashSet<String> keys, JSONObject state, long timestamp) {
        b = listener;
        c = keys;
        d = state;
        e = timestamp;
    }

    public abstract String doInBackground(Object... params);

    public void onPostExecute(String result) {
        if (b != null) b.a(this);
    }
}
