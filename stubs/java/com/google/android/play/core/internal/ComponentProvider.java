package com.google.android.play.core.internal;

/**
 * Stand-in for Play In-App Update's component provider: get() returns the one instance it holds.
 */
public class ComponentProvider {
    private final Object instance;

    public ComponentProvider(Object instance) {
        this.instance = instance;
    }

    public Object get() {
        return instance;
    }
}
