// Stands in for xUtils 2 RequestParams: the headers and form body parameters of one request.
package com.lidroid.xutils.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private final Map<String, String> bodyParams = new LinkedHashMap<String, String>();

    /** Adds a request header. */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /** Adds a form field to the body (sent with POST). */
    public void addBodyParameter(String name, String value) {
        bodyParams.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getBodyParams() {
        return bodyParams;
    }
}
