/*
 * Maps each class key to an insertion-ordered set that is created on first request, so
 * registrations can be added and later read back in the order added.
 */
package app.firebase.core;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A registry of sets by class.
 */
public final class DependencyContainer {
    private final HashMap<Class<?>, Set<Object>> sets = new HashMap<>();

    /** The set for the class, made empty on first use; add to it to register. */
    public Set<Object> getSet(Class<?> type) {
        // Returns the stored set itself, so adding to it registers; the same class always yields
        // the same set.
        return sets.computeIfAbsent(type, k -> new LinkedHashSet<>());
    }
}
