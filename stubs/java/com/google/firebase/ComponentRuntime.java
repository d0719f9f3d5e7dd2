/*
 * Stand-in for the Firebase client's component container (ComponentRuntime, not served):
 * get(type) gives the app's component of that type, or null when there is none.
 */
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

import database.DatabaseComponent;

public final class ComponentRuntime {
    private final Map<Class<?>, Object> components = new HashMap<>();

    ComponentRuntime() {
        components.put(DatabaseComponent.class, new DatabaseComponent());
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
