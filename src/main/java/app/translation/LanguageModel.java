/*
 * Names a translation model by its language string, fixed at construction.
 */
package app.translation;

public final class LanguageModel {
    public final String language;

    public LanguageModel(String language) {
        this.language = language;
    }
}
