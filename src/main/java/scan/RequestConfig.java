/*
 * Value holder for one request's name, headers, cache and secure flags, scale, file and tag. The
 * constructor stores each argument as given, keeping the caller's headers map rather than a copy,
 * and the getters return the fields unchanged.
 */
package scan;

import java.io.File;
import java.util.Map;

public class RequestConfig {
    public String name;
    public Map<String, String> headers;
    public boolean cacheable;
    /**
     * This default is replaced by the constructor's scale argument.
     */
    public float scale = 1.0F;
    public boolean secure;
    public File file;
    public String tag;

    public RequestConfig(String name, Map<String, String> headers, boolean cacheable, float scale, boolean secure, File file, String tag) {
        this.name = name;
        this.headers = headers;
        this.cacheable = cacheable;
        this.scale = scale;
        this.secure = secure;
        this.file = file;
        this.tag = tag;
    }

    public File getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getTag() {
        return tag;
    }

    public float getScale() {
        return scale;
    }

    public String getName() {
        return name;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isCacheable() {
        return cacheable;
    }
}
