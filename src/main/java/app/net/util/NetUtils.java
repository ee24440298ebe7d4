/*
 * Holds a shared GMT TimeZone constant, looked up once when the class loads.
 */
package app.net.util;

import java.util.TimeZone;

public final class NetUtils {
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");
}
