/*
 * Immutable holder for one page's content, kept as an untyped Object.
 */
package app.divmodel;

/**
 * One page; content is a View or any value shown as text.
 */
public final class PageItem {
    public final Object content;

    public PageItem(Object content) {
        this.content = content;
    }
}
