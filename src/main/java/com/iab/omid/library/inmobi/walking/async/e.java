/*
 * Turns a state object into a string in doInBackground, off the main thread, and in onPostExecute
 * passes that string to the matching ad sessions of a registry before the base class's own
 * post-execute step runs.
 */
package com.iab.omid.library.inmobi.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public class e extends com.iab.omid.library.inmobi.walking.async.a {

    public e(b_2.b_3 listener, HashSet<String> keys, JSONObject state, long timestamp) {
        super(listener, keys, state, timestamp);
    }

    @Override
    public String doInBackground(Object... params) {
        return d.toString();
    }

    @Override
    public void onPostExecute(String result) {
        // Sessions receive the string before super.onPostExecute runs.
        b(result);
        super.onPostExecute(result);
    }

    /**
     * Hands the result to each ad session whose key is in the set.
     *
     * @param result serialized JSON state
     */
    private void b(String result) {
        com.iab.omid.library.inmobi.internal.c_2 registry = com.iab.omid.library.inmobi.internal.c_2.c();
        // If the registry is null, no session is notified.
        if (registry != null) {
            for (com.iab.omid.library.inmobi.adsession.a session : registry.b()) {
                // Sessions whose key is not in the set are skipped.
                if (c.contains(session.c())) {
                    session.d().a(result, e);
                }
            }
        }
    }


}
