/*
 * Declares the contract of a license agent. It is started with a context, an offline setting, an
 * app id, a URL and a debug flag. It checks, requests and verifies licenses by content id or path,
 * and does network work through a pluggable HttpClient whose get methods signal failures with
 * NcgHttpRequestException. The nested enums carry mutable fields, which are shared wherever the
 * same constant is used.
 */
package com.privofen.ncg2;

import android.content.Context;

import java.util.HashMap;

public abstract class Ncg2Agent {
    /**
     * This is an inner class, not a static one, so an instance needs an enclosing Ncg2Agent. alpha
     * and beta start at 97, the char code of 'a', and count starts at 0.
     */
    public class Settings2 {
        public int alpha;
        public int beta;
        public int count;

        public Settings2() {
            this.alpha = 'a';
            this.beta = 'a';
            return;
        }
    }

    /**
     * Each constant is a single shared instance, so extras set on it are seen by every holder of
     * that constant until they are replaced. extras is null until setExtras is called.
     */
    public static enum LicenseStatus {
        ValidLicense,
        NotExistLicense,
        ExpiredLicense,
        BeforeStartDate,
        ExceededPlayCount,
        ExternalDeviceDisallowed,
        RootedDeviceDisallowed,
        DeviceTimeModified,
        OfflineNotSupported,
        OfflineStatusTooLong,
        NotAuthorizedAppID,
        ScreenRecorderDetected;
        private HashMap<String, String> extras;

        private LicenseStatus() {
            return;
        }

        public HashMap<String, String> getExtras() {
            return extras;
        }

        public void setExtras(HashMap<String, String> extras) {
            this.extras = extras;
        }
    }

    /**
     * Only the two get methods declare NcgHttpRequestException. postBytes declares no checked
     * exception.
     */
    public interface HttpClient {
        byte[] getBytes(String url, String authToken) throws NcgHttpRequestException;

        String getText(String url, String authToken) throws NcgHttpRequestException;

        byte[] postBytes(String url, String postData, int connectTimeout, int readTimeout);
    }

    /**
     * It is built without a message, so getMessage returns null; the code, URL and body are read
     * through the getters.
     */
    public static class NcgHttpRequestException extends Exception {
        private static final long serialVersionUID = 1;
        private int code;
        private String url;
        private String body;

        public NcgHttpRequestException(int code, String url, String body) {
            super();
            this.code = code;
            this.url = url;
            this.body = body;
            return;
        }

        public int getCode() {
            return this.code;
        }

        public String getUrl() {
            return this.url;
        }

        public String getBody() {
            return body;
        }
    }

    public interface ResultListener {
        public void onError(Exception e);

        public void onSuccess(String st);
    }

    /**
     * Also an inner class; its three fields start as null.
     */
    public class LicenseInfo {
        public String cid;
        public String path;
        public String reason;

        public LicenseInfo() {
            super();
        }
    }

    /**
     * The codes are fixed at 1 and 2. state starts at 0 and, being on a constant, is shared across
     * every use of it.
     */
    public enum OfflineSetting {
        NotSupportOffline(1),
        OfflineSupport(2);

        private int code;
        private int state;

        OfflineSetting(int code) {
            this.state = 0;
            this.code = code;
            return;
        }

        public int getState() {
            return this.state;
        }

        public int getCode() {
            return this.code;
        }

        public void setState(int state) {
            this.state = state;
            return;
        }
    }

    public Ncg2Agent() {
        super();
    }

    public abstract void clearLicense();

    public abstract HttpClient getHttpClient();

    public abstract Ncg2Player getListener();

    public abstract LicenseStatus getLicenseStatus(String cid) throws Ncg2Exception;

    public abstract boolean isReady();

    public abstract void requestLicense(String cid, String url, String token, boolean extract)
            throws Ncg2Exception;

    public abstract void reset();

    public abstract void setHttpClient(HttpClient client);

    public abstract void setOfflineMode(boolean offline);

    public abstract void start(Context context, OfflineSetting offlineSetting, String appId, String url, boolean debug);

    public abstract boolean verifyLicense(String licensePath) throws Ncg2Exception;
}
