// Stand-in for ExoPlayer's FlacFrameReader: parses the FLAC frame header at the peek position, checks it against the stream and its CRC-8, and gives its first sample number.
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

public final class FlacFrameReader {
    private static final int[] SAMPLE_RATES = {0, 88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000};
    private static final int[] SAMPLE_SIZES = {0, 8, 12, 0, 16, 20, 24, 0};

    public static final class SampleNumberHolder {
        public long sampleNumber;
    }

    public static boolean checkFrameHeaderFromPeek(ExtractorInput input, FlacStreamMetadata metadata,
            int frameStartMarker, SampleNumberHolder holder) throws IOException {
        long start = input.getPeekPosition();
        byte[] h = new byte[16];
        int n = (int) Math.min(h.length, input.getLength() - start);
        input.peekFully(h, 0, n);
        input.resetPeekPosition();
        input.advancePeekPosition((int) (start - input.getPosition()));
        if (n < 6 || ((h[0] & 255) << 8 | (h[1] & 255)) != frameStartMarker) return false;
        int blockSizeCode = (h[2] & 255) >> 4;
        int sampleRateCode = h[2] & 15;
        int channelCode = (h[3] & 255) >> 4;
        int sampleSizeCode = (h[3] >> 1) & 7;
        if (channelCode > 10 || (channelCode < 8 ? channelCode + 1 : 2) != metadata.channels
                || sampleSizeCode != 0 && SAMPLE_SIZES[sampleSizeCode] != metadata.bitsPerSample
                || (h[3] & 1) != 0 || blockSizeCode == 0 || sampleRateCode == 15) {
            return false;
        }
        int ones = Integer.numberOfLeadingZeros(~(h[4] << 24));
        if (ones == 1 || ones == 8) return false;
        long number = h[4] & (0x7F >> ones);
        int p = 5;
        for (int i = 1; i < ones; i++, p++) {
            if ((h[p] & 0xC0) != 0x80) return false;
            number = number << 6 | (h[p] & 0x3F);
        }
        int blockSize = blockSizeCode == 1 ? 192 : blockSizeCode <= 5 ? 576 << (blockSizeCode - 2)
                : blockSizeCode == 6 ? (h[p++] & 255) + 1
                : blockSizeCode == 7 ? ((h[p++] & 255) << 8 | (h[p++] & 255)) + 1 : 256 << (blockSizeCode - 8);
        int sampleRate = sampleRateCode == 0 ? metadata.sampleRate : sampleRateCode <= 11 ? SAMPLE_RATES[sampleRateCode]
                : sampleRateCode == 12 ? (h[p++] & 255) * 1000
                : ((h[p++] & 255) << 8 | (h[p++] & 255)) * (sampleRateCode == 13 ? 1 : 10);
        if (blockSize > metadata.maxBlockSizeSamples || sampleRate != metadata.sampleRate || p >= n) return false;
        int crc = 0;
        for (int i = 0; i < p; i++) {
            crc ^= h[i] & 255;
            for (int bit = 0; bit < 8; bit++) crc = ((crc << 1) ^ ((crc & 0x80) != 0 ? 7 : 0)) & 255;
        }
        if (crc != (h[p] & 255)) return false;
        holder.sampleNumber = (frameStartMarker & 1) == 0 ? number * metadata.maxBlockSizeSamples : number;
        return true;
    }
}
