/*
 * Adapts the agent's HttpClient to the native HTTP callback interface. Both request methods
 * delegate to the client and turn a null result into an empty string or byte array. An
 * NcgHttpRequestException is caught and turned into an empty result, after its code, URL and body
 * are stored in fields. The native side can then read those fields through the status getters. The
 * fields keep their values between calls, so the getters describe the most recent request that set
 * them.
 */
package com.privofen.ncg2;

import android.util.Log;

import com.privofen.ncg.jni.HttpRequestJniCallback;

class HttpRequestCallback extends HttpRequestJniCallback {
    Ncg2Agent.HttpClient agentCallback;
    String statusMsg = "Unknown";
    String lastErrorMsg = "Unknown";
    /**
     * Defaults to 0 and is set only on an empty text response or a caught exception, so a
     * successful non-empty response leaves the previous request's value in place.
     */
    int statusCode;

    HttpRequestCallback(Ncg2Agent.HttpClient agentCallback) {
        this.agentCallback = agentCallback;
    }

    @Override
    public String sendRequest(String path, String parameter) {
        try {
            String s = agentCallback.getText(path, parameter);
            if (s == null) {
                s = "";
            }

            // An empty body is still reported as success: the status becomes 200 and both messages
            // say zero bytes arrived, so the caller can tell it apart from a failure.
            if (s.length() == 0) {
                this.statusCode = 200;
                this.statusMsg = "Server response zero byte.";
                this.lastErrorMsg = "Request Succeeded. Not Error but 0 byte responsed.";
            }

            return s;
        } catch (Ncg2Agent.NcgHttpRequestException e) {
            // The exception's URL goes into statusMsg and its body into lastErrorMsg, and the
            // empty string returned below signals the failure to the caller.
            this.statusCode = e.getCode();
            this.statusMsg = e.getUrl();
            this.lastErrorMsg = e.getBody();
            Log.e("NCG_Agent", "sendRequest() Exception Occured: Http StatusCode : " + this.statusCode + "Http Status Msg : " + this.statusMsg + "Last Error Msg : " + this.lastErrorMsg);
            return "";
        }
    }

    @Override
    public String getStatusMsg() {
        return this.statusMsg != null ? this.statusMsg : "";
    }

    @Override
    public String getLastErrorMsg() {
        return this.lastErrorMsg != null ? this.lastErrorMsg : "";
    }

    @Override
    public int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public byte[] sendRequestResponseBytes(String path, String parameter) {
        try {
            // Unlike sendRequest, an empty byte response leaves the status fields untouched.
            byte[] s = agentCallback.getBytes(path, parameter);
            if (s == null) {
                s = new byte[0];
            }

            return s;
        } catch (Ncg2Agent.NcgHttpRequestException e) {
            this.statusCode = e.getCode();
            this.statusMsg = e.getUrl();
            this.lastErrorMsg = e.getBody();
            Log.e("NCG_Agent", "sendRequest() Exception Occured: Http StatusCode : " + this.statusCode + "Http Status Msg : " + this.statusMsg + "Last Error Msg : " + this.lastErrorMsg);
            return new byte[0];
        }
    }
}
