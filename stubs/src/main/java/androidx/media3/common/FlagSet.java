// Stand-in for media3's FlagSet: the event flags handed to listeners.
package androidx.media3.common;

public final class FlagSet {}
