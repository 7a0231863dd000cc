/*
 * Marks a type that can report a list of its annotations.
 */
package app.descriptor;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
