/*
 * Holds a source's text track items; the list stays null until assigned.
 */
package app.model2;

import java.util.ArrayList;

public final class TextTracks {
    public ArrayList<MediaItem2> tracks;
}
