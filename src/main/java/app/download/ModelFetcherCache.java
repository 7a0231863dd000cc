/*
 * Holds an untyped map of fetchers, alongside the ModelFile factory and Settings it was created
 * with.
 */
package app.download;

import java.util.HashMap;

import app.config.Settings;

public final class ModelFetcherCache {
    public final HashMap fetchers = new HashMap();
    public final ModelFile fileFactory;
    public final Settings config;

    public ModelFetcherCache(ModelFile fileFactory, Settings config) {
        this.fileFactory = fileFactory;
        this.config = config;
    }
}
