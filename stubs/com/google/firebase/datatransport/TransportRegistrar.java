// Stand-in for Firebase's TransportRegistrar: its factories give the transport of the legacy (a, tag 0) or the
// current (b, tag 1) destination, bound to the container it draws from.
package com.google.firebase.datatransport;

import app.firebase.core.DependencyContainer;
import app.ui.adapter.TaggedValue;

public final class TransportRegistrar {
    public static TaggedValue a(DependencyContainer container) {
        return new TaggedValue(0, container);
    }

    public static TaggedValue b(DependencyContainer container) {
        return new TaggedValue(1, container);
    }
}
