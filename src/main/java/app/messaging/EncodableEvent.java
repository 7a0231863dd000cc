/*
 * Wraps a ready-made JSON string as an event whose string form is that JSON, returned unchanged.
 */
package app.messaging;

public final class EncodableEvent {
    public final String json;

    public EncodableEvent(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json;
    }
}
