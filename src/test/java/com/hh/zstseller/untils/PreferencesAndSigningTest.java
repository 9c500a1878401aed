/*
 * Checks CsipSharedPreferences' static putString and getString against what its underlying
 * instance really holds, and checks TOOLS.formatUrlMap2's signature against an MD5 built by hand.
 */
package com.hh.zstseller.untils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.hh.zstseller.ProfileDo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Stored strings are encrypted and read back; requests are signed over their sorted parameters. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesAndSigningTest {
    @Test
    public void storedStringsAreEncryptedAndReadBack() {
        CsipSharedPreferences.putString("shop_name", "示例小店 A&B");
        // getInstance() bypasses the decoding, so raw is the text as it is stored.
        String raw = CsipSharedPreferences.getInstance().getString("shop_name", "");
        assertFalse(raw.contains("示例"));
        assertEquals("示例小店 A&B", CsipSharedPreferences.getString("shop_name", ""));
        // The same value stored again is not stored as the same text.
        CsipSharedPreferences.putString("shop_name", "示例小店 A&B");
        assertNotEquals(raw, CsipSharedPreferences.getInstance().getString("shop_name", ""));
        assertEquals("示例小店 A&B", CsipSharedPreferences.getString("shop_name", ""));
    }

    @Test
    public void theSignatureCoversTheSortedNonEmptyParameters() {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", "13800000007");
        params.put("pageNum", 2);
        params.put("shopId", null);
        params.put("", "x");
        // The null value and the empty key are both dropped. The rest are joined as name=value in
        // name order, with the key first and no separator after it.
        assertEquals(MD5.Md5(ProfileDo.KEY + "pageNum=2&userName=13800000007"),
                TOOLS.formatUrlMap2(params, false, false));
        // A well-known MD5 vector, which fixes Md5 to 32 lowercase hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.Md5("abc"));
    }
}
