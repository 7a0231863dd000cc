/*
 * Immutable pair of a view id and the WritableMap holding its event data.
 */
package events;

import com.facebook.react.bridge.WritableMap;

public final class ViewEvent {
    public final int viewId;
    public final WritableMap data;

    public ViewEvent(int viewId, WritableMap data, int type) {
        this.viewId = viewId;
        this.data = data;
    }
}
