/*
 * Abstract subclass of ModelIdentity that adds no members of its own.
 */
package app.model;

public abstract class AbstractModelIdentity extends ModelIdentity {
}
