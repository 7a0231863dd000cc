/*
 * Takes a Settings at construction but keeps nothing and has no behaviour.
 */
package app.consent;

import app.config.Settings;

public final class ConsentInfo {
    public ConsentInfo(Settings settings) {
    }
}
