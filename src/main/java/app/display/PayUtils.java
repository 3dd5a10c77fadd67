package app.display;

import android.content.Context;
import android.net.Uri;

import java.util.Hashtable;

/** Helpers of the bank-pay page: the pay kit's version and the parameters of a return URL. */
public final class PayUtils {
    public static final String SDK_VERSION = "1.0.0";

    private PayUtils() {}

    public static String getSdkVersion(Context context) {
        return SDK_VERSION;
    }

    public static Hashtable<String, String> parseParams(String url) {
        Hashtable<String, String> params = new Hashtable<>();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value != null) params.put(name, value);
        }
        return params;
    }
}
