// Stand-in for React Native's HeadlessJsTaskConfig: a JavaScript task's name.
package com.facebook.react.jstasks;

public class HeadlessJsTaskConfig {
    public final String taskKey;

    public HeadlessJsTaskConfig(String taskKey) { this.taskKey = taskKey; }
}
