package app.model2;

/**
 * Mutable flags; playing and visible start true, enabled starts false.
 */
public final class ToggleState {
    public boolean enabled;
    public boolean playing = true;
    public boolean visible = true;
}
