// Stand-in for the NCG DRM native core (libNCG2_JNI and its Java bindings, a vendor library that cannot be had):
// the helper the core calls back into (it is never called here).
package com.privofen.ncg.jni;

public class NcgSdkHelperCallback {
}
