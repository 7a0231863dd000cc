/*
 * Holds the Settings instance it was created with in a final field.
 */
package app.consent;

import app.config.Settings;

public final class ConsentConfig {
    public final Settings settings;

    public ConsentConfig(Settings settings) {
        this.settings = settings;
    }
}
