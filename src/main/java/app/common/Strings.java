package app.common;

public final class Strings {
    /**
     * Appends a and b to the builder and returns its whole text.
     */
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
