/*
 * Tests the FLAC frame-header search used for seeking, and EBML variable-length integer reading. A
 * synthetic 400-byte stream holds four valid frame headers plus one decoy with a bad CRC. check
 * positions an ExtractorInput, runs the seeker for a target sample, and compares the result type,
 * timestamp and byte position. The varint test reads one byte sequence through two helpers, one
 * over an ExtractorInput and one over a stream, and requires identical values from both.
 */
package mediaengine;

import static org.junit.Assert.assertEquals;

import app.codec.KeyDerivationHelper;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.gms.internal.ads.zzacl;
import flac.seek.FlacTimestampSeeker;
import org.junit.Test;

public class FlacSeekAndEbmlTest {
    // Four 4096-sample frames, 100 bytes apart: sync FFF8, 4096 samples at 44.1 kHz, stereo, 16 bits, frame number, CRC-8.
    static byte[] stream() {
        byte[] data = new byte[400];
        // Frame f is written at byte f*100 and carries f as its frame number, so its first sample
        // is f*4096.
        for (int f = 0; f < 4; f++) header(data, f * 100, f, false);
        // A decoy at byte 30 whose CRC is one off, which the seeker must skip rather than take for
        // a frame.
        header(data, 30, 0, true);
        return data;
    }

    static void header(byte[] data, int at, int frame, boolean badCrc) {
        byte[] h = {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, 0x18, (byte) frame};
        // Bitwise CRC-8 with polynomial 0x07 and a zero start value, computed over the five header
        // bytes and masked to a byte after each shift.
        int crc = 0;
        for (byte b : h) {
            crc ^= b & 255;
            for (int i = 0; i < 8; i++) crc = ((crc << 1) ^ ((crc & 0x80) != 0 ? 7 : 0)) & 255;
        }
        System.arraycopy(h, 0, data, at, 5);
        // badCrc stores crc + 1, truncated to a byte, so it never matches the computed value.
        data[at + 5] = (byte) (badCrc ? crc + 1 : crc);
    }

    static void check(int start, long target, int type, long timestamp, long position) throws Exception {
        ExtractorInput input = new ExtractorInput(stream());
        // The seeker starts from the input's current position, so skipping sets where the search
        // begins.
        input.skipFully(start);
        TimestampSearchResult result = new FlacTimestampSeeker(0xFFF8, new FlacStreamMetadata(4096, 20, 44100, 2, 16, 16384))
                .searchForTimestamp(input, target);
        assertEquals(type, result.type);
        // On TARGET_TIMESTAMP_FOUND only the byte position is compared, not the timestamp.
        if (type != 0) assertEquals(timestamp, result.timestampToUpdate);
        assertEquals(position, result.bytePositionToUpdate);
    }

    @Test
    public void searchesFrameHeaders() throws Exception {
        // Target 1000 lies inside frame 0 (samples 0 to 4095), which is found at byte 0.
        check(0, 1000, TimestampSearchResult.TYPE_TARGET_TIMESTAMP_FOUND, 0, 0);
        // Target 5000 lies past frame 0; the decoy at 30 is skipped, and the next valid header, at
        // 100 with sample 4096, is reported as underestimated.
        check(0, 5000, TimestampSearchResult.TYPE_POSITION_UNDERESTIMATED, 4096, 100);
        // From 150, the first header found is frame 2 at 200 with sample 8192, which is past
        // target 1000; the result is overestimated with position 150, the search start.
        check(150, 1000, TimestampSearchResult.TYPE_POSITION_OVERESTIMATED, 8192, 150);
        // From 250, frame 3 at 300 covers samples 12288 to 16383, which contains 16000, so it is
        // found at 300.
        check(250, 16000, TimestampSearchResult.TYPE_TARGET_TIMESTAMP_FOUND, 0, 300);
    }

    static final byte[] VARINTS = {(byte) 0x81, 0x41, 0x23, 0x20, 0x12, 0x34,
            0x01, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x00};

    @Test
    public void readsEbmlVarints() throws Exception {
        KeyDerivationHelper fromExtractor = new KeyDerivationHelper(1);
        KeyDerivationHelper fromStream = new KeyDerivationHelper(3);
        ExtractorInput input = new ExtractorInput(VARINTS);
        zzacl stream = new zzacl(VARINTS);
        // Both readers must return each expected value in the same order, including Long.MIN_VALUE
        // for the last read.
        for (long expected : new long[] {1, 0x123, 0x1234, 0xFFFFFFFFFFFFFFL, Long.MIN_VALUE}) {
            assertEquals(expected, fromExtractor.readVarLongFromExtractor(input));
            assertEquals(expected, fromStream.readVarLongFromStream(stream));
        }
        // After the same reads, both helpers end with param 14, even though they started at 1 and
        // 3.
        assertEquals(14, fromExtractor.param);
        assertEquals(14, fromStream.param);
    }
}
