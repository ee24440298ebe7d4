/*
 * Builds one component object from the dependency registry it is handed.
 */
package app.component;

import app.firebase.core.DependencyContainer;

public interface ComponentFactory {
    Object create(DependencyContainer container);
}
