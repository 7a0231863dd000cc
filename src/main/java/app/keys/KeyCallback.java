/*
 * Receives notice of a key being added, removed or changed.
 */
package app.keys;

public interface KeyCallback {
    void onKeyAdded(Object key);

    void onKeyRemoved(Object key);

    void onKeyChanged(Object key);
}
