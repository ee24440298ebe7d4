/*
 * Holds, by reference, a wildcard-typed set of version infos and a VersionRegistry, both in public
 * final fields.
 */
package app.platform;

import java.util.Set;

/**
 * The library version infos and the shared registry a user agent is made from.
 */
public final class UserAgentBuilder {
    public final Set<?> infos;
    public final VersionRegistry registry;

    public UserAgentBuilder(Set<?> infos, VersionRegistry registry) {
        this.infos = infos;
        this.registry = registry;
    }
}
