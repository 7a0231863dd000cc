/*
 * Bundles a set of version entries with a registry. Both references are fixed at construction, and
 * the set is stored as given, not copied.
 */
package app.platform;

import java.util.Set;

public final class VersionPublisher {
    public final Set<VersionEntry> versions;
    public final VersionRegistry registry;

    public VersionPublisher(Set<VersionEntry> versions, VersionRegistry registry) {
        this.versions = versions;
        this.registry = registry;
    }
}
