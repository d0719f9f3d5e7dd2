/*
 * Stand-in for the Firebase client's component container (not served): a(type) gives the app's
 * component of that type, or null when there is none.
 */
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

import database.DatabaseComponent;

public final class Components {
    private final Map<Class<?>, Object> components = new HashMap<>();

    Components() {
        components.put(DatabaseComponent.class, new DatabaseComponent());
    }

    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
