/*
 * A single-method test that says whether an item matches.
 */
package app.predicates;

public interface CacheKeyPredicate {
    boolean matches(Object item);
}
