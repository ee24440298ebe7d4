/*
 * Holds a pager's page list by reference, because the constructor stores the given list itself.
 */
package app.divmodel;

import java.util.List;

/**
 * The pages of a pager, as PageItem entries.
 */
public final class PagerModel {
    public final List items;

    public PagerModel(List items) {
        this.items = items;
    }
}
