/*
 * Checks the helpers the screens rest on: MD5 signing, the encryption of posted values and its
 * decoding, text conversion and validation, and stored preferences. The post test also sends a
 * request to the CLUB_LIST address through VolleyMethod. It then waits for either callback, only
 * to check afterwards that the caller's map was left unchanged.
 */
package com.alnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alnezo.network.NetworkAPI;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.DecodeUitl;
import com.alnezo.util.EncryptUtil;
import com.alnezo.util.PreferencesUtil;

import com.android.volley.VolleyError;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The rules of the protocol, the texts and the stored values that the screens rest on. */
public class UtilTest extends Harness {

    @Test
    public void valuesAreSignedWithLowerCaseMd5AndPostedEncrypted() {
        // These are the standard MD5 digests of the empty string and of "123456", written as
        // lower-case hex.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", EncryptUtil.getMD5(""));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptUtil.getMD5("123456"));

        Map<String, String> params = new HashMap<>();
        params.put("keyword", "瑜伽");
        // A null value stays null instead of being encrypted.
        params.put("sort", null);
        EncryptUtil.encryptData(params);
        assertNotEquals("瑜伽", params.get("keyword"));
        assertNull(params.get("sort"));
        // decodeData restores what encryptData produced, so the two form a round trip.
        assertEquals("瑜伽", DecodeUitl.decodeData(params.get("keyword")));
        assertEquals("an answer that is not encrypted stays as it is", "{\"flag\":1}", DecodeUitl.decodeData("{\"flag\":1}"));

        Map<String, String> args = new HashMap<>();
        args.put("count", "10");
        args.put("offset", "0");
        args.put("sort", "1");
        // A one-slot array lets the anonymous callbacks hand a result to the polling test thread.
        // The error callback stores an empty string, so the wait also ends when the request fails.
        String[] answer = new String[1];
        new VolleyMethod("CLUB_LIST").volley_post_josn(NetworkAPI.CLUB_LIST, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                answer[0] = response;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                answer[0] = "";
            }
        });
        waitUntil(() -> answer[0] != null);
        assertEquals("a post, and so a retry, encrypts a copy", "10", args.get("count"));
    }

    @Test
    public void textsConvertBetweenEscapesAndCharactersAndPlainTextStays() {
        assertEquals("\\u745c\\u4f3d A", CommonUtil.utf8ToUnicode("瑜伽 A"));
        assertEquals("瑜伽 A", CommonUtil.unicodeToUtf8("\\u745c\\u4f3d A"));
        // Text with no escapes in it comes back unchanged, including its $ and @ signs.
        assertEquals("瑜伽$2026年01月01日@", CommonUtil.unicodeToUtf8("瑜伽$2026年01月01日@"));
        assertTrue(CommonUtil.isMobileNumber("13800000000"));
        // Eleven digits alone do not pass: 13800000000 is accepted, but 12345678901 is rejected,
        // and so is a letter in the last place.
        assertFalse(CommonUtil.isMobileNumber("12345678901"));
        assertFalse(CommonUtil.isMobileNumber("1380000000a"));
        // The stamp is read as seconds, not milliseconds, since only as seconds does 1457300000
        // reach the year asserted.
        assertEquals("2016", CommonUtil.timeStamp2Date("1457300000", "yyyy"));
        // Signs such as !@#%&* are dropped, inner spaces are kept and the leading space is
        // trimmed. A text made only of such signs becomes empty.
        assertEquals("游泳 馆", CommonUtil.removeSpecialSearchContent(" 游泳!@# 馆"));
        assertEquals("", CommonUtil.removeSpecialSearchContent("%&*"));
    }

    @Test
    public void storedValuesHaveEmptyDefaultsAndListsKeepTheirOrder() {
        // A key that was never set reads as an empty string, or as false for a boolean.
        assertEquals("", PreferencesUtil.getString(app(), "NICKNAME"));
        assertFalse(PreferencesUtil.getBoolean(app(), "SNS_LOGINED"));
        ArrayList<String> history = PreferencesUtil.loadArrayList(app(), "SEARCH_HISTORY");
        assertTrue(history.isEmpty());
        // Inserting at index 0 puts the newest entry first, so 瑜伽 ends up ahead of 游泳, and the
        // saved list reads back in that order.
        history.add(0, "游泳");
        history.add(0, "瑜伽");
        PreferencesUtil.saveArrayList(app(), "SEARCH_HISTORY", history);
        assertEquals(Arrays.asList("瑜伽", "游泳"), PreferencesUtil.loadArrayList(app(), "SEARCH_HISTORY"));
        // Clearing the preferences removes the saved list as well, so loading it again gives an
        // empty list.
        PreferencesUtil.clearSharedPreference(app());
        assertTrue(PreferencesUtil.loadArrayList(app(), "SEARCH_HISTORY").isEmpty());
    }
}
