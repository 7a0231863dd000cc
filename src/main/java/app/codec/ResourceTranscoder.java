/*
 * Contract for turning one resource holder into another, given an options object.
 */
package app.codec;

import config.TcpClient;

import res.DroppedEventStatsBuilder;

public interface ResourceTranscoder {
    DroppedEventStatsBuilder transcode(DroppedEventStatsBuilder resource, TcpClient options);
}
