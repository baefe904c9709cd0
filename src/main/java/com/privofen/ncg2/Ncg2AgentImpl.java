/*
 * Singleton Android agent around a native license core. start() loads the native libraries,
 * resolves a device ID, initializes the core, starts a local HTTP server and launches a background
 * task that sets up secure time and then saves it to a file every minute. License calls first get
 * a content ID and service ID from a metadata file or an m3u8 playlist. They then either ask the
 * core for license validity and rule flags, or download a license over one of two channels: "PKI"
 * inside the core, or "DH", where the core builds a request that this class posts. Most operations
 * throw IllegalStateException until start() has created the core, and clearLicense() tears the
 * state down again.
 */
package com.privofen.ncg2;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.privofen.ncg.jni.CrashReportJniCallback;
import com.privofen.ncg.jni.HttpRequestJniCallback;
import com.privofen.ncg.jni.LsoSqEPSTPtksWokcBvZ;
import com.privofen.ncg.jni.Ncg2CoreErrorCode;
import com.privofen.ncg.jni.NcgCoreWrapper;
import com.privofen.ncg.jni.NcgSdkHelperCallback;
import com.privofen.ncg.jni.Util;
import com.privofen.ncg2.hdmi.LogcatManager;
import com.privofen.ncg2.hdmi.LogcatReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The private constructor and the eagerly built static instance make getInstance() the way to
 * reach the agent, so every caller shares the fields below.
 */
class Ncg2AgentImpl extends Ncg2Agent {
   private static Ncg2AgentImpl instance = new Ncg2AgentImpl();
   private NcgCoreWrapper core = null;
   /**
    * Maps a license server URL to the channel ("PKI" or "DH") requestLicense chose for it. An
    * entry is written only on the first request to that URL.
    */
   private Map<String, String> channelMethods = new HashMap<>();
   /**
    * Message attribute of the most recent DH server response; checkLicense and requestLicense put
    * it into their error text.
    */
   private String lastServerMessage = "";
   /**
    * Gates logInfo and logNativeError; reset() turns it off, and nothing in this class turns it
    * back on.
    */
   private boolean logEnabled = true;
   /**
    * True while InitTask runs (set in onPreExecute, cleared in doInBackground's finally and in
    * onPostExecute); clearLicense skips core.clear() while it is set.
    */
   private boolean initInProgress = false;
   /**
    * When true, checkAccess reports ScreenRecorderDetected whenever the provider registry says one
    * is available; setOfflineMode writes this flag.
    */
   boolean screenRecordCheck = true;
   /**
    * Taken from policy.getState() in start and passed to the native secure-time call in
    * initSecureClock2.
    */
   private int appCheckMode = 0;
   /**
    * Selects the DeviceIdManager path in start over the DeviceIdGenerator path; this class never
    * assigns it after initialization.
    */
   private boolean useFirstDeviceIdMethod = true;
   private Context appContext;
   /**
    * Stored by start only after the core has initialized; initSecureClock2 reads its code, so that
    * method needs a completed start.
    */
   private Ncg2Agent.OfflineSetting policy;
   /**
    * Non-null while a background init is pending, so start launches at most one at a time;
    * onPostExecute clears it.
    */
   private InitTask initTask;
   private Timer refreshTimer;
   private TimerTask refreshTask;
   private String deviceId;
   private NcgSdkHelperCallback sdkCallback = new NcgSdkHelperCallback();
   HttpRequestCallback httpCallback = null;
   NcgCrashReportCallback crashCallback = null;
   private CencSession cencHolder = new CencSession();
   /**
    * Local HTTP server created and started by start, returned by getListener and stopped by
    * clearLicense.
    */
   LocalWebServer licenseHelper;
   /**
    * When set, it receives onError before failures are thrown and onSuccess after background init
    * finishes.
    */
   Ncg2Agent.ResultListener listener;
   /**
    * Set by start after all init steps succeed, cleared by clearLicense; InitTask only sets up
    * secure time while it is true.
    */
   private boolean initialized = false;

   private Ncg2AgentImpl() {
   }

   public static Ncg2AgentImpl getInstance() {
      return instance;
   }

   /**
    * Prefixes the message with the simple class name of the method that called logInfo. For a call
    * from LicenseRequest the prefix is "Ncg2AgentImpl$LicenseRequest".
    */
   protected void logInfo(String sEvent) {
      if (this.logEnabled) {
         String sMsg = this.callerName(2) + "NA]: " + sEvent;
         Log.i("NCG_Agent", sMsg);
      }

   }

   /**
    * The native call fills fixed byte buffers, and each byte is then widened into the caller's
    * char arrays. Bytes above 127 are negative, so they widen to chars near 0xFFFF. A non-zero
    * native code is only logged and then returned, and callers decide what to do with it.
    */
   private int getLicenseInfoEx(String cid, String sid, char[] oCid, char[] oSid, int[] refFlags, long[] refEffective, long[] refStart, long[] refDeadline, char[] refFrules) {
      if (this.core == null) {
         throw new IllegalStateException("You must call Ncg2Agent.init() method first.");
      } else {
         byte[] tempCid = new byte[20];
         byte[] tempSid = new byte[20];
         // The char literal 'Ā' is code point 256, so this buffer matches the 256-iteration copy
         // below.
         byte[] tempFrules = new byte['Ā'];
         int iRet = this.core.getLicenseInfoExByCID(cid, sid, tempCid, tempSid, refFlags, refEffective, refStart, refDeadline, tempFrules);
         if (this.isError(iRet)) {
            this.logNativeError("NCG_GetLicenseInfo()", iRet);
         }

         // A leading zero byte means the core wrote nothing, so the caller's array keeps its zero
         // chars. Callers pass 21-char arrays, so the last char stays zero after copying 20.
         if (tempCid[0] != 0) {
            for(int i = 0; i < 20; ++i) {
               oCid[i] = (char)tempCid[i];
            }
         }

         if (tempSid[0] != 0) {
            for(int i = 0; i < 20; ++i) {
               oSid[i] = (char)tempSid[i];
            }
         }

         // Callers may pass null to skip the rule string.
         if (refFrules != null && tempFrules[0] != 0) {
            for(int i = 0; i < 256; ++i) {
               refFrules[i] = (char)tempFrules[i];
            }
         }

         return iRet;
      }
   }

