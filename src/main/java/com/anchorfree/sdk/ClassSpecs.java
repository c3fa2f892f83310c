package com.anchorfree.sdk;

import instantiation.ClassSpec;

/**
 * b(name) is the class spec of a class name, or null when there is no name.
 */
public final class ClassSpecs {
    private ClassSpecs() {
    }

    /**
     * Both null and the empty string give null, so callers need to check only for null.
     */
    public static <T> ClassSpec<T> b(String className) {
        return className == null || className.isEmpty() ? null : new ClassSpec<>(className);
    }
}
