// Stand-in for media3's DefaultExtractorsFactory: its extension extractors (FLAC, MIDI) are not present here.
package androidx.media3.extractor;

import java.lang.reflect.Constructor;

public final class DefaultExtractorsFactory {
    public static final class ExtensionLoader {
        public interface ConstructorSupplier {
            Constructor<? extends Extractor> getConstructor() throws Exception;
        }
    }

    /**
     * Always null here; the library looks up the extension's extractor constructor by reflection.
     */
    public static Constructor<? extends Extractor> b() {
        return null;
    }

    public static Constructor<? extends Extractor> c() {
        return null;
    }
}
