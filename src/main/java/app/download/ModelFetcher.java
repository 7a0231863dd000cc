/*
 * Per-model fetch state: a ModelFile, a fresh Backoff, a logger named ModelFetcher and the task in
 * progress, if any. The config argument is not kept.
 */
package app.download;

import com.google.android.gms.tasks.Task;

import app.config.Settings;
import app.translate.LogUtil;

public final class ModelFetcher {
    public static final LogUtil LOGGER = new LogUtil("ModelFetcher");
    public final Backoff backoff = new Backoff();
    public final ModelFile modelFile;
    public Task pendingTask;

    public ModelFetcher(ModelFile modelFile, Settings config) {
        this.modelFile = modelFile;
    }
}
