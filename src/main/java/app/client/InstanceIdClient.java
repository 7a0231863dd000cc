/*
 * Empty final class with no fields or methods, used only as a type.
 */
package app.client;

public final class InstanceIdClient {
}
