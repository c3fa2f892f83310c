/*
 * Robolectric tests that pin the behaviour of media-parsing helpers, a pooled Handler message
 * wrapper, protobuf-lite messages and a cipher pairing AES-CTR with a MAC. mediaPieces feeds a
 * subtitle reader into a recording sink and checks keyframe lookups, extractor sniffing and
 * selection. It also checks message order on the main looper, which it drains with Robolectric's
 * shadow idle.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.crypto.tink.subtle.AesCtrJceCipher;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.crypto.tink.subtle.PrfMac;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.EOFException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class MediaAndMessagesTest {

    /**
     * Records each sample's metadata as "time/flags/size", so whole samples can be compared as
     * strings.
     */
    private static class RecordingSink implements SampleSink {
        TrackFormat format;
        final List<String> samples = new ArrayList<>();
        int dataBytes;

        @Override
        public void setFormat(TrackFormat format) {
            this.format = format;
        }

        @Override
        public void writeData(ParsableBuffer data, int length) {
            dataBytes += length;
            // Advances the buffer past the bytes taken, as a sink that copied them would.
            data.setPosition(data.position + length);
        }

        @Override
        public void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
            samples.add(timeUs + "/" + flags + "/" + size);
        }
    }

    @Test
    public void mediaPieces() throws Exception {
        RecordingSink sink = new RecordingSink();
        DvbSubtitleReader reader = new DvbSubtitleReader(Collections.singletonList(new SubtitleInfo("eng", 16, new byte[]{1})));
        reader.init((id, type) -> sink, new TrackIds(Integer.MIN_VALUE, 7, 1));
        assertEquals("application/dvbsubs", sink.format.mimeType);
        assertEquals("eng", sink.format.language);
        // The track id comes from the TrackIds value 7, turned into a string.
        assertEquals("7", sink.format.id);
        reader.startSegment(1000, 4);
        // The first two bytes, 0x20 and 0x00, form an accepted header and the other three are
        // payload, so flush writes one sample at time 1000 with flags 1 and size 3.
        reader.consume(new ParsableBuffer(new byte[]{0x20, 0x00, 9, 9, 9}));
        reader.flush();
        assertEquals(3, sink.dataBytes);
        assertEquals(Collections.singletonList("1000/1/3"), sink.samples);
        reader.startSegment(2000, 4);
        // With 0x21 as the first byte the packet is dropped, so flush adds no second sample.
        reader.consume(new ParsableBuffer(new byte[]{0x21, 0x00, 9}));
        reader.flush();
        assertEquals("a wrong header drops the packet", 1, sink.samples.size());

        SubtitleParser parser = new SubtitleParser(0);
        int[] resets = {0};
        assertEquals(0, parser.read(() -> resets[0]++));
        assertTrue(parser.isPrepared);
        assertEquals(1, resets[0]);

        // Sample times are 0, 100, 200 and 300, with sync flags only on indexes 0 and 2. Looking
        // back from 250 finds 2 (time 200), looking ahead from 150 finds 2, and nothing after 250
        // is a sync sample, so the result is -1.
        KeyframeIndex index = new KeyframeIndex(new long[4], new int[4], 1, new long[]{0, 100, 200, 300}, new int[]{1, 0, 1, 0});
        assertEquals(2, index.findPreviousSyncSample(250));
        assertEquals(2, index.findNextSyncSample(150));
        assertEquals(-1, index.findNextSyncSample(250));

        StreamInput input = new StreamInput();
        StreamExtractor never = new StreamExtractor() {
            @Override
            public boolean sniff(StreamInput in) throws EOFException {
                // Moves the peek position before failing, to prove the selector resets it: the
                // next extractor matches only at peek position 0.
                in.peekPosition = 5;
                throw new EOFException();
            }

            @Override
            public void init(StreamOutput output) {
            }
        };
        List<StreamOutput> inits = new ArrayList<>();
        StreamExtractor always = new StreamExtractor() {
            @Override
            public boolean sniff(StreamInput in) {
                return in.peekPosition == 0;
            }

            @Override
            public void init(StreamOutput output) {
                inits.add(output);
            }
        };
        StreamOutput output = new StreamOutput() { };
        ExtractorSelector selector = new ExtractorSelector(new StreamExtractor[]{never, always}, output);
        assertSame(always, selector.selectExtractor(input, Uri.EMPTY));
        // A second selection returns the cached extractor without initialising it again.
        assertSame(always, selector.selectExtractor(input, Uri.EMPTY));
        assertEquals("init once", Collections.singletonList(output), inits);
        try {
            new ExtractorSelector(new StreamExtractor[]{never}, output).selectExtractor(input, Uri.parse("file:///a.ts"));
            throw new AssertionError("no extractor should read it");
        } catch (UnsupportedStreamException e) {
            // When no extractor matches, the exception names the candidates in its message and
            // keeps the URI.
            assertTrue(e.getMessage().startsWith("None of the available extractors ("));
            assertEquals("file:///a.ts", e.uri.toString());
        }

        EmptyTimeline empty = new EmptyTimeline();
        assertEquals(0, empty.getWindowCount());
        assertEquals(-1, empty.getIndexOfPeriod("x"));
        // The given timeline is kept as the same instance.
        assertSame(empty, new TimestampedConfig(empty, 2, 30).config);
        assertTrue(SupportChecker.isValidFrameType(3, false));
        assertTrue(SupportChecker.isValidFrameType(2, true));
        assertFalse(SupportChecker.isValidFrameType(2, false));
        assertEquals(-1, SupportChecker.compareNullable(-1, 4));
        assertEquals(2, SupportChecker.compareNullable(6, 4));

        List<Integer> handled = new ArrayList<>();
        Handler recording = new Handler(Looper.getMainLooper(), message -> handled.add(message.what));
        MessageFactory messages = new MessageFactory(recording);
        messages.sendEmptyMessage(1);
        messages.sendAtFrontOfQueue(messages.obtainMessage(3));
        // Sending the obtained message returns its wrapper to the pool, with its message field
        // cleared.
        assertEquals(1, MessageFactory.messagePool.size());
        assertNull("a recycled message is cleared", MessageFactory.messagePool.get(0).message);
        // Obtained but never sent; the 2 that the handler later sees comes from the direct send
        // below.
        messages.obtainMessageWithObject(2, "x");
        recording.sendEmptyMessage(4);
        recording.sendEmptyMessage(2);
        // Removes queued messages with what 4 from the shared handler, including one sent to it
        // directly, while the queued 2 stays.
        messages.cancelMessages(4);
        boolean[] posted = {false};
        // A posted runnable runs as the message's own callback, so it sets the flag without
        // reaching the handler's callback or adding to handled.
        messages.post(() -> posted[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        // 3 comes first because it was put at the front of the queue; 1 and 2 keep their send
        // order.
        assertEquals("only the cancelled type is dropped", Arrays.asList(3, 1, 2), handled);
        assertTrue(posted[0]);

        OneShotLatch latch = new OneShotLatch();
        // Only the first tryComplete succeeds, and applyTo then reports the completed state, true,
        // to the listener.
        assertTrue(latch.tryComplete());
        assertFalse(latch.tryComplete());
        boolean[] state = {false};
        latch.applyTo((LoadStateListener) done -> state[0] = done);
        assertTrue(state[0]);
    }

    @Test
    public void liteMessages() {
        assertTrue(AdMetricsMessage.newBuilder() instanceof AdMetricsBuilder);
        assertSame(AdMetricsMessage.getDefaultInstance(), AdMetricsMessage.newBuilder().defaultInstance);
        ConfigMessage config = ConfigMessage.getDefaultInstance();
        assertEquals(ByteString.EMPTY, config.getBytes());
        // config is the shared default instance, so setBytes changes it for every user; the line
        // after the check puts it back to empty.
        ConfigMessage.setBytes(config, ByteString.copyFromUtf8("x"));
        assertEquals("x", config.getBytes().toStringUtf8());
        ConfigMessage.setBytes(config, ByteString.EMPTY);
        assertTrue(ConfigMessage.newBuilder() instanceof DefaultConfigMessage);
        // Parsing empty bytes gives a message with every field at its default, so flags are 0.
        ConfigMessage parsed = ConfigMessage.parseFrom(ByteString.EMPTY, ExtensionRegistryLite.getEmptyRegistry());
        assertEquals(0, parsed.getFlags());
        ConfigMessage2 second = (ConfigMessage2) ConfigMessage2.getDefaultInstance().dynamicMethod(4, null, null);
        ConfigMessage2.applyDefaultFlags(second);
        assertEquals(16, second.getFlags());
        assertTrue(ConfigMessage2.newBuilder() instanceof ConfigMessage2Builder);
        assertSame(DefaultMessageA.getDefaultInstance(), new RequestMessage().defaultInstance);
        assertSame(DefaultMessageB.getDefaultInstance(), new ResponseMessage(null).defaultInstance);
    }

    @Test
    public void twoKeyCipherRoundTripsAndChecksItsMac() throws Exception {
        byte[] aesKey = new byte[16];
        byte[] macKey = new byte[32];
        Arrays.fill(macKey, (byte) 7);
        // AES-CTR with a 16-byte IV, and an HMAC-SHA256 PRF whose output is cut to 16-byte tags.
        TwoKeyCipher cipher = new TwoKeyCipher(new AesCtrJceCipher(aesKey, 16),
                new PrfMac(new PrfHmacJce("HMACSHA256", new SecretKeySpec(macKey, "HMAC")), 16), 16);
        byte[] message = "hello".getBytes();
        // Empty, non-empty and null associated data must each round-trip.
        for (byte[] aad : new byte[][]{new byte[0], "ad".getBytes(), null}) {
            assertArrayEquals(message, cipher.decrypt(cipher.encrypt(message, aad), aad));
        }
        byte[] sealed = cipher.encrypt(message, "ad".getBytes());
        // Flipping one bit of the sealed output must make decrypt throw GeneralSecurityException
        // instead of returning plaintext.
        sealed[0] ^= 1;
        try {
            cipher.decrypt(sealed, "ad".getBytes());
            throw new AssertionError("a changed byte passed the MAC");
        } catch (GeneralSecurityException expected) {
        }
    }
}
