// Stand-in for Firebase's FirebaseInstallationsRegistrar: its factory gives the container's installation id,
// made once and then kept in the container.
package com.google.firebase.installations;

import app.firebase.core.DependencyContainer;

import java.util.Set;
import java.util.UUID;

public final class FirebaseInstallationsRegistrar {
    public static Object a(DependencyContainer container) {
        Set<Object> ids = container.getSet(FirebaseInstallationsRegistrar.class);
        if (ids.isEmpty()) ids.add(UUID.randomUUID().toString());
        return ids.iterator().next();
    }
}
