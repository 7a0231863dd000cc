/*
 * Supports FLAC binary search by peeking two successive frame headers from the current position
 * and reporting whether the target sample lies between them, before them or after them.
 * getFrameSampleNumber scans forward one byte at a time until the frame reader accepts a header,
 * and it reads the result from the shared sample-number holder.
 */
package flac.seek;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import java.io.IOException;

public final class FlacTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {

  public final FlacStreamMetadata metadata;
  public final int firstFrameOffset;
  public final FlacFrameReader.SampleNumberHolder sampleNumberHolder;

  public FlacTimestampSeeker(int firstFrameOffset, FlacStreamMetadata metadata) {
    this.metadata = metadata;
    this.firstFrameOffset = firstFrameOffset;
    this.sampleNumberHolder = new FlacFrameReader.SampleNumberHolder();
  }

  @Override
  public final BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSampleNumber)
      throws IOException {
    long searchPosition = input.getPosition();
    long sampleNumber = getFrameSampleNumber(input);
    long sampleNumberPosition = input.getPeekPosition();
    // Skipping at least max(6, minFrameSize) bytes makes the second scan look for a later header
    // instead of matching the first one again.
    input.advancePeekPosition(Math.max(6, metadata.minFrameSize));
    long nextSampleNumber = getFrameSampleNumber(input);
    long nextSampleNumberPosition = input.getPeekPosition();
    // Example: headers at samples 4096 and 8192. Target 5000 is found at the first header's
    // position. Target 9000 is underestimated and reported from the second header. Target 3000 is
    // overestimated and reported from where the search began.
    if (sampleNumber <= targetSampleNumber && nextSampleNumber > targetSampleNumber) {
      return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(sampleNumberPosition);
    } else {
      return nextSampleNumber <= targetSampleNumber
          ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(nextSampleNumber, nextSampleNumberPosition)
          : BinarySearchSeeker.TimestampSearchResult.overestimatedResult(sampleNumber, searchPosition);
    }
  }

  /**
   * Stops six bytes before the end so a header peek near the end is not attempted.
   */
  public final long getFrameSampleNumber(ExtractorInput input) throws IOException {
    while (input.getPeekPosition() < input.getLength() - 6
        && !FlacFrameReader.checkFrameHeaderFromPeek(
            input, metadata, firstFrameOffset, sampleNumberHolder)) {
      input.advancePeekPosition(1);
    }
    if (input.getPeekPosition() >= input.getLength() - 6) {
      // No further frame header was found; move the peek position to the end of the input.
      input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
      // Reporting totalSamples makes the end of the stream compare above any target sample inside
      // the stream.
      return metadata.totalSamples;
    }
    return sampleNumberHolder.sampleNumber;
  }
}
