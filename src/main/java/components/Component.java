/*
 * Immutable description of a component: the interfaces it provides, an int type and its
 * dependencies. Each Dependency names one required interface plus two int codes, type and
 * injection, which this code stores but does not interpret.
 */
package components;

import java.util.Set;

public final class Component {
    public final Set<Class<?>> providedInterfaces;
    public final int type;
    public final Set<Dependency> dependencies;

    public Component(Set<Class<?>> providedInterfaces, int type, Set<Dependency> dependencies) {
        this.providedInterfaces = providedInterfaces;
        this.type = type;
        this.dependencies = dependencies;
    }

    public static final class Dependency {
        public final Class<?> anInterface;
        public final int type;
        public final int injection;

        public Dependency(Class<?> anInterface, int type, int injection) {
            this.anInterface = anInterface;
            this.type = type;
            this.injection = injection;
        }
    }
}
