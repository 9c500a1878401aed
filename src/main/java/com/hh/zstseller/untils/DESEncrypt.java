package com.hh.zstseller.untils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding with one app-wide key; ciphertext travels as lower-case hex. decrypt throws
 * on text that is not such hex (a plain legacy value), which CsipSharedPreferences then keeps as
 * it is. The empty string maps to itself on decrypt.
 */
public class DESEncrypt {
    private static final String KEY = "zstseller";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encrypt(String str) throws Exception {
        return byteArr2HexStr(cipher(Cipher.ENCRYPT_MODE).doFinal(str.getBytes(UTF8)));
    }

    public static String decrypt(String str) throws Exception {
        if (str.isEmpty()) {
            return str;
        }
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(hexStr2ByteArr(str)), UTF8);
    }

    public static String byteArr2HexStr(byte[] arr) {
        StringBuilder sb = new StringBuilder(arr.length * 2);
        for (byte b : arr) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * Throws IllegalArgumentException for an odd length or a non-hex character.
     */
    public static byte[] hexStr2ByteArr(String str) {
        int len = str.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] out = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int hi = Character.digit(str.charAt(i), 16);
            int lo = Character.digit(str.charAt(i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex: " + str);
            }
            out[i / 2] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes(UTF8))));
        return cipher;
    }
}
