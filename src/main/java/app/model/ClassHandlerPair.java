/*
 * Holds a class and its handler in two final fields; the set constructor of MultiTaskCallback
 * reads these pairs into its lookup map.
 */
package app.model;

import app.handler.ClassHandler;

public final class ClassHandlerPair
{
    public final Class type;
    public final ClassHandler handler;

    public ClassHandlerPair(Class clazz, ClassHandler classHandler)
    {
        type = clazz;
        handler = classHandler;
    }
}
