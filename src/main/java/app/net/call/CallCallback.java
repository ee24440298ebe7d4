package app.net.call;

/**
 * Declares no methods, so it serves only as a shared type for implementers.
 */
public interface CallCallback {
}
