// Stand-in for the NCG DRM native core (libNCG2_JNI and its Java bindings, a vendor library that cannot be had):
// what hears the core's local web server.
package com.privofen.ncg.jni;

public abstract class OnNcgLocalWebServerListener {
    private static OnNcgLocalWebServerListener registered;

    public static void setOnNcgLocalWebServerListener(OnNcgLocalWebServerListener listener) {
        registered = listener;
    }

    public abstract boolean onCheckPlayerStatus(String statusText);

    public abstract void onError(int errorCode, String errorMsg);

    public abstract void onNotification(int notifyCode, String info);
}