   /**
    * Index 0 of the trace is this method and index 1 the logging method, so callers pass 2 to
    * reach the method that logged. Splitting on dots keeps the last segment, e.g.
    * "com.privofen.ncg2.Ncg2AgentImpl" becomes "Ncg2AgentImpl".
    */
   private String callerName(int nLevel) {
      StackTraceElement[] element = (new Throwable()).getStackTrace();
      String name = element[nLevel].getClassName();
      if (name != null) {
         String[] arr = name.split("\\.");
         if (arr != null && arr.length > 1) {
            name = arr[arr.length - 1];
         }

         return name;
      } else {
         return String.format("%s:%s[%s]", name, (new Exception()).getStackTrace()[nLevel].getMethodName(), (new Throwable()).getStackTrace()[nLevel].getLineNumber());
      }
   }

   /**
    * %x prints negative codes as unsigned 32-bit hex, so -1 is logged as "ffffffff".
    */
   private void logNativeError(String sEvent, int nCode) {
      if (this.logEnabled) {
         String sMsg = this.callerName(2) + "NA]: " + sEvent + String.format(": %x", nCode);
         Log.i("NCG_Agent", sMsg);
      }

   }

   /**
    * Holds the first bytes of a remote file. Bytes past what fetchHeader read stay zero in the
    * 2048-byte buffer.
    */
   public class HeaderData {
      String url = "";
      byte[] headerBytes = new byte[2048];

      public HeaderData() {
      }
   }

   /**
    * isNcgContent compares this header's url with the requested URL to decide whether to call
    * fetchHeader again.
    */
   private HeaderData cachedHeader;

   // Downloads the first 2 KB of a remote file so that its NCG header can be inspected.
   private HeaderData fetchHeader(String sUrl) throws Ncg2HttpException {
      HeaderData ret = new HeaderData();
      InputStream stream = null;
      HttpURLConnection conn = null;

      try {
         URL url = new URL(sUrl);
         conn = (HttpURLConnection) url.openConnection();
         // Asks for bytes 0 to 2047 only. A server may answer 206 with that range or 200 with the
         // whole file, and both are accepted below.
         conn.setRequestProperty("Range", "bytes=0-2047");
         conn.setRequestMethod("GET");
         conn.setConnectTimeout(3000);
         conn.setReadTimeout(3000);
         conn.connect();
         int iResponse = conn.getResponseCode();
         String sResponseMessage = conn.getResponseMessage();
         if (iResponse != 200 && iResponse != 206) {
            throw new Ncg2HttpException(sUrl, sResponseMessage, iResponse);
         }

         String contentRange = conn.getHeaderField("Content-Range");
         if (contentRange != null) {
            String[] parts = contentRange.split("/");
            if (parts.length > 1) {
               Long.parseLong(parts[1]);
            }
         }

         stream = conn.getInputStream();
         int iLen = 0;
         int iBufSize;
         int iRead;
         do {
            // Each read asks only for the space left. After a first read of 1000 bytes, the next
            // call reads up to 1048 bytes at offset 1000; a read of zero or less ends the loop
            // early.
            iBufSize = 2048 - iLen;
            iRead = stream.read(ret.headerBytes, iLen, iBufSize);
            if (iRead <= 0) {
               break;
            }

            iLen += iRead;
         } while(iLen < 2047);
      } catch (IOException e) {
         // Any IOException, including timeouts from the 3-second limits above, becomes an
         // Ncg2HttpException with code -1.
         throw new Ncg2HttpException(e, sUrl, e.getMessage(), -1);
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         if (conn != null) {
            conn.disconnect();
         }

      }

      return ret;
   }

   /**
    * A network URL is checked by handing the core the downloaded header bytes, and a local path by
    * letting the core read the file. Both native checks signal NCG content by returning 1.
    */
   private boolean isNcgContent(String url, boolean isNetwork) throws Ncg2HttpException {
      if (this.core == null) {
         throw new IllegalStateException("You must call Ncg2Agent.init() method first.");
      } else if (isNetwork) {
         if (this.cachedHeader == null || this.cachedHeader.url.compareTo(url) != 0) {
            this.cachedHeader = this.fetchHeader(url);
         }

         return this.core.isNcgHeader(this.cachedHeader.headerBytes) == 1;
      } else {
         return this.core.isNcgFile(url) == 1;
      }
   }

   /**
    * Any non-zero native result counts as rooted. The core is used without a null check, so start
    * must have run.
    */
   public boolean isRootedDevice() {
      int result = this.core.isDeviceRooted();
      boolean isRooted;
      if (result == 0) {
         this.logInfo("isDeviceRooted() : false");
         isRooted = false;
      } else {
         this.logInfo("isDeviceRooted() : true");
         isRooted = true;
      }

      return isRooted;
   }

   /**
    * Probes a fixed list of seven package names; flag 128 is PackageManager.GET_META_DATA. A
    * missing package throws NameNotFoundException, which is ignored so the next name is tried. The
    * first installed one returns true.
    */
   private boolean hasRootApp() {
      int iLen = 7;
      String[] sRootAppName = new String[]{"com.noshufou.android.su", "com.thirdparty.superuser", "eu.chainfire.supersu", "eu.chainfire.supersu.pro", "com.koushikdutta.superuser", "com.zachspong.temprootremovejb", "com.ramdroid.appquarantine"};

      for(int i = 0; i < iLen; ++i) {
         PackageManager pm = this.appContext.getPackageManager();

         try {
            ApplicationInfo info = pm.getApplicationInfo(sRootAppName[i], 128);
            if (info != null) {
               return true;
            }
         } catch (PackageManager.NameNotFoundException e) {
         }
      }

      return false;
   }

   /**
    * Reads the alpha and count flags from the license rules, and any Ncg2Exception there counts as
    * not restricted. && binds tighter than ||, so alpha 100 alone is enough, while count 100 also
    * needs a rooted device. For example, alpha 97, count 100 and rooted gives true.
    */
   boolean isExternalDisplay(String cid, String sid) {
      int iAlpha = 0;
      int iCount = 0;

      try {
         Ncg2Agent.Settings2 licenseSettings = this.getLicenseInfo(cid, sid);
         iAlpha = licenseSettings.alpha;
         iCount = licenseSettings.count;
      } catch (Ncg2Exception e) {
         return false;
      }

      this.logInfo(String.format("mExternalDisplay = %d,%d,%d", iAlpha, 100, 97));
      return iAlpha == 100 || iCount == 100 && this.isRootedDevice();
   }

