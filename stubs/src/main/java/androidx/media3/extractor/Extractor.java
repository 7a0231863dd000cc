// Stand-in for media3's Extractor: a media extractor.
package androidx.media3.extractor;

public interface Extractor {}
