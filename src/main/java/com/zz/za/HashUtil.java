/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters, or an empty
 * string if the digest cannot be made.
 */
package com.zz.za;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * SHA-256 of a string's UTF-8 bytes, as lowercase hex.
 */
public class HashUtil {
    public static String hash(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            // String.valueOf turns null into "null", so a null text hashes those four characters
            // instead of failing.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
