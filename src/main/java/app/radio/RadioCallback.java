/*
 * Carries a value and extra info as an operation result. The context given to the constructor is
 * not kept.
 */
package app.radio;

import app.client.OperationResult;
import app.client.ResultContext;

public final class RadioCallback implements OperationResult {
    public final Object value;
    public final Object info;

    public RadioCallback(Object value, Object info, ResultContext context) {
        this.value = value;
        this.info = info;
    }
}