   /**
    * Checks emulator build strings plus three device nodes under /sys; any single match is enough.
    */
   private boolean isEmulator() {
      String sModel = Build.MODEL;
      String sDevice = Build.DEVICE;
      String sProduct = Build.PRODUCT;
      File pipes_bst_gps = new File("/sys/devices/virtual/misc/bst_gps");
      File pipes_bst_ime = new File("/sys/devices/virtual/misc/bst_ime");
      File pipes_bstpgaipc = new File("/sys/devices/virtual/misc/bstpgaipc");
      return sDevice.startsWith("generic_x86") || sProduct.startsWith("sdk_google_phone_x86") || sModel.contains("Emulator") || pipes_bst_gps.exists() || pipes_bst_ime.exists() || pipes_bstpgaipc.exists();
   }

   /**
    * First compares every running service's process name with the one known name, and a match
    * returns true without consulting the core. Otherwise the native check decides, with non-zero
    * meaning virtual.
    */
   public boolean isVirtualMachine() {
      Set<String> servicesName = new HashSet<>();
      servicesName.add("com.android.emu.coreservice");
      ActivityManager activityManager = (ActivityManager)this.appContext.getSystemService("activity");
      List<RunningServiceInfo> serviceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);
      boolean ret = false;

      for(int i = 0; i < serviceInfos.size(); ++i) {
         Iterator<String> it = servicesName.iterator();

         while(it.hasNext()) {
            String serviceName = it.next();
            if (serviceInfos.get(i).process.equals(serviceName)) {
               Log.d("NCG_Agent", serviceInfos.get(i).process + " / " + serviceName);
               return true;
            }
         }
      }

      if (this.core.isVirtualMachine() == 0) {
         Log.d("NCG_Agent", "virtual false");
         ret = false;
      } else {
         Log.d("NCG_Agent", "virtual true");
         ret = true;
      }

