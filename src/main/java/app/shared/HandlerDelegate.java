package app.shared;

/**
 * The delegate MainThreadHandler pairs with the main looper.
 */
public final class HandlerDelegate {
}
