/*
 * Lists model kinds; ModelLoader lowercases a constant's name to form its storage folder.
 */
package app.mlkit;

public enum ModelType {
    TRANSLATE
}
