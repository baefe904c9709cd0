// Stand-in for the NCG DRM native core (libNCG2_JNI and its Java bindings, a vendor library that cannot be had):
// where the core reports its log lines, implemented by the app.
package com.privofen.ncg.jni;

public abstract class CrashReportJniCallback {
    public static CrashReportJniCallback mRegisteredCallback;

    public abstract void onLog(String msg);

    public abstract void onLogHandling(String msg);
}
