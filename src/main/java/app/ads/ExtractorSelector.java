/*
 * Chooses the first extractor whose sniff accepts the stream, caches it and initialises it with
 * the output, so later calls reuse that choice.
 */
package app.ads;

import android.net.Uri;

import java.io.EOFException;

public final class ExtractorSelector {
    public final StreamOutput output;
    public final StreamExtractor[] extractors;
    /**
     * Null until a sniff succeeds; once set, selectExtractor returns it at once without probing
     * again.
     */
    public StreamExtractor selectedExtractor;

    public ExtractorSelector(StreamExtractor[] extractors, StreamOutput output) {
        this.extractors = extractors;
        this.output = output;
    }

    public final StreamExtractor selectExtractor(StreamInput input, Uri uri) throws InterruptedException, UnsupportedStreamException {
        StreamExtractor selectedExtractor = this.selectedExtractor;
        if (selectedExtractor != null) {
            return selectedExtractor;
        }
        // Candidates are tried in array order, so the earlier extractor wins when several accept
        // the stream.
        for (StreamExtractor extractor : this.extractors) {
            try {
                if (!extractor.sniff(input)) {
                    continue;
                }
                this.selectedExtractor = extractor;
            } catch (EOFException unused) {
                continue;
            } finally {
                // Runs on every path, so the next extractor, or the chosen one, reads the stream
                // from its start.
                input.peekPosition = 0;
            }
            break;
        }
        StreamExtractor selectedExtractor2 = this.selectedExtractor;
        if (selectedExtractor2 != null) {
            selectedExtractor2.init(this.output);
            return this.selectedExtractor;
        }
        // When nothing matched, the message lists the candidates' simple class names separated by
        // commas; two extractors A and B give "(A, B)".
        StreamExtractor[] candidates = this.extractors;
        StringBuilder sb = new StringBuilder();
        int i2 = 0;
        while (true) {
            int length = candidates.length;
            if (i2 >= length) {
                throw new UnsupportedStreamException("None of the available extractors (" + sb + ") could read the stream.", uri);
            }
            sb.append(candidates[i2].getClass().getSimpleName());
            if (i2 < length - 1) {
                sb.append(", ");
            }
            i2++;
        }
    }
}
