/*
 * Reads DVB subtitle payloads and writes each sample's bytes to one output per SubtitleInfo. init
 * must run first to create the outputs. startSegment opens a sample, consume checks two leading
 * header bytes and then copies the rest to every output, and flush closes the sample by writing
 * its time and total size. The value -9223372036854775807L marks an unset time throughout.
 */
package app.ads;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitleReader implements StreamPayloadReader {
    public boolean started;
    public int bytesWritten;
    public final SampleSink[] outputs;
    public long pendingTimeUs;
    public int remainingPackets;
    public final List<SubtitleInfo> subtitleInfos;

    public DvbSubtitleReader(List<SubtitleInfo> list) {
        this.subtitleInfos = list;
        this.outputs = new SampleSink[list.size()];
        this.pendingTimeUs = -9223372036854775807L;
    }

    /**
     * Checks one header byte. On an empty buffer it returns false without reading or counting, so
     * the check repeats on the next call. A mismatched byte clears started, which makes consume
     * drop the rest of the sample.
     */
    public final boolean checkHeader(ParsableBuffer data, int expected) {
        if (data.bytesLeft() == 0) {
            return false;
        }
        if (data.readUnsignedByte() != expected) {
            this.started = false;
        }
        this.remainingPackets--;
        return this.started;
    }

    @Override
    public final void consume(ParsableBuffer data) {
        if (this.started) {
            // With remainingPackets at 2, a payload starting 0x20 0x00 passes both checks in one
            // call and leaves the count at 0, so later calls copy everything. A first byte other
            // than 32 stops the sample.
            if (this.remainingPackets == 2 && !checkHeader(data, 32)) {
                return;
            }
            if (this.remainingPackets == 1 && !checkHeader(data, 0)) {
                return;
            }
            int position = data.position;
            int length = data.bytesLeft();
            for (SampleSink output : this.outputs) {
                // Rewinding before each write gives every output the same bytes from the same
                // starting position.
                data.setPosition(position);
                output.writeData(data, length);
            }
            this.bytesWritten += length;
        }
    }

    @Override
    public final void flush() {
        if (this.started) {
            // Without a known time no metadata is written, but the sample is still closed.
            if (this.pendingTimeUs != -9223372036854775807L) {
                for (SampleSink output : this.outputs) {
                    output.writeMetadata(this.pendingTimeUs, 1, this.bytesWritten, 0, null);
                }
            }
            this.started = false;
        }
    }

    @Override
    public final void init(TrackOutputProvider provider, TrackIds trackIds) {
        for (int i = 0; i < this.outputs.length; i++) {
            SubtitleInfo subtitleInfo = this.subtitleInfos.get(i);
            trackIds.generateNewId();
            SampleSink output = provider.track(trackIds.getTrackId(), 3);
            FormatBuilder builder = new FormatBuilder();
            builder.id = trackIds.getFormatId();
            builder.mimeType = "application/dvbsubs";
            builder.initData = Collections.singletonList(subtitleInfo.initData);
            builder.language = subtitleInfo.language;
            output.setFormat(new TrackFormat(builder));
            this.outputs[i] = output;
        }
    }

    @Override
    public final void reset() {
        this.started = false;
        this.pendingTimeUs = -9223372036854775807L;
    }

    @Override
    public final void startSegment(long timeUs, int flags) {
        // Only a segment start with the bit value 4 set opens a sample. An unset timeUs keeps the
        // previous pendingTimeUs.
        if ((flags & 4) == 0) {
            return;
        }
        this.started = true;
        if (timeUs != -9223372036854775807L) {
            this.pendingTimeUs = timeUs;
        }
        this.bytesWritten = 0;
        this.remainingPackets = 2;
    }
}
