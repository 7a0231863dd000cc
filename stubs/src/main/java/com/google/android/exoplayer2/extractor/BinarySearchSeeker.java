// Stand-in for ExoPlayer's BinarySearchSeeker: keeps its timestamp seeker; the seeker's search results.
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
    }

    public interface TimestampSeeker {
        TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException;
    }

    public static final class TimestampSearchResult {
        public static final int TYPE_TARGET_TIMESTAMP_FOUND = 0;
        public static final int TYPE_POSITION_OVERESTIMATED = -1;
        public static final int TYPE_POSITION_UNDERESTIMATED = -2;

        public final int type;
        public final long timestampToUpdate;
        public final long bytePositionToUpdate;

        private TimestampSearchResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
            this.type = type;
            this.timestampToUpdate = timestampToUpdate;
            this.bytePositionToUpdate = bytePositionToUpdate;
        }

        public static TimestampSearchResult targetFoundResult(long resultBytePosition) {
            return new TimestampSearchResult(TYPE_TARGET_TIMESTAMP_FOUND, Long.MIN_VALUE + 1, resultBytePosition);
        }

        public static TimestampSearchResult overestimatedResult(long newCeilingTimestamp, long newCeilingBytePosition) {
            return new TimestampSearchResult(TYPE_POSITION_OVERESTIMATED, newCeilingTimestamp, newCeilingBytePosition);
        }

        public static TimestampSearchResult underestimatedResult(long newFloorTimestamp, long newFloorBytePosition) {
            return new TimestampSearchResult(TYPE_POSITION_UNDERESTIMATED, newFloorTimestamp, newFloorBytePosition);
        }
    }

    protected final TimestampSeeker timestampSeeker;

    /**
     * Keeps only the timestamp seeker and drops the other arguments, where ExoPlayer's seeker
     * builds its seek map from them.
     */
    public BinarySearchSeeker(SeekTimestampConverter seekTimestampConverter, TimestampSeeker timestampSeeker,
            long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition,
            long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        this.timestampSeeker = timestampSeeker;
    }
}
