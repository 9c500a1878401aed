package com.hh.zstseller.untils;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM with a random key made once per install and kept in its own private preferences file;
 * each value gets a fresh 12-byte IV, and IV plus ciphertext travel as lower-case hex. decrypt
 * throws on text that is not such hex (a plain legacy value), which CsipSharedPreferences then
 * keeps as it is. The empty string maps to itself on decrypt.
 */
public class DESEncrypt {
    private static final String KEY_PREFERENCES = "zst_seller_key";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encrypt(String str) throws Exception {
        byte[] iv = new byte[12];
        RANDOM.nextBytes(iv);
        return byteArr2HexStr(iv) + byteArr2HexStr(cipher(Cipher.ENCRYPT_MODE, iv).doFinal(str.getBytes(UTF8)));
    }

    public static String decrypt(String str) throws Exception {
        if (str.isEmpty()) {
            return str;
        }
        byte[] bytes = hexStr2ByteArr(str);
        return new String(cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(bytes, 12)).doFinal(bytes, 12, bytes.length - 12), UTF8);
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

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key(), "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    private static synchronized byte[] key() {
        SharedPreferences store = CsipSharedPreferences.ZstSellerApp.getInstance().getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
        String key = store.getString("key", null);
        if (key == null) {
            byte[] made = new byte[16];
            RANDOM.nextBytes(made);
            key = byteArr2HexStr(made);
            store.edit().putString("key", key).commit();
        }
        return hexStr2ByteArr(key);
    }
}
