package app.consent;

import app.config.Settings;

public final class ConsentInfo {
    public final Settings settings;

    public ConsentInfo(Settings settings) {
        this.settings = settings;
    }
}
