/*
 * Graph node around a Component, with edges in both directions. There is no equals override, so
 * nodes in the sets compare by identity.
 */
package components;

import java.util.HashSet;
import java.util.Set;

public final class ComponentNode {
    public final Component component;
    public final Set<ComponentNode> dependencies = new HashSet<>();
    public final Set<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(Component component) {
        this.component = component;
    }
}
