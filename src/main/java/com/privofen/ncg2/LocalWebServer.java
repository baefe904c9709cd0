/*
 * Bridges a player to the native core's local HTTP server. startHttpServer starts the server. Then
 * open, getEncryptedUrl and decryptUrl register a remote progressive URL, a local file or a live
 * playlist, and return the local URL the player should fetch. Before registering, protected
 * content is checked with the license manager, which can throw a specific Ncg2Exception subclass,
 * and the shared HDMI-pending and device-id-provider flags are set; for unprotected content they
 * are cleared. The native core reports errors and notifications through one listener, which
 * forwards them to the player's Listener and can end playback through release, which clears all
 * registered URLs.
 */
package com.privofen.ncg2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;

import com.privofen.ncg.jni.NcgCoreWrapper;
import com.privofen.ncg.jni.OnNcgLocalWebServerListener;

import java.io.IOException;

public class LocalWebServer implements Ncg2Player
{
	private static String logTag = "Ncg2LocalWebServer";
    private OnNcgLocalWebServerListener ncgListener;
    private NcgCoreWrapper ncgCore;
    private Ncg2AgentImpl licenseManager;
    private Listener callback;
    private Context context;
    /**
     * Each add method resets this to false; notification codes 1003 and 1005 and the 10012 dialog
     * set it to true, after which notifications are dropped.
     */
    private boolean stopped;
    /**
     * Created in the constructor, so posted work runs on the constructing thread's Looper, where
     * the 10012 dialog is built with context.
     */
    private Handler handler;

