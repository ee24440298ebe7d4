/*
 * The static instance field is mutable and stays null until something assigns it.
 */
package app.platform;

/**
 * The registry of library versions; instance is the shared one.
 */
public final class VersionRegistry {
    public static VersionRegistry instance;

    public VersionRegistry(int capacity) {
    }
}
