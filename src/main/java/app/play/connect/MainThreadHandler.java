/*
 * Process-wide singleton created once during class initialization from a new HandlerDelegate and
 * the main looper. Callers reach the delegate through INSTANCE.impl.
 */
package app.play.connect;

import android.os.Looper;

import app.shared.HandlerDelegate;

public final class MainThreadHandler {
    public static final MainThreadHandler INSTANCE;

    public final HandlerDelegate impl;

    public MainThreadHandler(HandlerDelegate impl, Looper looper) {
        this.impl = impl;
    }

    static {
        HandlerDelegate delegate = new HandlerDelegate();
        Looper mainLooper = Looper.getMainLooper();
        INSTANCE = new MainThreadHandler(delegate, mainLooper);
    }
}
