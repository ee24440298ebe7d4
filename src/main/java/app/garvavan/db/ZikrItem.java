/*
 * Plain mutable record holding one entry's title and body text.
 */
package app.garvavan.db;

public final class ZikrItem {
    public String title;
    public String text;
}
