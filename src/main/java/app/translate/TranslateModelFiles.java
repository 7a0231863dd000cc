/*
 * Lists a model's file names. Every model gets the same three default names, whatever name is
 * passed in. f holds their count, so get accepts indexes 0 to f - 1 and throws outside that range.
 */
package app.translate;

public final class TranslateModelFiles {
    public static final String[] DEFAULT_FILE_NAMES = {"dictionary.bin", "model.bin", "vocabulary.txt"};
    public final int f;
    private final String[] names;

    private TranslateModelFiles(String[] names) {
        this.names = names;
        this.f = names.length;
    }

    public static TranslateModelFiles forModel(String name) {
        return new TranslateModelFiles(DEFAULT_FILE_NAMES);
    }

    public Object get(int index) {
        return names[index];
    }
}
