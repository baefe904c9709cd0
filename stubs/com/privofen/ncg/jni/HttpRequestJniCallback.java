// Stand-in for the NCG DRM native core (libNCG2_JNI and its Java bindings, a vendor library that cannot be had):
// the HTTP transport the core sends its requests through, implemented by the app.
package com.privofen.ncg.jni;

public abstract class HttpRequestJniCallback {
    public static HttpRequestJniCallback mRegisteredCallback;

    public abstract String sendRequest(String path, String parameter);

    public abstract byte[] sendRequestResponseBytes(String path, String parameter);

    public abstract String getStatusMsg();

    public abstract String getLastErrorMsg();

    public abstract int getStatusCode();
}
