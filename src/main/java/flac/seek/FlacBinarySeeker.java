/*
 * Binary-search seeker for FLAC streams. It passes its converter, timestamp seeker, duration, time
 * and byte bounds, bytes-per-frame estimate and minimum search range unchanged to ExoPlayer's
 * BinarySearchSeeker.
 */
package flac.seek;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public final class FlacBinarySeeker extends BinarySearchSeeker {

  public FlacBinarySeeker(
          SeekTimestampConverter seekTimestampConverter,
          TimestampSeeker timestampSeeker,
          long durationUs,
          long floorTimePosition,
          long ceilingTimePosition,
          long floorBytePosition,
          long ceilingBytePosition,
          long approxBytesPerFrame,
          int minimumSearchRange) {
    super(seekTimestampConverter, timestampSeeker, durationUs, floorTimePosition,
        ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame,
        minimumSearchRange);
  }
}
