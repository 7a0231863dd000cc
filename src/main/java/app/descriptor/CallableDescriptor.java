/*
 * Invocable already extends Descriptor, so this interface adds nothing beyond Invocable.
 */
package app.descriptor;

public interface CallableDescriptor extends Invocable, Descriptor {
}
