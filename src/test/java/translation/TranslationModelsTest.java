/*
 * Robolectric tests for translation model handling. A translator's check (MultiTaskCallback code
 * 7) registers one ModelFetcher per non-English language in a shared ModelFetcherCache. The
 * completion callback (code 8) turns download outcomes into ModelException messages and moves the
 * fetcher's retry backoff. Legacy model folders are migrated, and a translator is closed. Work
 * runs on a direct executor, and completion is driven by idling the main looper.
 */
package translation;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Looper;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import app.config.Settings;
import app.download.*;
import app.errors.ModelException;
import app.model.AbstractModelIdentity;
import app.model.MultiTaskCallback;
import app.task.DispatchRunnable;
import app.translate.LegacyModelMigrator;
import app.translate.ModelLoader;
import app.translation.LanguagePair;
import com.google.android.gms.internal.mlkit_translate.zze;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslationModelsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Holds the Task made by the latest check() so its outcome can be read after the looper runs.
     */
    private Task checked;

    /**
     * The supplier always returns the given cache, and Runnable::run runs work on the calling
     * thread. The same cache is returned so one cache can be reused across checks.
     */
    private ModelFetcherCache check(ModelFetcherCache cache, String source, String target) throws Exception {
        TranslatorImpl translator = new TranslatorImpl(new LanguagePair(source, target), () -> cache, new TranslateJni(), Runnable::run);
        checked = (Task) new MultiTaskCallback(translator, 7).then(null);
        return cache;
    }

    @Test
    public void checksOneFetcherPerNonEnglishLanguage() throws Exception {
        ModelFetcherCache cache = check(new ModelFetcherCache(new ModelFile(tmp.getRoot()), new Settings()), "en", "de");
        // Only the German model gets a fetcher; English needs none.
        assertEquals(List.of("COM.GOOGLE.BASE_TRANSLATE:de"), new ArrayList<>(cache.fetchers.keySet()));
        Task pending = ((ModelFetcher) cache.fetchers.get("COM.GOOGLE.BASE_TRANSLATE:de")).pendingTask;
        // fr→de adds a fetcher for French but reuses the German one, and its in-flight task is
        // shared rather than restarted.
        check(cache, "fr", "de");
        assertEquals(2, cache.fetchers.size());
        assertSame(pending, ((ModelFetcher) cache.fetchers.get("COM.GOOGLE.BASE_TRANSLATE:de")).pendingTask);
        // Idling lets the pending checks finish. With no model file in the temp folder they fail,
        // and the fetcher clears pendingTask so a later check starts afresh.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No existing model file", checked.getException().getCause().getMessage());
        assertNull(((ModelFetcher) cache.fetchers.get("COM.GOOGLE.BASE_TRANSLATE:de")).pendingTask);
        // A same-language English pair needs no fetchers, so the null file and settings are never
        // touched and the check succeeds.
        assertTrue(check(new ModelFetcherCache(null, null), "en", "en").fetchers.isEmpty());
        assertTrue(checked.isSuccessful());
    }

    @Test
    public void finishedCheckUpdatesBackoff() throws Exception {
        ModelFetcher fetcher = new ModelFetcher(new ModelFile(new File(tmp.getRoot(), "de")), null);
        MultiTaskCallback finish = new MultiTaskCallback(fetcher, 8);
        // A failed download reports "Model not downloaded." and raises the backoff from 0 to
        // between 1 and 2 seconds.
        expectFailure(finish, Tasks.forException(new IOException()), "Model not downloaded.");
        assertTrue(fetcher.backoff.delaySeconds >= 1 && fetcher.backoff.delaySeconds <= 2);
        fetcher.backoff.delaySeconds = 40;
        expectFailure(finish, Tasks.forException(new IOException()), "Model not downloaded.");
        // From 40 seconds the next delay lands between 60 and 120, so the delay grows on each
        // failure within a randomised spread.
        assertTrue(fetcher.backoff.delaySeconds >= 60 && fetcher.backoff.delaySeconds <= 120);
        // A result built with false still counts as not downloaded. One built with true gets past
        // that step, fails on the missing file, and resets the backoff to 0.
        expectFailure(finish, Tasks.forResult(new zze(false)), "Model not downloaded.");
        expectFailure(finish, Tasks.forResult(new zze(true)), "No existing model file");
        assertEquals(0.0, fetcher.backoff.delaySeconds, 0);
        // Creating the model directory makes the file exist, so the same result now completes with
        // null.
        assertTrue(fetcher.modelFile.file.mkdir());
        assertNull(finish.then(Tasks.forResult(new zze(true))));
    }

    /**
     * Passes only if then throws ModelException with exactly the expected message.
     */
    private static void expectFailure(MultiTaskCallback callback, Task task, String message) {
        try {
            callback.then(task);
            fail();
        } catch (ModelException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void legacyModelsMoveToTheNewDirectory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File legacy = new File(context.getNoBackupFilesDir(), "com.google.firebase.ml.translate.models");
        // The model sits two folders below the legacy root; its last folder name, en_de, names the
        // destination folder.
        File model = new File(legacy, "YQ+Yg/en_de");
        assertTrue(model.mkdirs());
        assertTrue(new File(model, "model.bin").createNewFile());
        // This folder holds no model, yet the whole legacy root is gone after migration.
        assertTrue(new File(legacy, "skipped").mkdir());
        LegacyModelMigrator migrator = new LegacyModelMigrator(context, new ModelLoader(tmp.getRoot()));
        // Code 2 runs the migration on the calling thread, so its results can be checked right
        // away.
        new DispatchRunnable(migrator, 2).run();
        assertTrue(new File(tmp.getRoot(), "translate/en_de/model.bin").exists());
        assertFalse(legacy.exists());
        assertTrue(migrator.migrationResult.getTask().isSuccessful());
    }

    @Test
    public void closeReleasesTheEngineAndIdentitiesMatch() {
        TranslateJni engine = new TranslateJni();
        engine.b.set(1);
        TranslatorImpl translator = new TranslatorImpl(new LanguagePair("en", "de"), null, engine, Runnable::run);
        // Code 3 closes the translator: afterwards e holds null and the token from i reports
        // cancellation.
        new DispatchRunnable(translator, 3).run();
        assertNull(translator.e.get());
        assertTrue(translator.i.getToken().isCancellationRequested());

        AbstractModelIdentity one = new AbstractModelIdentity() {
            public String getModelName() { return "a"; }
        };
        AbstractModelIdentity two = new AbstractModelIdentity() {
            public String getModelName() { return "b"; }
        };
        // Identities with different getModelName results are equal and hash alike, so equality
        // ignores that method.
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        assertNotEquals(one, "x");
        // toString prints modelName=null even though getModelName returns "a", so the printed name
        // does not come from the override.
        assertEquals("{modelName=null, baseModel=TRANSLATE, modelType=TRANSLATE}", one.toString());
    }
}
