/*
 * Carries the HostView that a bind or detach operation works against.
 */
package app.divview;

public final class BindContext {
    public final HostView host;

    public BindContext(HostView host) {
        this.host = host;
    }
}
