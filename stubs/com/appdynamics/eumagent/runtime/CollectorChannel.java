/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: one request to the collector; the settings are kept here
 * and a subclass opens the connection with them.
 */
package com.appdynamics.eumagent.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class CollectorChannel {
    private URL url;
    private String requestMethod = "GET";
    private int connectTimeout;
    private int readTimeout;
    private final Map<String, List<String>> requestProperties = new LinkedHashMap<String, List<String>>();

    public URL getURL() {
        return url;
    }

    public void setURL(URL url) {
        this.url = url;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void addRequestProperty(String key, String value) {
        List<String> values = requestProperties.get(key);
        if (values == null) {
            values = new ArrayList<String>();
            requestProperties.put(key, values);
        }
        values.add(value);
    }

    public Map<String, List<String>> getRequestProperties() {
        return requestProperties;
    }

    public abstract Map<String, List<String>> getHeaderFields() throws IOException;

    public abstract InputStream getInputStream() throws IOException;

    public abstract OutputStream getOutputStream() throws IOException;

    public abstract int getResponseCode() throws IOException;
}
