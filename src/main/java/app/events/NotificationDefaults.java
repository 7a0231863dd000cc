/*
 * Shares one ReactHostHolder instance created when the class loads.
 */
package app.events;

import notifications.ReactHostHolder;

public final class NotificationDefaults {
    public static final ReactHostHolder reactHostHolder = new ReactHostHolder();
}
