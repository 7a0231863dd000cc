/*
 * Holds a mutable reference to a result context, null until assigned.
 */
package app.radio;

import app.client.ResultContext;

public final class ContextHolder {
    public ResultContext context;
}
