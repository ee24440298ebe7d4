package app.platform;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Library versions registered at run time; instance is the shared one.
 */
public final class VersionRegistry {
    public static VersionRegistry instance;
    public final Set<LibraryVersionInfo> entries;

    public VersionRegistry(int capacity) {
        entries = new LinkedHashSet<>(capacity);
    }
}
