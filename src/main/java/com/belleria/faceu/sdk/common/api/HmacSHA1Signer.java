package com.belleria.faceu.sdk.common.api;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signature: the signed fields sorted by name and joined as k=v&k=v (each part
 * percent-encoded), then METHOD&%2F&encoded(joined); HMAC-SHA1 with the secret key, Base64.
 */
public class HmacSHA1Signer {

    public static String composeStringToSign(JSONObject params, String method) throws UnsupportedEncodingException {
        List<String> keys = new ArrayList<>();
        Iterator<String> it = params.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            if (query.length() > 0) query.append('&');
            query.append(percentEncode(key)).append('=').append(percentEncode(params.optString(key)));
        }
        return method + "&" + percentEncode("/") + "&" + percentEncode(query.toString());
    }

    public static String signString(String stringToSign, String secretKey) throws UnsupportedEncodingException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes("UTF-8"), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.getBytes("UTF-8")));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA1 unavailable", e);
        }
    }

    static String percentEncode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
