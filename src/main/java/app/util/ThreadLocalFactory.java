/*
 * Thread-local factory that gives each thread its own SimpleDateFormat or Random instead of
 * sharing one, since SimpleDateFormat is not thread-safe.
 */
package app.util;

import app.net.util.NetUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int factoryType;

    public ThreadLocalFactory(int type) {
        super();
        this.factoryType = type;
    }

    // Type 0 yields a strict GMT date format, any other type a Random.
    @Override
    public final Object initialValue() {
        if (factoryType == 0) {
            // Locale.US keeps day and month names in English whatever the device locale.
            // Non-lenient parsing rejects impossible fields such as a 32nd day.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(NetUtils.GMT);
            format.setLenient(false);
            return format;
        }
        return new Random();
    }
}
