/*
 * Single-method task that takes no arguments and returns nothing.
 */
package app.loader;

public interface LoaderTask {
    void process();
}
