/*
 * Immutable record pairing a source class and a target class with the transcoder registered for
 * them.
 */
package app.codec;

public final class TranscoderRegistryEntry {
    public final Class fromClass;
    public final Class toClass;
    public final ResourceTranscoder transcoder;

    public TranscoderRegistryEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }
}
