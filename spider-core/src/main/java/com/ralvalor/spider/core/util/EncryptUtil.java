/*
 * Turns a string into its SHA-1 hex digest; GrabUtil uses it to derive an article's sn from the
 * source URL, so one URL always gives one sn.
 */
package com.ralvalor.spider.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {
    /** SHA-1 of the UTF-8 bytes, as 40 lower-case hex digits. */
    public static String encodeSHA1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads small bytes with a zero and prints negative bytes as two digits, so
                // the 20 digest bytes always give 40 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }
}
