/*
 * Wraps a File; create returns a child of it named by the model's language, and exists reports
 * whether the file is on disk.
 */
package app.download;

import java.io.File;

import app.translation.LanguageModel;

public final class ModelFile {
    public final File file;

    public ModelFile(File file) {
        this.file = file;
    }

    public ModelFile create(LanguageModel model) {
        return new ModelFile(new File(file, model.language));
    }

    public boolean exists() {
        return file.exists();
    }
}
