// Stand-in for the NCG DRM native core (libNCG2_JNI and its Java bindings, a vendor library that cannot be had):
// the core. It holds no keys and no licence: every licence check finds none, every licence request
// is refused as a licence server would refuse it, the app-id check is refused, and the local web
// server adds no content for playback (there is no licence to play it with). The NCG marker of
// this stand-in is a file or header starting with the ASCII bytes "NCG2".
package com.privofen.ncg.jni;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class NcgCoreWrapper {
    private static final byte[] MARKER = "NCG2".getBytes(StandardCharsets.US_ASCII);
    private static final String REFUSED = "License refused: the license server grants no license";

    private HttpRequestJniCallback httpCallback;
    private CrashReportJniCallback crashCallback;
    private NcgSdkHelperCallback sdkHelperCallback;
    private OnNcgLocalWebServerListener webServerListener;
    private String lastErrorMsg = "";
    private String lastServerErrorMsg = "";
    private int lastServerErrorCode;
    private String lastRequestPlainData = "";
    private boolean initialized;
    private int port = -1;

    public NcgCoreWrapper(LsoSqEPSTPtksWokcBvZ natives) {
    }

    public int init(String deviceId, String customDeviceId, String model, String workPath) {
        initialized = true;
        return 0;
    }

    public int isNcgFile(String path) {
        byte[] head = new byte[MARKER.length];
        try (InputStream in = new FileInputStream(new File(path))) {
            return in.read(head) == head.length && Arrays.equals(head, MARKER) ? 1 : 0;
        } catch (Exception e) {
            lastErrorMsg = "cannot read " + path;
            return 0;
        }
    }

    public int isNcgHeader(byte[] header) {
        return header != null && header.length >= MARKER.length && Arrays.equals(Arrays.copyOf(header, MARKER.length), MARKER) ? 1 : 0;
    }

    public int isDeviceRooted() {
        for (String su : new String[] {"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(su).exists()) return 1;
        }
        return 0;
    }

    public int isVirtualMachine() {
        return 0;
    }

    public int checkLicenseValidationByCID(String cid, String sid) {
        lastErrorMsg = Ncg2CoreErrorCode.getErrorMsgFromErrCode(Ncg2CoreErrorCode.LICENSE_NOT_FOUND);
        return Ncg2CoreErrorCode.LICENSE_NOT_FOUND;
    }

    public int getLicenseInfoExByCID(String cid, String sid, byte[] oCid, byte[] oSid, int[] flags, long[] effective,
                                     long[] start, long[] deadline, byte[] frules) {
        return checkLicenseValidationByCID(cid, sid);
    }

    public int initSecureTimeAndCheckAppID(String packageName, int policyCode, int appCheckMode, String licenseUrl,
                                           HttpRequestJniCallback callback) {
        return refuse(Ncg2CoreErrorCode.APP_ID_NOT_AUTHORIZED, "app id " + packageName);
    }

    public int LicMgr_MakeContentsRORequestMsg(String cid, String sid, String customData, byte[] out, int[] outLen) {
        lastErrorMsg = Ncg2CoreErrorCode.getErrorMsgFromErrCode(Ncg2CoreErrorCode.REQUEST_NOT_MADE);
        return Ncg2CoreErrorCode.REQUEST_NOT_MADE;
    }

    public int LicMgr_ParseAndSaveROMsg(String body, boolean overwrite) {
        return refuse(Ncg2CoreErrorCode.SERVER_REFUSED, "response");
    }

    public int downloadLicense(String sid, String cid, String cdata, String customData, String packageName, String drmUrl,
                               boolean overwrite, HttpRequestJniCallback callback) {
        return refuse(Ncg2CoreErrorCode.SERVER_REFUSED, "sid=" + sid + "&cid=" + cid + "&package=" + packageName);
    }

    private int refuse(int code, String request) {
        lastRequestPlainData = request;
        lastServerErrorCode = 403;
        lastServerErrorMsg = REFUSED;
        lastErrorMsg = Ncg2CoreErrorCode.getErrorMsgFromErrCode(code);
        if (crashCallback != null) crashCallback.onLog(REFUSED + " (" + request + ")");
        return code;
    }

    public String getLastErrorMsg() {
        return lastErrorMsg;
    }

    public String getLastServerErrorMsg() {
        return lastServerErrorMsg;
    }

    public int getLastServerErrorCode() {
        return lastServerErrorCode;
    }

    public String getLastRequestRowData() {
        return lastRequestPlainData;
    }

    public String getLastRequestPlainData() {
        return lastRequestPlainData;
    }

    public String getLastResponseRowData() {
        return lastServerErrorMsg;
    }

    public void enableLog(int enable) {
    }

    public void enableParsedXMLLog(int enable) {
    }

    public void enableSeucreDeviceID(int enable) {
    }

    public void HTTP_SetLowPerfermenceDevice(boolean lowPerformance) {
    }

    public void clear() {
        initialized = false;
    }

    public void writeSecureTimeToFile() {
    }

    public void clearCencDecrypt(long context) {
    }

    public void destroyNcgCencContext(long context) {
    }

    public void setHttpRequestJniCallback(HttpRequestJniCallback callback) {
        httpCallback = callback;
    }

    public void setCrashReportJniCallback(CrashReportJniCallback callback) {
        crashCallback = callback;
    }

    public void setNcgSdkHelperCallback(NcgSdkHelperCallback callback) {
        sdkHelperCallback = callback;
    }

    public int HTTP_Start(String port, String workDir) {
        try {
            this.port = Integer.parseInt(port);
            return 0;
        } catch (NumberFormatException e) {
            lastErrorMsg = "bad port " + port;
            return -1;
        }
    }

    public int HTTP_GetPort() {
        return port;
    }

    public void HTTP_Stop() {
        port = -1;
    }

    public void HTTP_ClearPlaybackUrls() {
    }

    public void HTTP_SetOnNcgLocalWebServerListener(OnNcgLocalWebServerListener listener) {
        webServerListener = listener;
    }

    public String HTTP_AddHttpLiveStreamUrlForPlayback(String url, boolean isDrmUrl) {
        return noPlayback(url);
    }

    public String HTTP_AddLocalContentPathForPlayback(String path, String cid, String sid, String extra, long offsetOrSize) {
        return noPlayback(path);
    }

    public String HTTP_AddProgressiveDownloadUrlForPlayback(String url, String cid, String sid) {
        return noPlayback(url);
    }

    private String noPlayback(String source) {
        lastErrorMsg = "No license to play " + source;
        return "";
    }
}
