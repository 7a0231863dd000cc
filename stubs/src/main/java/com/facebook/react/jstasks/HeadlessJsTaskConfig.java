// Stand-in for React Native's HeadlessJsTaskConfig: a JavaScript task's configuration.
package com.facebook.react.jstasks;

public class HeadlessJsTaskConfig {
}