      return ret;
   }

   /**
    * The license rules are read only when an external display is connected, because ||
    * short-circuits. A device with no external display is always allowed.
    */
   boolean isAllowedDevice(String cid, String sid) {
      return !LogcatManager.getInstance().isExternalDisplayConnected() || !this.isExternalDisplay(cid, sid);
   }

   /**
    * Order of checks: external display, then a rule-based root-app check, then the screen-recorder
    * check, then native license validity. getLicenseInfo already runs checkLicense, so a call that
    * passes the earlier checks reaches the native validity check twice.
    */
   public Ncg2Agent.LicenseStatus checkAccess(String cid, String sid) throws Ncg2Exception {
      if (!this.isAllowedDevice(cid, sid)) {
         return LicenseStatus.ExternalDeviceDisallowed;
      } else if (this.core == null) {
         throw new IllegalStateException("You must call Ncg2Agent.init() method first.");
      } else {
         Ncg2Agent.Settings2 settings = this.getLicenseInfo(cid, sid);
         // beta is 100 only when the rules' sixth field is not 1, and only then are installed root
         // apps checked.
         if (settings != null && settings.beta == 100 && this.hasRootApp()) {
            return LicenseStatus.RootedDeviceDisallowed;
         } else if (this.screenRecordCheck && DeviceIdProviderRegistry.getInstance().isAvailable()) {
            LicenseStatus status = LicenseStatus.ScreenRecorderDetected;
            HashMap<String, String> ex = new HashMap<>();
            ex.put("AppName", DeviceIdProviderRegistry.getInstance().getSelectedModel());
            ex.put("AppPackageName", DeviceIdProviderRegistry.getInstance().getSelectedDeviceId());
            status.setExtras(ex);
            return status;
         } else {
            return this.checkLicense(cid, sid);
         }
      }
   }

   /**
    * Maps native result codes to statuses; three different codes all mean NotExistLicense. Any
    * code not listed throws an Ncg2Exception whose text carries the hex code and the last DH
    * server message.
    */
   private Ncg2Agent.LicenseStatus checkLicense(String cid, String sid) throws Ncg2Exception {
      int iRet = this.core.checkLicenseValidationByCID(cid, sid);
      switch(iRet) {
      case 0:
         return LicenseStatus.ValidLicense;
      case -268435194:
         return LicenseStatus.RootedDeviceDisallowed;
      case -268435191:
         return LicenseStatus.OfflineStatusTooLong;
      case -268435184:
         return LicenseStatus.OfflineNotSupported;
      case -268434410:
      case -268434329:
      case -268433918:
         return LicenseStatus.NotExistLicense;
      case -268433903:
         return LicenseStatus.BeforeStartDate;
      case -268433902:
         return LicenseStatus.ExpiredLicense;
      case -268433901:
         return LicenseStatus.ExceededPlayCount;
      case -268433663:
         return LicenseStatus.DeviceTimeModified;
      case -268433662:
         return LicenseStatus.NotAuthorizedAppID;
      default:
         String msg = String.format("Failed to check license. cid(%s)\nLicenseResultMessage : %s\nError Code : %s\nError Info : %s\n", cid, this.lastServerMessage, Integer.toHexString(iRet), Ncg2CoreErrorCode.getErrorMsgFromErrCode(iRet));
         this.logInfo(msg);
         throw new Ncg2Exception(msg, iRet);
      }
   }

   /**
    * For an m3u8 URL, the playlist's key URI is the metadata location; otherwise the argument is
    * used directly. A null read returns an empty LicenseInfo. Otherwise cid comes from the "cid"
    * tag, path from the "sid" tag and reason from the "url" tag. The other values parsed here are
    * not stored.
    */
   public Ncg2Agent.LicenseInfo parseMetadata(String ncgUrl) throws Ncg2Exception {
      if (ncgUrl != null && ncgUrl.length() != 0) {
         Ncg2Agent.LicenseInfo info = new Ncg2Agent.LicenseInfo();
         String xmlUrl;
         if (ncgUrl.indexOf(".m3u8") != -1) {
            M3u8Parser parser = new M3u8Parser();

            try {
               parser.parse(ncgUrl);
            } catch (IOException e) {
               e.printStackTrace();
               throw new Ncg2Exception(e);
            }

            xmlUrl = parser.getKeyUri();
         } else {
            xmlUrl = ncgUrl;
         }

         String xml = Util.readFile(xmlUrl, 1024);
         if (xml == null) {
            return info;
         } else {
            info.cid = Util.parserTag(xml, "cid");
            info.path = Util.parserTag(xml, "sid");
            // A three-character sid gets "<" appended, e.g. "abc" becomes "abc<".
            if (info.path != null && info.path.length() == 3) {
               info.path = info.path + "<";
            }

            info.reason = Util.parserTag(xml, "url");
            String edit = Util.parserTag(xml, "source");
            String packdate = Util.parserTag(xml, "packdate");
            String encInfo = Util.parserAttr(xml, "encryption", "binding");
            return info;
         }
      } else {
         throw new InvalidParameterException();
      }
   }

   /**
    * Returns a fresh Settings2 when no license exists. Otherwise it reads the rule string the core
    * returns and turns three of its comma-separated fields into flags. A field value of 1 gives
    * 97, anything else gives 100.
    */
   public Settings2 getLicenseInfo(String cid, String sid) throws Ncg2Exception {
      if (cid != null && cid.length() != 0) {
         char[] oCid = new char[21];
         char[] oSid = new char[21];
         int[] refFlags = new int[1];
         long[] refEffective = new long[1];
         long[] refStart = new long[1];
         long[] refDeadline = new long[1];
         char[] refFrules = new char[256];
         refFrules[0] = 0;
         Ncg2Agent.Settings2 ac = new Ncg2Agent.Settings2();
         // checkLicense throws for unmapped native codes, so this method can throw even when the
         // cid is valid.
         if (this.checkLicense(cid, sid) == LicenseStatus.NotExistLicense) {
            return ac;
         } else {
            this.getLicenseInfoEx(cid, sid, oCid, oSid, refFlags, refEffective, refStart, refDeadline, refFrules);
            String sCid = String.valueOf(oCid).trim();
            String sSid = String.valueOf(oSid).trim();
            long starttime = refEffective[0];
            long endtime = refStart[0];
            long expiredtime = refDeadline[0];
            if (refFlags[0] != 1) {
               int flags = refFlags[0];
            }

            // Field 0 sets alpha, field 5 beta and field 7 count. For example, "1,0,0,0,0,0,0,1"
            // gives alpha 97, beta 100, count 97. Fields 1 to 4 and 6 are parsed but not used, and
            // each must still be an integer or Integer.valueOf throws.
            if (refFrules[0] != 0) {
               String ruleStr = new String(refFrules);
               String[] preseted_options = ruleStr.split(",");
               int pos = 0;
               int intValue = Integer.valueOf(preseted_options[pos]);
               if (intValue == 1) {
                  ac.alpha = 97;
               } else {
                  ac.alpha = 100;
               }

               intValue = Integer.valueOf(preseted_options[++pos]);
               intValue = Integer.valueOf(preseted_options[++pos]);
               intValue = Integer.valueOf(preseted_options[++pos]);
               intValue = Integer.valueOf(preseted_options[++pos]);

               intValue = Integer.valueOf(preseted_options[++pos]);
               if (intValue == 1) {
                  ac.beta = 97;
               } else {
                  ac.beta = 100;
               }

               intValue = Integer.valueOf(preseted_options[++pos]);

               intValue = Integer.valueOf(preseted_options[++pos]);
               if (intValue == 1) {
                  ac.count = 97;
               } else {
                  ac.count = 100;
               }
            }

            return ac;
         }
      } else {
         throw new InvalidParameterException();
      }
   }

   /**
    * Passes the package name, the policy code, appCheckMode, a fixed license manager URL and the
    * HTTP callback to the core. Zero is success, three specific codes map to dedicated exceptions,
    * and every other code throws a generic Ncg2Exception.
    */
   public void initSecureClock2() throws Ncg2Exception {
      int nbytecode = this.policy.getCode();
      int ret = this.core.initSecureTimeAndCheckAppID(this.appContext.getPackageName(), nbytecode, this.appCheckMode, "https://license.drm-service.example/ri/licenseManager.do", this.httpCallback);
      switch(ret) {
      case -268434362:
         throw new DeviceTimeModifiedException();
      case -268433663:
         throw new DeviceTimeModifiedException();
      case -268433662:
         throw new Ncg2NotAuthorizedAppID();
      case -268433664:
         throw new OfflineNotSupportedException();
      case 0:
         break;
      default:
         throw new Ncg2Exception("initSecureClock() failed!" + Ncg2CoreErrorCode.getErrorMsgFromErrCode(ret), ret);
      }

   }

   private boolean isError(int code) {
      return code != 0;
   }

   /**
    * requestLicense uses this range, only on the DH channel, to treat a result number from the
    * server as a server error. For example, 1005 is in range while negative native codes never
    * are.
    */
   private boolean isDhErrorCode(int code) {
      return code >= 1000 && code <= 9999;
   }

   /**
    * One DH license exchange. fetchContentsLicense has the core build the request, postMessage
    * sends it and stores the reply in responseBody, and the core then parses and saves that reply.
    * The save step therefore depends on postMessage having run first.
    */
   class LicenseRequest {
      String cid;
      String sid;
      String customData;
      String postUrl;
      String responseBody = "";
      private boolean overwrite;

      LicenseRequest(String cid, String sid, String customData, String postUrl, boolean overwrite) {
         this.cid = cid;
         this.sid = sid;
         this.customData = customData;
         this.postUrl = postUrl;
         this.overwrite = overwrite;
      }

      /**
       * Widens nSize request bytes to chars, POSTs them and reads the whole reply as EUC-KR,
       * joining lines without separators. The "result" attribute decides the outcome: result='0'
       * becomes "0" once quotes are stripped, which falls through to return 0. A non-zero result
       * is returned as it is.
       */
      private int postMessage(byte[] bArray, int nSize, String sPostUrl) {
         try {
            char[] postChars = new char[nSize];

            for(int i = 0; i < nSize; ++i) {
               postChars[i] = (char)bArray[i];
            }

            String sPostMsg = String.copyValueOf(postChars);
            sPostMsg.trim();
            Ncg2AgentImpl.this.logInfo("URL     : " + sPostUrl);
            Ncg2AgentImpl.this.logInfo("Post Msg: " + sPostMsg);
            OutputStreamWriter writer = null;
            BufferedReader reader = null;

            try {
               URL url = new URL(sPostUrl);
               URLConnection conn = url.openConnection();
               conn.setConnectTimeout(3000);
               conn.setReadTimeout(3000);
               conn.setDoOutput(true);
               writer = new OutputStreamWriter(conn.getOutputStream());
               writer.write(sPostMsg);
               writer.flush();
               reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "euc-kr"));
               this.responseBody = "";
               String line;
               do {
                  line = reader.readLine();
                  if (line != null) {
                     this.responseBody += line;
                  }
               } while(line != null);

               this.responseBody = this.responseBody.trim();
               Ncg2AgentImpl.this.logInfo("RO: " + this.responseBody);
               // The message is recorded before the result is parsed, so lastServerMessage is
               // updated even when the result cannot be read.
               Ncg2AgentImpl.this.lastServerMessage = Util.parserAttr(this.responseBody, "response", "message");
               String sValue = Util.parserAttr(this.responseBody, "response", "result");
               sValue = sValue.replace("'", "");
               sValue = sValue.replace("\"", "");
               Ncg2AgentImpl.this.logInfo("result : " + sValue);
               Ncg2AgentImpl.this.logInfo("message : " + Ncg2AgentImpl.this.lastServerMessage);
               int ret = Integer.valueOf(sValue);
               if (ret != 0) {
                  return ret;
               }
            } catch (SocketTimeoutException e) {
               e.printStackTrace();
               Log.d("NCG_Agent", "[NCG_ProcessPostMsg] Timeout : " + e.getMessage());
               return -251658236;
            } catch (NumberFormatException e) {
               e.printStackTrace();
               Log.d("NCG_Agent", "[NCG_ProcessPostMsg] NCGERR_INVALID_XML_RESPONSE : " + e.getMessage());
               return -268434678;
            } catch (IOException e) {
               Ncg2AgentImpl.this.logInfo("[NCG_ProcessPostMsg] Error : " + e.getMessage());
               e.printStackTrace();
               Log.d("NCG_Agent", "[NCG_ProcessPostMsg] Error : " + e.getMessage());
               return -268427263;
            } catch (Exception e) {
               Ncg2AgentImpl.this.logInfo("[NCG_ProcessPostMsg] Error : " + e.getMessage());
               e.printStackTrace();
               Log.d("NCG_Agent", "[NCG_ProcessPostMsg] Error : " + e.getMessage());
               return -268435192;
            } finally {
               if (writer != null) {
                  try {
                     writer.close();
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
               }

               if (reader != null) {
                  try {
                     reader.close();
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
               }

            }

            return 0;
         } catch (Throwable t) {
            throw rethrow(t);
         }
      }

      /**
       * Returns the native code unchanged if building the request fails, and logs it before
       * returning if the POST fails. Otherwise it returns the core's parse-and-save result,
       * honoring overwrite.
       */
      int fetchContentsLicense() {
         if (Ncg2AgentImpl.this.core == null) {
            throw new IllegalStateException("You must call Ncg2Agent.init() method first.");
         } else {
            byte[] pBuff = new byte[2048];
            int[] nRet = new int[2];
            // The core writes the request into the 2048-byte buffer and its length into nRet[0],
            // which postMessage uses to know how many bytes to send.
            int ret = Ncg2AgentImpl.this.core.LicMgr_MakeContentsRORequestMsg(this.cid, this.sid, this.customData, pBuff, nRet);
            if (!Ncg2AgentImpl.this.isError(ret)) {
               ret = this.postMessage(pBuff, nRet[0], this.postUrl);
               if (!Ncg2AgentImpl.this.isError(ret)) {
                  return Ncg2AgentImpl.this.core.LicMgr_ParseAndSaveROMsg(this.responseBody, this.overwrite);
               } else {
                  Ncg2AgentImpl.this.logNativeError("NCG_GetContentsLicense()", ret);
                  return ret;
               }
            } else {
               return ret;
            }
         }
      }
   }

   @Override
   public void requestLicense(String metadata, String sid, String DRMURL, boolean overwrite) throws Ncg2Exception {
      if (this.core == null) {
         throw new IllegalStateException("You must call Ncg2Agent.init() method first.");
      } else {
         Ncg2Agent.LicenseInfo info = this.parseMetadata(metadata);
         this.requestLicense(info.cid, sid, info.path, DRMURL, info.reason, overwrite);
      }
   }

   /**
    * Picks a channel per server URL: the first request tries PKI through the core and falls back
    * to DH on one specific code. Later requests reuse the stored choice. A successful DH exchange
    * also re-runs secure-time setup. A zero result returns normally, and every failure is reported
    * to the listener where noted and thrown.
    */
   public void requestLicense(String cid, String sid, String cdata, String customData, String DRMURL, boolean overwrite) {
      try {
         if (this.core == null) {
            throw new IllegalStateException("You must call Ncg2Agent.init() method first.");
         } else {
            boolean saveMethod = false;
            String method;
            int nRet;
            // An unseen URL starts with PKI and is marked to be stored. This happens before the
            // result is known, so a failed request also fixes the channel for that URL.
            if (!this.channelMethods.containsKey(DRMURL)) {
               method = "PKI";
               saveMethod = true;
            } else {
               method = this.channelMethods.get(DRMURL);
            }

            if (method.compareTo("DH") == 0) {
               LicenseRequest request = new LicenseRequest(cid, sid, customData, DRMURL, overwrite);
               nRet = request.fetchContentsLicense();
               if (nRet == 0) {
                  this.initSecureClock2();
               }
            } else {
               // Only "PKI" and "DH" are known; anything else in the map fails here.
               if (method.compareTo("PKI") != 0) {
                  RuntimeException exception = new RuntimeException("Unknown secure channel method [" + method + "]");
                  if (this.listener != null) {
                     this.listener.onError(exception);
                  }

                  throw exception;
               }

               nRet = this.core.downloadLicense(sid, cid, cdata, customData, this.appContext.getPackageName(), DRMURL, overwrite, this.httpCallback);
               if (nRet == -268427260) {
                  // The server does not support PKI; fall back to the DH channel.
                  method = "DH";
                  LicenseRequest request = new LicenseRequest(cid, sid, customData, DRMURL, overwrite);
                  nRet = request.fetchContentsLicense();
                  if (nRet == 0) {
                     this.initSecureClock2();
                  }
               }
            }

            // Stores "DH" if the fallback ran, otherwise "PKI".
            if (saveMethod) {
               this.channelMethods.put(DRMURL, method);
            }

            String nativeErrorMsg = this.core.getLastErrorMsg();
            String msg;
            // The network-failure code throws an Ncg2HttpException that carries the OS version,
            // without notifying the listener.
            if (nRet == -268435192) {
               msg = String.format("Network error occurred.\nFailed to acquire ncg license.\nErrorMsg: [%s]\nNative Error Msg : [%s]\nAndroid OS Version : [%s]\n", Ncg2CoreErrorCode.getErrorMsgFromErrCode(nRet), nativeErrorMsg, Build.VERSION.RELEASE);
               throw new Ncg2HttpException(DRMURL, msg, -1);
            } else {
               // The PKI server-error code gathers the server's error code and message plus the
               // raw request and response from the core into the exception.
               if (nRet == -268427261) {
                  int scode = this.core.getLastServerErrorCode();
                  String errorMsg = this.core.getLastServerErrorMsg();
                  String rowData = this.core.getLastRequestRowData();
                  String requestStrData = this.core.getLastRequestPlainData();
                  String responseStrData = this.core.getLastResponseRowData();
                  msg = String.format("[PKI] Failed to acquire ncg license. ErrorCode: [%d], ErrorMsg: [%s], lastErrorMsg : [%s] \nRequest Data : [%s]\n\nRequest Row Data : [%s]\n\nResponse Row Data : [%s]\n\n", scode, errorMsg, nativeErrorMsg, requestStrData, rowData, responseStrData);
                  Ncg2ServerResponseErrorException error = new Ncg2ServerResponseErrorException(msg, scode, errorMsg, rowData, requestStrData, responseStrData);
                  if (this.listener != null) {
                     this.listener.onError(error);
                  }

                  throw error;
               }

               // These two codes give an Ncg2Exception built without the numeric code but with the
               // OS version and external storage path.
               if (nRet != -268427264 && nRet != -268427263) {
                  if (nRet != 0) {
                     // A DH result in 1000..9999 is a server-reported error and carries
                     // lastServerMessage; any other non-zero code gets the native error text.
                     if (method.compareTo("DH") == 0 && this.isDhErrorCode(nRet)) {
                        msg = String.format("[DH] Failed to acquire ncg license. ErrorCode: [%d], ErrorMsg: [%s] ", nRet, this.lastServerMessage);
                        Ncg2ServerResponseErrorException error = new Ncg2ServerResponseErrorException(msg, nRet, this.lastServerMessage);
                        if (this.listener != null) {
                           this.listener.onError(error);
                        }

                        throw error;
                     } else {
                        msg = String.format("Failed to acquire ncg license by cid\nErrorMsg : [%s], LastError: [%s]", Ncg2CoreErrorCode.getErrorMsgFromErrCode(nRet), nativeErrorMsg);
                        Ncg2Exception e = new Ncg2Exception(msg, nRet);
                        if (this.listener != null) {
                           this.listener.onError(e);
                        }

                        throw e;
                     }
                  }
               } else {
                  msg = String.format("Failed to acquire ncg license.\nErrorMsg: [%s]\nNative Error Msg : [%s]\nAndroid OS Version : [%s]\nSDCard Path : [%s]\n", Ncg2CoreErrorCode.getErrorMsgFromErrCode(nRet), nativeErrorMsg, Build.VERSION.RELEASE, Environment.getExternalStorageDirectory().getAbsolutePath());
                  Ncg2Exception exception = new Ncg2Exception(msg);
                  if (this.listener != null) {
                     this.listener.onError(exception);
                  }

                  throw exception;
               }
            }
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public Ncg2Agent.LicenseStatus getLicenseStatus(String content) throws Ncg2Exception {
      if (content.indexOf(".m3u8") != -1) {
         M3u8Parser parser = new M3u8Parser();

         try {
            parser.parse(content);
         } catch (IOException e) {
            e.printStackTrace();
            throw new Ncg2Exception(e);
         }

         if (!parser.isEncrypted()) {
            throw new Ncg2InvalidNcgFileException(content);
         } else {
            return this.checkAccess(parser.getContentId(), parser.getServiceId());
         }
      } else {
         Ncg2Agent.LicenseInfo info = this.parseMetadata(content);
         return this.checkAccess(info.cid, info.path);
      }
   }

   @Override
   public void reset() {
      if (this.core == null) {
         throw new IllegalStateException("You must call Ncg2Agent.init() method first.");
      } else {
         this.logEnabled = false;
         this.core.enableLog(0);
         LogcatReader.disableLogging();
      }
   }

   @Override
   public void setOfflineMode(boolean enable) {
      this.screenRecordCheck = enable;
   }

   @Override
   public HttpClient getHttpClient() {
      return this.httpCallback != null ? this.httpCallback.agentCallback : null;
   }

   @Override
   public Ncg2Player getListener() {
      return this.licenseHelper;
   }

   /**
    * Substring match against two model names, so any model string that contains one of them
    * counts. start passes the device model.
    */
   private boolean isLowPerfDevice(String Model) {
      String LowPerfDevices[] = {
         "IM-A870",
         "IM-A830"
      };

      int size = LowPerfDevices.length;

      for (int i = 0; i < size; i++) {
         if ( Model.contains(LowPerfDevices[i])){
            return true;
         }
      }

      return false;
   }

   @Override
   public void start(Context context, Ncg2Agent.OfflineSetting policy, String customZone, String ncgFilePath, boolean enableBackupLog) {
      try {
         this.logInfo("init() ++");
         // Missing context or policy throws an Ncg2Exception; the outer catch passes it on
         // unchanged.
         if (context != null && policy != null) {
            // Providers are set up first so checkAccess's screen-recorder check can use them;
            // clearLicense releases them.
            DeviceIdProviderRegistry.getInstance().initProviders(context);
            this.appCheckMode = policy.getState();
            this.logVersion();
            if (this.isEmulator()) {
               throw new Ncg2FatalException("Emulator has been detected!");
            }

            try {
               if (enableBackupLog) {
                  LogcatReader.clearPreviousPid(context);
               }

               // customZone is the initial device ID; null means it is derived below.
               this.deviceId = customZone;
               this.appContext = context;
               // If Util's loader reports failure, System.loadLibrary is tried. Its
               // UnsatisfiedLinkError is an Error, not an Exception, so the catches below do not
               // handle it and it escapes through the outer rethrow.
               if (!Util.loadLibrary(context, "sqlcipher")) {
                  this.logInfo("Failed load sqlcipher");
                  System.loadLibrary("sqlcipher");
               }

               if (!Util.loadLibrary(context, "NCG2_JNI")) {
                  this.logInfo("Failed load NCG");
                  System.loadLibrary("NCG2_JNI");
               }

               Log.d("NCG_Agent", "[Ncg2Agent.init] DeviceID : " + this.deviceId);
               String wvCdmClient = "";
               String customDeviceID;
               // customDeviceID is always the directly read ID. With no ID given, the stored one
               // is used. A given ID is saved when none is stored, but a stored ID still takes
               // precedence over a given one. If reading the stored ID fails, customZone or the
               // direct ID is used and saved as a fallback.
               if (this.useFirstDeviceIdMethod) {
                  Log.d("NCG_Agent", "[Ncg2Agent.init] get device id by method1");
                  DeviceIdManager idManager = new DeviceIdManager(context);
                  customDeviceID = idManager.getDeviceIdDirectly2();

                  try {
                     if (this.deviceId == null) {
                        this.deviceId = idManager.getDeviceId2();
                     } else if (!idManager.hasStoredDeviceId()) {
                        String encryptedID = this.deviceId;
                        idManager.saveEncryptedDeviceId(encryptedID);
                     } else {
                        this.deviceId = idManager.getDeviceId2();
                     }
                  } catch (WrappedNcgException e) {
                     if (customZone != null) {
                        this.deviceId = customZone;
                     } else {
                        this.deviceId = idManager.getDeviceIdDirectly2();
                     }

                     idManager.saveFallbackDeviceId(this.deviceId);
                  }

                  // A resolved ID that is not 36 characters long is replaced. When customZone was
                  // given and differs, customZone is used. When none was given, the direct ID is
                  // used; in both cases the new ID is saved as a fallback.
                  if (customZone != null && this.deviceId.length() != 36 && customZone.compareTo(this.deviceId) != 0) {
                     this.deviceId = customZone;
                     idManager.saveFallbackDeviceId(customZone);
                  } else if (customZone == null && this.deviceId.length() != 36) {
                     String directly = idManager.getDeviceIdDirectly2();

                     this.deviceId = directly;
                     idManager.saveFallbackDeviceId(directly);
                  }

                  wvCdmClient = idManager.getDeviceModel();
               } else {
                  Log.d("NCG_Agent", "[Ncg2Agent.init] get device id by method2");
                  DeviceIdGenerator idGenerator = new DeviceIdGenerator(context);
                  customDeviceID = idGenerator.getDeviceId3();
                  if (this.deviceId == null) {
                     this.deviceId = idGenerator.getDeviceId3();
                  }

                  wvCdmClient = idGenerator.getDeviceModel();
               }

               // Without a path, the core keeps its files in the app's private files directory.
               if (ncgFilePath == null) {
                  ncgFilePath = context.getFilesDir().getAbsolutePath();
               }

               // The core is built once and reused by later calls to start.
               if (this.core == null) {
                  this.core = new NcgCoreWrapper(new LsoSqEPSTPtksWokcBvZ());
               }

               // Covers a client set before start; setHttpClient registers later ones itself.
               if (this.httpCallback != null) {
                  this.core.setHttpRequestJniCallback(this.httpCallback);
               }

               this.core.setNcgSdkHelperCallback(this.sdkCallback);
               this.logInfo("[Ncg2Agent.init] DeviceID: " + this.deviceId);
               // Two failure codes have dedicated exceptions. The generic RuntimeException thrown
               // for other codes is caught by the catch (Exception) below, so the listener hears
               // about it twice and the caller gets an Ncg2Exception "unknown error".
               int ret = this.core.init(this.deviceId, customDeviceID, wvCdmClient, ncgFilePath);
               if (ret != 0) {
                  if (ret == -268434335) {
                     throw new Ncg2ModifiedDBFileInoException();
                  }

                  if (ret == -268434331) {
                     throw new Ncg2CorruptRODBException();
                  }

                  RuntimeException e = new RuntimeException("Failed to initialize NCG Library.\nErrorCode:" + Integer.toHexString(ret) + "\nErrorMsg : " + Ncg2CoreErrorCode.getErrorMsgFromErrCode(ret));
                  if (this.listener != null) {
                     this.listener.onError(e);
                  }

                  throw e;
               }

               // Runs after core init because isVirtualMachine may call into the core.
               if (this.isVirtualMachine()) {
                  throw new Ncg2FatalException("Virtual machine has been detected!");
               }

               if (this.listener != null) {
                  this.setCrashCallback(this.listener);
               }

               if (isLowPerfDevice(wvCdmClient)) {
                  this.core.HTTP_SetLowPerfermenceDevice(true);
               }

               this.licenseHelper = new LocalWebServer(this.core, context);
               this.licenseHelper.startHttpServer();
               // Passing 0 switches both native options off.
               this.core.enableParsedXMLLog(0);
               this.core.enableSeucreDeviceID(0);
               this.policy = policy;
               // Set before the task starts, because doInBackground only sets up secure time when
               // this is true.
               this.initialized = true;
               if (this.initTask == null) {
                  this.initTask = new Ncg2AgentImpl.InitTask();
                  // From API 11 plain execute() runs tasks one after another, so the thread pool
                  // keeps this task from waiting behind other AsyncTasks.
                  if (Build.VERSION.SDK_INT >= 11) {
                     this.initTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                  } else {
                     this.initTask.execute();
                  }
               }

               this.logInfo("NCG_Init() --");
            } catch (SecurityException e) {
               if (this.listener != null) {
                  this.listener.onError(e);
               }

               throw new Ncg2ReadPhoneStateException();
            } catch (Ncg2Exception e) {
               if (this.listener != null) {
                  this.listener.onError(e);
               }

               throw e;
            } catch (Exception e) {
               if (this.listener != null) {
                  this.listener.onError(e);
               }

               throw new Ncg2Exception("[NCG2SDK] init() : unknown error : " + e.getMessage());
            }
            // Reached only when every step in the try above succeeded.
            LocalWebServerHandler.getInstance().start(context);
         } else {
            throw new Ncg2Exception("Invalid Parameter : context == null || policy == null");
         }
      } catch (Throwable all) {
         throw rethrow(all);
      }
   }

   @Override
   public boolean isReady() {
      return this.initialized;
   }

   @Override
   public boolean verifyLicense(String content) throws Ncg2Exception {
      if (this.core == null) {
         throw new IllegalStateException("You must call Ncg2Agent.init() method first.");
      } else if (content.indexOf(".m3u8") != -1) {
         M3u8Parser parser = new M3u8Parser();

         try {
            parser.parse(content);
         } catch (IOException e) {
            e.printStackTrace();
            throw new Ncg2Exception(e);
         }

         return parser.isEncrypted();
      } else {
         return this.isNcgContent(content, Util.isHttp(content));
      }
   }

   @Override
   public void clearLicense() {
      this.logInfo("NCG_Clear() ++");
      boolean full = this.initInProgress;
      if (this.initialized) {
         if (this.licenseHelper != null) {
            this.licenseHelper.stopHttpServer();
         }

         if (this.core != null && !full) {
            this.core.clear();
         }

         this.logInfo("NCG_Clear() --");

         try {
            LocalWebServerHandler.getInstance().stop();
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.initialized = false;
         if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
            this.refreshTask = null;
         }

         DeviceIdProviderRegistry.getInstance().releaseProviders();
         this.cencHolder.release();
      }

      // Providers are released here whether or not start completed.
      DeviceIdProviderRegistry reg = DeviceIdProviderRegistry.getInstance();
      if (reg != null) {
         reg.releaseProviders();
      }

   }

   @Override
   public void setHttpClient(HttpClient client) {
      if (client == null) {
         this.httpCallback = null;
      } else {
         this.httpCallback = new HttpRequestCallback(client);
      }

      HttpRequestJniCallback.mRegisteredCallback = this.httpCallback;
      if (this.core != null) {
         this.core.setHttpRequestJniCallback(this.httpCallback);
      }

   }

   /**
    * Same pattern as setHttpClient: wrap, publish statically and pass to the core when present.
    * start calls it with the listener.
    */
   public void setCrashCallback(Ncg2Agent.ResultListener l) {
      if (l == null) {
         this.crashCallback = null;
      } else {
         this.crashCallback = new NcgCrashReportCallback(l);
      }

      CrashReportJniCallback.mRegisteredCallback = this.crashCallback;
      if (this.core != null) {
         this.core.setCrashReportJniCallback(this.crashCallback);
      }

   }

   private void logVersion() {
      Log.e("NCG_Agent", "-----------------------------------------------------");
      Log.e("NCG_Agent", "NCG_SDK_JAR_VERSION : 2.6.3");
      Log.e("NCG_Agent", "-----------------------------------------------------");
   }

   // Rethrows any throwable without requiring it to be declared.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * cencContext is a native handle where 0 means none. release stops decryption before destroying
    * the context and resets both fields, so a second call makes no native calls.
    */
   private class CencSession {
      private boolean cencActive = false;
      private long cencContext = 0L;

      public void release() {
         if (this.cencActive) {
            Ncg2AgentImpl.this.core.clearCencDecrypt(this.cencContext);
            this.cencActive = false;
         }

         if (this.cencContext != 0L) {
            Ncg2AgentImpl.this.core.destroyNcgCencContext(this.cencContext);
            this.cencContext = 0L;
         }

      }
   }

   /**
    * Runs initSecureClock2 off the main thread after start. Failures are only logged, so
    * onPostExecute still schedules the refresh timer and reports success to the listener.
    */
   private class InitTask extends AsyncTask<Void, Void, Void> {
      private InitTask() {
      }

      @Override
      protected Void doInBackground(Void... params) {
         try {
            if (Ncg2AgentImpl.this.initialized) {
               Ncg2AgentImpl.this.initSecureClock2();
               return null;
            }
         } catch (Ncg2Exception e) {
            e.printStackTrace();
            Log.e("NCG_Agent", "initSecureTimeAndCheckAppID() Fail!");
            return null;
         } catch (Exception e) {
            e.printStackTrace();
            Log.e("NCG_Agent", "initSecureTimeAndCheckAppID() Fail!");
            return null;
         } finally {
            Ncg2AgentImpl.this.initInProgress = false;
         }

         return null;
      }

      @Override
      protected void onPostExecute(Void result) {
         if (Ncg2AgentImpl.this.refreshTask == null) {
            // Created only when no task exists; clearLicense nulls it, so a later start schedules
            // a fresh timer.
            Ncg2AgentImpl.this.refreshTask = new TimerTask() {
               @Override
               public void run() {
                  // Runs on the Timer's own thread, calling into the shared core.
                  Ncg2AgentImpl.this.core.writeSecureTimeToFile();
               }
            };
            Ncg2AgentImpl.this.refreshTimer = new Timer();
            // The first save happens after 60 seconds, then every 60 seconds.
            Ncg2AgentImpl.this.refreshTimer.schedule(Ncg2AgentImpl.this.refreshTask, 60000L, 60000L);
            Ncg2AgentImpl.this.initTask = null;
         }

         if (Ncg2AgentImpl.this.listener != null) {
            Ncg2AgentImpl.this.listener.onSuccess("NCG SDK Initialized : " + Ncg2AgentImpl.this.appContext.getPackageName());
            Ncg2AgentImpl.this.listener.onSuccess("NCG SDK Version : 2.6.3");
         }

         Ncg2AgentImpl.this.initInProgress = false;
         super.onPostExecute(result);
      }

      @Override
      protected void onPreExecute() {
         super.onPreExecute();
         // Runs on the main thread before doInBackground, so clearLicense sees the flag as soon as
         // the task has started.
         Ncg2AgentImpl.this.initInProgress = true;
      }
   }
}
