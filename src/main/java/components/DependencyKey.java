/*
 * Lookup key pairing an interface with a set flag. Equal keys need the same class and flag, and
 * the hash is the class hash times 31, plus 1 when set.
 */
package components;

public final class DependencyKey {
    public final Class<?> anInterface;
    public final boolean set;

    public DependencyKey(Class<?> anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DependencyKey && ((DependencyKey) o).anInterface.equals(anInterface) && ((DependencyKey) o).set == set;
    }

    @Override
    public int hashCode() {
        return anInterface.hashCode() * 31 + (set ? 1 : 0);
    }
}
