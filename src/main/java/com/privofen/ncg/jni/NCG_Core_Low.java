/*
 * Wraps six native methods behind public Java calls. init asks Util.loadLibrary for three
 * libraries, then passes the device ID and model from DeviceIdManager, plus the app's files
 * directory, to the native init. The other methods forward their argument straight to native code
 * and return its result unchanged.
 */
package com.privofen.ncg.jni;

import android.content.Context;

import com.privofen.ncg2.DeviceIdManager;

class NCG_Core_Low {
    private native int ncg2_core_init(String deviceId, String model, String cachePath);

    private native void ncg2_core_release();

    private native boolean ncg2_core_license_delete(String path);

    private native boolean ncg2_core_is_ncg_file(String path);

    private native int ncg2_core_decrypt_file(String path);

    private native void ncg2_core_decrypt_test();

    /**
     * The libraries are requested in order, shared runtime first, before the first native call,
     * which JNI needs to resolve ncg2_core_init.
     */
    public int init(Context context) {
        Util.loadLibrary(context, "stlport_shared");
        Util.loadLibrary(context, "NCG2_Core_Low");
        Util.loadLibrary(context, "NCG2_Core_Low_Demo");
        DeviceIdManager deviceIdManager = new DeviceIdManager(context);
        return ncg2_core_init(deviceIdManager.getDeviceId2(), deviceIdManager.getDeviceModel(), context.getFilesDir().getAbsolutePath());
    }

    public void release() {
        ncg2_core_release();
    }

    /**
     * The cid argument goes unchanged into a native call whose parameter is named path.
     */
    public boolean deleteLicense(String cid) {
        return ncg2_core_license_delete(cid);
    }

    public boolean isNcgFile(String path) {
        return ncg2_core_is_ncg_file(path);
    }

    public int decryptFile(String path) {
        return ncg2_core_decrypt_file(path);
    }

    public void decryptTest() {
        ncg2_core_decrypt_test();
    }
}
