// Stand-in for React Native's bolts Task: a finished task's result.
package com.facebook.react.runtime.internal.bolts;

public class Task<T> {
    public final T result;

    private Task(T result) { this.result = result; }

    public static <T> Task<T> forResult(T result) { return new Task<>(result); }
}
