/*
 * Resolves per-model directories under a root folder and creates them when missing.
 */
package app.translate;

import java.io.File;
import java.util.Locale;

import app.errors.ModelException;
import app.mlkit.ModelType;

public final class ModelLoader {
    public static final LogUtil LOGGER = new LogUtil("ModelLoader");
    public final File root;

    public ModelLoader(File root) {
        this.root = root;
    }

    public File getModelDir(String name, ModelType type, boolean temporary) throws ModelException {
        // Temporary models all share a "temp" folder whatever their type; otherwise the folder is
        // the lowercased type name, so TRANSLATE with name "en" gives root/translate/en.
        File dir = new File(new File(root, temporary ? "temp" : type.name().toLowerCase(Locale.ROOT)), name);
        // isDirectory is checked first because mkdirs returns false when the directory already
        // exists. Only a directory that is missing and cannot be created throws.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new ModelException("Failed to create model directory " + dir);
        }
        return dir;
    }
}
