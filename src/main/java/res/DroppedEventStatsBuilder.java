/*
 * Contract to get a held object and to recycle it.
 */
package res;

public interface DroppedEventStatsBuilder {
    Object get();

    void recycle();
}
