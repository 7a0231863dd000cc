/*
 * Single-method hook that starts something and returns nothing.
 */
package app.location;

public interface LocationStarter {
    void start();
}
