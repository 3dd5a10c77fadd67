/*
 * Adds shared headers and query parameters to each request that passes through this OkHttp
 * interceptor, then passes the request down the chain. intercept first merges the map from
 * getHeaders into the request's existing headers. It then appends each entry of getCommonParams to
 * the URL as a query parameter and proceeds with the rebuilt request. getCommonParams joins fixed
 * device and app fields, including a millisecond timestamp taken on each call, with whatever
 * getExtraParams returns, while getHeaders takes all its content from getExtraHeaders.
 */
package com.synonor.network.interceptor;

import app.util.AppInfoUtils;
import app.util.DeviceUtils;
import app.util.StringUtils;

import app.util.DebugLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.config.AppConfig;

public class CommonHeaderInterceptor implements Interceptor {

    /**
     * Builds "<pad|phone>/<os> <manufacturer> <model>", replacing each empty part with "unknown"
     * and logging it; e.g. a phone with OS version "13", empty manufacturer and model "X1" yields
     * "phone/13 unknown X1".
     */
    public static String getDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(DeviceUtils.isTablet() ? "pad" : "phone").append("/");

        String systemInfo = DeviceUtils.getOsVersion();
        if (StringUtils.isEmpty(systemInfo)) {
            systemInfo = "unknown";
            DebugLog.log("NETWORK", "osVersion null");
        }

        String manufacturer = DeviceUtils.getManufacturer();
        if (StringUtils.isEmpty(manufacturer)) {
            manufacturer = "unknown";
            DebugLog.log("NETWORK", "manufacturer null");
        }

        String model = DeviceUtils.getModel();
        if (StringUtils.isEmpty(model)) {
            model = "unknown";
            DebugLog.log("NETWORK", "model null");
        }
        sb.append(systemInfo + " " + manufacturer + " " + model);
        return sb.toString();
    }

    /**
     * A new HashMap on each call, so query parameter order is not fixed; entries from
     * getExtraParams are added last and replace any fixed key of the same name, such as timestamp.
     */
    public final Map<String, String> getCommonParams() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("device", getDeviceInfo());
        parameters.put("osId", AppConfig.getOsId());
        parameters.put("terminalType", "1");
        parameters.put("versionNumber", String.valueOf(AppInfoUtils.getVersionNumber()));
        parameters.put("versionCode", AppInfoUtils.getVersionCode());
        parameters.put("machineCode", DeviceUtils.getMachineCode());
        parameters.put("timestamp", String.valueOf(System.currentTimeMillis()));
        Map<String, String> extraCommomParameters = getExtraParams();
        if (extraCommomParameters != null && extraCommomParameters.size() > 0) {
            parameters.putAll(extraCommomParameters);
        }
        return parameters;
    }

    /**
     * Holds only the entries from getExtraHeaders, in their iteration order, or is empty when that
     * hook returns null or nothing.
     */
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new LinkedHashMap<>();
        Map<String, String> extraCommomParameters = getExtraHeaders();
        if (extraCommomParameters != null && extraCommomParameters.size() > 0) {
            headers.putAll(extraCommomParameters);
        }
        return headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //add common header
        Request request = chain.request();

        Map<String, String> headers = getHeaders();

        Headers.Builder headerBuilder = request.headers().newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Blank header names are skipped; set replaces a header of the same name already on
            // the request rather than adding a second one.
            if (StringUtils.isEmpty(entry.getKey())) {
                continue;
            }
            headerBuilder.set(entry.getKey(), entry.getValue());
        }
        Headers newHeaders = headerBuilder.build();
        Request.Builder requestBuilder = request.newBuilder().headers(newHeaders).build().newBuilder();

        //uri add common params
        HttpUrl.Builder httpBuilder = request.url().newBuilder();
        Map<String, String> map = getCommonParams();
        if (map == null || map.isEmpty()) {
            return chain.proceed(requestBuilder.build());
        }
        // addQueryParameter appends, so a name already in the URL ends up present twice rather
        // than replaced.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            httpBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        requestBuilder.url(httpBuilder.build());
        return chain.proceed(requestBuilder.build());
    }

    // Subclasses supply the extra query parameters; the base version fails.
    public Map<String, String> getExtraParams() {
        throw null;
    }

    /**
     * Null means no extra headers; getHeaders treats null and empty alike.
     */
    public Map<String, String> getExtraHeaders() {
        return null;
    }
}
