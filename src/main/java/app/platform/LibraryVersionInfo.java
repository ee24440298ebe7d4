/*
 * An immutable pair of a library's name and its version string.
 */
package app.platform;

public final class LibraryVersionInfo {
    public final String name;
    public final String version;

    public LibraryVersionInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
