/*
 * Parses the Base64 public key on each call, runs the input through an RSA PKCS#1 cipher in chunks
 * and joins the outputs. Encryption cuts plaintext at the modulus size minus 11 bytes, the PKCS#1
 * v1.5 padding overhead. Decryption cuts cipher text at the full modulus size, since each
 * encrypted block is exactly that long.
 */
package com.zz.za;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (PKCS#1 v1.5) with a Base64 X.509 public key: encrypt sends to the key's owner, decrypt reads
 * what the owner encrypted with its private key. Long input goes block by block; text is Base64.
 */
public class RsaEncryptor {
    public static String encrypt(String publicKeyBase64, String text) throws Exception {
        PublicKey key = publicKey(publicKeyBase64);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // With a 2048-bit key the size is 256, so plaintext goes in 245-byte pieces. A 500-byte
        // input becomes three blocks (245, 245, 10), which is 768 bytes of cipher text.
        return Base64.encodeToString(blocks(cipher, text.getBytes(StandardCharsets.UTF_8), size(key) - 11), Base64.NO_WRAP);
    }

    public static String decrypt(String base64, String publicKeyBase64) throws Exception {
        PublicKey key = publicKey(publicKeyBase64);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(blocks(cipher, Base64.decode(base64, Base64.DEFAULT), size(key)), StandardCharsets.UTF_8);
    }

    private static PublicKey publicKey(String base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64, Base64.DEFAULT)));
    }

    private static int size(PublicKey key) {
        // Rounds bits up to whole bytes: 2048 bits give (2048+7)/8 = 256.
        return (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
    }

    private static byte[] blocks(Cipher cipher, byte[] input, int blockSize) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An empty input skips the loop and yields an empty array.
        for (int i = 0; i < input.length; i += blockSize) {
            out.write(cipher.doFinal(input, i, Math.min(blockSize, input.length - i)));
        }
        return out.toByteArray();
    }
}
