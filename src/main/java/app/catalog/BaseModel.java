/*
 * Enumerates base model kinds; TRANSLATE is the only constant.
 */
package app.catalog;

public enum BaseModel {
    TRANSLATE
}
