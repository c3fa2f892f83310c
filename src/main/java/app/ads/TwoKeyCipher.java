/*
 * Authenticated encryption built as encrypt-then-MAC from an IND-CPA cipher and a Mac. encrypt
 * outputs the ciphertext followed by a tag computed over the associated data, the ciphertext and
 * the associated data's bit length. decrypt splits off the last tagLength bytes, verifies the tag
 * over the same layout, and only then decrypts.
 */
package app.ads;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.IndCpaCipher;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class TwoKeyCipher implements Aead {
    public final IndCpaCipher cipher;
    public final Mac mac;
    public final int tagLength;

    public TwoKeyCipher(IndCpaCipher cipher, Mac mac, int tagLength) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagLength = tagLength;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        byte[] ciphertext = cipher.encrypt(plaintext);

        // Null and empty associated data are treated alike, here and in decrypt.
        if (aad == null) {
            aad = new byte[0];
        }

        // Big-endian 64-bit length of the associated data in bits: 5 bytes of aad give 40, encoded
        // as seven zero bytes followed by 0x28.
        byte[] length = ByteBuffer.allocate(8).putLong(aad.length * 8L).array();
        byte[] lengthSlice = Arrays.copyOf(length, 8);

        byte[] combined = Bytes.concat(aad, ciphertext, lengthSlice);

        byte[] mac = this.mac.computeMac(combined);
        return Bytes.concat(ciphertext, mac);
    }

    @Override
    public final byte[] decrypt(byte[] packet, byte[] aad) throws GeneralSecurityException {
        // tagLength has to match the tag size encrypt appends, since exactly that many trailing
        // bytes are taken as the tag.
        if (packet.length < tagLength) {
            throw new GeneralSecurityException("ciphertext too short");
        }

        byte[] encrypted = Arrays.copyOfRange(packet, 0, packet.length - tagLength);
        byte[] tag = Arrays.copyOfRange(packet, packet.length - tagLength, packet.length);

        if (aad == null) {
            aad = new byte[0];
        }

        byte[] length = ByteBuffer.allocate(8).putLong(aad.length * 8L).array();
        byte[] lengthSlice = Arrays.copyOf(length, 8);

        byte[] combined = Bytes.concat(aad, encrypted, lengthSlice);

        // verifyMac throws on a mismatch, so the cipher never decrypts data that failed
        // authentication.
        this.mac.verifyMac(tag, combined);
        return this.cipher.decrypt(encrypted);
    }
}
