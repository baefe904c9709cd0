// Stand-in for the NCG DRM native core (libNCG2_JNI and its Java bindings, a vendor library that cannot be had):
// the texts of the core's error codes (those this stand-in returns, and any other as its hex).
package com.privofen.ncg.jni;

public final class Ncg2CoreErrorCode {
    static final int LICENSE_NOT_FOUND = -268434410;
    static final int SERVER_REFUSED = -268427261;
    static final int APP_ID_NOT_AUTHORIZED = -268433662;
    static final int REQUEST_NOT_MADE = -268427264;

    private Ncg2CoreErrorCode() {
    }

    public static String getErrorMsgFromErrCode(int code) {
        switch (code) {
            case 0:
                return "Success";
            case LICENSE_NOT_FOUND:
                return "No license for the content";
            case SERVER_REFUSED:
                return "The license server refused the request";
            case APP_ID_NOT_AUTHORIZED:
                return "The app is not authorized by the license server";
            case REQUEST_NOT_MADE:
                return "The license request could not be made";
            default:
                return "Unknown error 0x" + Integer.toHexString(code);
        }
    }
}
