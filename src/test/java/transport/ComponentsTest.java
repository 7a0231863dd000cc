/*
 * Tests component plumbing. MediaUtils.sortDependencies rejects two type-0 providers of one
 * interface and reports dependency cycles through a TransportContextReader exception.
 * MultiDispatcher builds VersionPublishers that share one registry, and
 * MultiTaskCallback.findFactory returns the first registered factory whose type fits.
 */
package transport;

import static org.junit.Assert.*;

import app.callbacks.MultiDispatcher;
import app.components.ComponentContainer;
import app.core.HandlerFactory;
import app.model.MultiTaskCallback;
import app.platform.VersionEntry;
import app.platform.VersionPublisher;
import app.registry.RegistryEntry;
import app.video.util.MediaUtils;
import components.Component;
import components.Component.Dependency;
import components.TransportContextReader;
import java.util.*;
import org.junit.Test;

public class ComponentsTest {
    interface A {}
    interface B {}
    interface C {}

    /**
     * The second argument is the component type code; the dependencies go into a set.
     */
    static Component component(Class<?> provides, int type, Dependency... deps) {
        return new Component(Collections.singleton(provides), type, new HashSet<>(Arrays.asList(deps)));
    }

    /**
     * The input is copied into a mutable list because sortDependencies works on the list it is
     * given.
     */
    static void sort(Component... components) {
        MediaUtils.INSTANCE.sortDependencies(new ArrayList<>(Arrays.asList(components)));
    }

    @Test
    public void sortsDependencies() {
        Component a = component(A.class, 0, new Dependency(B.class, 1, 0), new Dependency(C.class, 2, 0), new Dependency(Runnable.class, 1, 0));
        Component b = component(B.class, 0, new Dependency(C.class, 2, 0));
        Component c1 = component(C.class, 1);
        Component c2 = component(C.class, 1);
        ArrayList<Component> list = new ArrayList<>(Arrays.asList(c1, a, c2, b));
        MediaUtils.INSTANCE.sortDependencies(list);
        // The call leaves the list in its input order. The dependency on Runnable, provided by
        // nothing, raises no error, and two type-1 providers of C are allowed.
        assertEquals(Arrays.asList(c1, a, c2, b), list);

        try {
            // Two type-0 providers of the same interface are rejected with a message naming that
            // interface.
            sort(component(A.class, 0), component(A.class, 0));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Multiple components provide " + A.class + ".", e.getMessage());
        }

        Component x = component(A.class, 0, new Dependency(B.class, 1, 0));
        Component y = component(B.class, 0, new Dependency(A.class, 1, 0));
        // leaf depends on A but is outside the x↔y cycle, so the message names only the cycle's
        // members.
        Component leaf = component(C.class, 0, new Dependency(A.class, 1, 0));
        try {
            sort(x, y, leaf);
            fail();
        } catch (TransportContextReader e) {
            assertTrue(e.getMessage().startsWith("Dependency cycle detected: ["));
            assertTrue(e.getMessage().contains(x.toString()) && e.getMessage().contains(y.toString()));
            assertFalse(e.getMessage().contains(leaf.toString()));
        }
        // A mutual dependency whose third arguments are 1 and 2 raises no cycle error, so those
        // dependencies don't form a cycle.
        sort(component(A.class, 0, new Dependency(B.class, 1, 1)), component(B.class, 0, new Dependency(A.class, 1, 2)));
    }

    @Test
    public void publishersShareOneRegistry() {
        Set<VersionEntry> versions = Collections.singleton(new VersionEntry("fire-core", "20.0.0"));
        // The container returns the fixed versions set for VersionEntry and null for any other
        // type.
        ComponentContainer container = new ComponentContainer() {
            public <T> Set<T> setOf(Class<T> type) { return type == VersionEntry.class ? (Set<T>) versions : null; }
        };
        VersionPublisher first = (VersionPublisher) new MultiDispatcher(0).create(container);
        VersionPublisher second = (VersionPublisher) new MultiDispatcher(5).create(container);
        // The publisher keeps the container's set itself, and publishers made with codes 0 and 5
        // share one registry instance.
        assertSame(versions, first.versions);
        assertSame(first.registry, second.registry);
    }

    @Test
    public void findFactoryFirstMatch() {
        HandlerFactory general = new HandlerFactory() {};
        HandlerFactory exact = new HandlerFactory() {};
        MultiTaskCallback registry = new MultiTaskCallback(13);
        ((List<Object>) registry.delegate).add(new RegistryEntry(CharSequence.class, general));
        ((List<Object>) registry.delegate).add(new RegistryEntry(String.class, exact));
        // Entries are tried in order, and a type match is enough: String fits the CharSequence
        // entry first, so the exact String entry is never reached.
        assertSame(general, registry.findFactory(String.class));
        // With no fitting entry the lookup returns null instead of throwing.
        assertNull(registry.findFactory(Integer.class));
    }
}
