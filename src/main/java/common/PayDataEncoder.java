package common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Puts pay data into a form that travels inside a scheme URL (URL-safe Base64); scene names the use. */
public final class PayDataEncoder {
    private PayDataEncoder() {}

    public static String encode(String data, String scene) {
        if (data == null) return null;
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
