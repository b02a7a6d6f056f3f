/*
 * Volley JSON object request that passes every argument to JsonObjectRequest unchanged and only
 * alters how headers are obtained.
 */
package com.cytalin.instantmessage.base.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley JSON object request whose getHeaders declares no checked exception, so subclasses can
 * call super.getHeaders() directly.
 */
public class JsonobjectRequest<T> extends JsonObjectRequest {

    public JsonobjectRequest(int method, String url, JSONObject jsonRequest,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // An AuthFailureError is swallowed and an empty, mutable map is returned, so subclasses
        // can add entries to whatever this returns.
        try {
            return super.getHeaders();
        } catch (AuthFailureError e) {
            return new HashMap<String, String>();
        }
    }
}
