/*
 * Holds a context, the model file helper, and a completion source through which the migration's
 * outcome is exposed as a task.
 */
package app.translate;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;

public final class LegacyModelMigrator {
    public final Context context;
    public final ModelLoader fileHelper;
    public final TaskCompletionSource<Void> migrationResult = new TaskCompletionSource<>();

    public LegacyModelMigrator(Context context, ModelLoader fileHelper) {
        this.context = context;
        this.fileHelper = fileHelper;
    }

    /**
     * Deletes depth first, children before their parent, because a non-empty directory can't be
     * removed. listFiles gives null for a plain file or an unreadable directory, which ends the
     * recursion. A failed delete is ignored rather than reported.
     */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