    public LocalWebServer(NcgCoreWrapper core, Context ctx)
    {
    	licenseManager = Ncg2AgentImpl.getInstance();
    	ncgListener = new OnNcgLocalWebServerListener() {
    		@Override
    		public boolean onCheckPlayerStatus(String statusText) {
    			if (callback != null)
    				return callback.checkState(statusText) != Listener.PlayerState.Fail;
    			return false;
    		}
    		
    		@Override
			public void onError(int errorCode, final String errorMsg) 
			{
				// Per the dialog text, 10012 is the trial time limit: a dismissible dialog is
				// shown on the handler thread, then all playback URLs are cleared and later
				// notifications ignored.
				if (errorCode == 10012)
				{
					handler.post(new Runnable() {
						public void run()
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(context);
							builder.setCancelable(true);
							builder.setTitle("NCG DRM SDK");
							builder.setMessage("Cannot play content longer than limited minutes with tiral SDK.");
							builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							});
							builder.show();
							
							release();
							stopped = true;
						}
					});
				}
				// Every error, 10012 included, reaches the Listener as a warning; the agent's own
				// listener gets it wrapped in an Exception, but only when a player Listener is
				// also set.
				if (callback != null)
				{
					callback.onWarning(errorCode, errorMsg);
					String ex = String.format("[Webserver onError] ErrorCode : [%d]\nErrorMsg : [%s]\n", errorCode, errorMsg);
					Exception e = new Exception(ex);
					if (licenseManager.listener != null)
						licenseManager.listener.onError(e);
				}
			}

			@Override
			public void onNotification(int notifyCode, String info) {
				// Notifications are ignored once playback has been stopped.
				if (stopped)
					return;
				
				if (callback != null)
					callback.onError(notifyCode, info);
				
				// Codes 1003 and 1005 end playback; stopped is set before release so notifications
				// that follow are dropped.
				if (notifyCode == 1003
						|| notifyCode == 1005) {
					stopped = true;
					release();
				}
			}
    	};
    	
        this.ncgCore = core;
        this.context = ctx;
        handler = new Handler();
        // The one listener is registered both on this core and through the static setter.
        ncgCore.HTTP_SetOnNcgLocalWebServerListener(ncgListener);
		OnNcgLocalWebServerListener.setOnNcgLocalWebServerListener(ncgListener);
    }
    
    /**
     * Updates HDMI-pending from the content's metadata; the metadata path is passed as the service
     * id.
     */
    private void checkLicense( String url ) throws Ncg2Exception
    {
    	Ncg2Agent.LicenseInfo bf = licenseManager.parseMetadata(url);
		updateLicenseState(bf.cid, bf.path);
    }
    private void updateLicenseState(String contentId, String serviceId) 
    {
        // HDMI-pending is true only when the license manager reports an external display for this
        // content.
        if(licenseManager.isExternalDisplay(contentId, serviceId)) {
            LocalWebServerHandler.getInstance().setHdmiPending(true);
        }else {
            LocalWebServerHandler.getInstance().setHdmiPending(false);
        }
    }
    private void validateLicense( String url, String cid, String serviceId ) throws Ncg2Exception
    {
		Ncg2Agent.LicenseStatus status;
		// Both ids must be present to query by id; otherwise the status is looked up from the URL
		// itself.
		if (cid != null && serviceId != null)
			status = licenseManager.checkAccess(cid, serviceId);
		else
			status = licenseManager.getLicenseStatus(url);
		
		if (status != Ncg2Agent.LicenseStatus.ValidLicense)
		{
			// Metadata is parsed only on failure, to put the content id into the invalid-license
			// exception.
			Ncg2Agent.LicenseInfo bf = licenseManager.parseMetadata(url);
			switch (status)
			{
			case RootedDeviceDisallowed:
				throw new Ncg2DetectedRootingDeviceException();
			case ExternalDeviceDisallowed:
				throw new Ncg2DetectedExternalDisplayException();
			case ScreenRecorderDetected:
				throw new Ncg2DetectedScreenRecorder();
			case OfflineNotSupported:
				throw new OfflineNotSupportedException();
			case NotAuthorizedAppID:
				throw new Ncg2NotAuthorizedAppID();
			case OfflineStatusTooLong:
				throw new Ncg2DeviceTimeIsNotSyncedByOnline();
			case DeviceTimeModified:
				throw new DeviceTimeModifiedException();
			// License-term statuses, and any status not listed, become Ncg2InvalidLicenseException
			// with code -1 and the status name as reason.
			case NotExistLicense:
			case ExceededPlayCount:
			case BeforeStartDate:
			case ExpiredLicense:
				throw new Ncg2InvalidLicenseException("Invalid License : " + status.name(), 
						-1, bf.cid, url, status.name());
			default :
				throw new Ncg2InvalidLicenseException("Invalid License : " + status.name(), 
						-1, bf.cid, url, status.name());
			}
		}
    }

	@Override
	public String open(String url) throws Ncg2Exception {
		// No ids are given, so validation uses the URL-based status lookup.
		return addProgressiveDownloadUrl(url, null, null);
	}
	
	@Override
	public void release() {
		ncgCore.HTTP_ClearPlaybackUrls();
	}

	@Override
	public void setListener(Listener listener) {
		callback = listener;
		LocalWebServerHandler.getInstance().setListener(ncgListener);
	}
	
	@Override
	public String getEncryptedUrl(String originalUrl, long contentHeader)
			throws Ncg2Exception {
		// contentHeader is passed as the offset argument; ids are null and the last extra argument
		// is empty.
		return addLocalContentPath(originalUrl, null, null, "", contentHeader);
	}
	
	@Override
	public String decryptUrl(String url) throws Ncg2Exception {
		// The empty content id makes addLiveStream parse the playlist itself to detect encryption.
		return addLiveStream(url, "", "",false);
	}
	
	public void startHttpServer() 
	{
        // The base port lies in 9058..10057, taken from the clock's milliseconds; for example a
        // time ending in 347 tries ports 9405 through 9414.
        int basePort = 9058 + (int) (System.currentTimeMillis() % 1000);
        int n, e = 0;

		// Try next 10 ports
        for (n = 10; n > 0; n--) {
            String workingDir = this.context.getFilesDir().getAbsolutePath();

            e = this.ncgCore.HTTP_Start(String.format("%d", basePort), workingDir);
            if (e == 0) {
            	Log.d(logTag, "HTTP started on [" + basePort + "], port:" + this.ncgCore.HTTP_GetPort());
            	break;
            }
            
            basePort ++;
        }
        
        // e holds the last attempt's code, so a nonzero value means all ten ports failed; it is
        // logged and thrown in hex.
        if (e != 0) {
            Log.e(logTag, "NCG_HTTP_Start() ErrorCode : " + Integer.toHexString(e));
            throw new RuntimeException("Failed to start HTTP Web Server.\nErrorCode:" + Integer.toHexString(e));
        }
	}

	/**
	 * Feeds a notification through the same handling as native ones, including the stop on 1003
	 * and 1005.
	 */
	public void dispatchNotification(int notifyCode, String notifyInfo)
	{
		if (ncgListener != null) {
			ncgListener.onNotification(notifyCode, notifyInfo);
		}
	}
	
	public String addLiveStream( String orginalURL, String contentId, String serviceId, boolean isDrmUrl) throws Ncg2Exception
	{
		stopped = false;
		// The playlist is parsed only when there is no content id; with one, the HDMI and
		// device-id flags keep their previous values.
		if (contentId == null || contentId.length() == 0) {
			M3u8Parser parser = new M3u8Parser();
			try {
				parser.parse(orginalURL);
			} catch (IOException e) {
				e.printStackTrace();
				throw new Ncg2Exception(e);
			}
			if (parser.isEncrypted()) {
				updateLicenseState(parser.getContentId(), parser.getServiceId());
				DeviceIdProviderRegistry.setInitialized(Ncg2AgentImpl.getInstance().screenRecordCheck);
			} else {
				LocalWebServerHandler.getInstance().setHdmiPending(false);
				DeviceIdProviderRegistry.setInitialized(false);
			}
		}
		
		// A null or empty URL from the core is a failure, reported with the core's last error
		// message.
		String newURL = ncgCore.HTTP_AddHttpLiveStreamUrlForPlayback(orginalURL, isDrmUrl);
		if (newURL == null || newURL.length() == 0) {
			throw new Ncg2Exception(ncgCore.getLastErrorMsg());
		}
		
		return newURL;
	}
	
	public String addLocalContentPath(String path, String dummy0, String dummy1, String dummy2, long offset) throws Ncg2Exception
	{
		stopped = false;
		// For protected content the HDMI state is updated before validation, so it is already set
		// even when validation throws.
		if (licenseManager.verifyLicense(path))
		{
			checkLicense(path);	
			validateLicense(path, dummy0, dummy1);  
			DeviceIdProviderRegistry.setInitialized(Ncg2AgentImpl.getInstance().screenRecordCheck);
		} else {
			LocalWebServerHandler.getInstance().setHdmiPending(false);
			DeviceIdProviderRegistry.setInitialized(false);
		}
		
		String newUrl = ncgCore.HTTP_AddLocalContentPathForPlayback(path, dummy0, dummy1, dummy2, offset);
		if (newUrl == null || newUrl.length() == 0) {
			throw new Ncg2Exception(ncgCore.getLastErrorMsg());
		}
		
		return newUrl;
	}
	
	public String addProgressiveDownloadUrl(String originUrl, String contentId, String serviceId) throws Ncg2Exception
	{
		stopped = false;
		if (licenseManager.verifyLicense(originUrl))
		{
			checkLicense(originUrl);
			validateLicense(originUrl, contentId, serviceId);
            DeviceIdProviderRegistry.setInitialized(Ncg2AgentImpl.getInstance().screenRecordCheck);
        } else {
        	LocalWebServerHandler.getInstance().setHdmiPending(false);
        	DeviceIdProviderRegistry.setInitialized(false);
        }
		String newUrl = ncgCore.HTTP_AddProgressiveDownloadUrlForPlayback(originUrl, contentId, serviceId);
		if (newUrl == null || newUrl.length() == 0)
		{
			String errMsg = ncgCore.getLastErrorMsg();
			// An error message containing 1001 is raised as Ncg2HttpException carrying the origin
			// URL; any other becomes a plain Ncg2Exception.
			if (errMsg.indexOf("1001") != -1) {
                throw new Ncg2HttpException(originUrl, errMsg, -1);
            } else {
                throw new Ncg2Exception(errMsg);
            }
		}
		return newUrl;
	}

	public void stopHttpServer() {
		ncgCore.HTTP_Stop();
	}

}
