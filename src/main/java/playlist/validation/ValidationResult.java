/*
 * Holds one validation outcome: a pass flag plus the warning and error lists, stored as given.
 */
package playlist.validation;

import java.util.ArrayList;

public final class ValidationResult {
    public final boolean valid;
    public final ArrayList warnings;
    public final ArrayList errors;

    public ValidationResult(boolean valid, ArrayList warnings, ArrayList errors) {
        this.valid = valid;
        this.warnings = warnings;
        this.errors = errors;
    }
}
