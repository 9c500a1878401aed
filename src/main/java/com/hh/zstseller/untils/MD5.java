/*
 * Hashes text with MD5 and renders the 16 digest bytes as 32 lower-case hex digits.
 */
package com.hh.zstseller.untils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes, e.g. "abc" -> "900150983cd24fb0d6963f7d28e17f72".
     */
    public static String Md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // The high nibble goes first; the mask drops sign extension, so a byte of -102
                // (0x9a) gives "9" then "a".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected.
            throw new IllegalStateException(e);
        }
    }
}
