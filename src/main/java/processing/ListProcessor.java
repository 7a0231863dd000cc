/*
 * Single-method contract that turns a list of items into one result.
 */
package processing;

import java.util.List;

public interface ListProcessor {
    Object process(List<?> items);
}
