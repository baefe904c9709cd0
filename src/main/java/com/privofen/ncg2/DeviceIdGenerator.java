/*
 * Derives a device identifier from the first usable source, hashing raw identifiers into
 * name-based UUID strings. getDeviceId3 sets the order: a Widevine check on Android 10 (Q) and
 * later or the telephony ID below it, then the Wi-Fi MAC address, then ANDROID_ID, and finally a
 * random UUID. Each source method returns null when its source gives nothing usable, which moves
 * the chain on to the next source.
 */
package com.privofen.ncg2;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIdGenerator {
	Context context = null;
	
	public DeviceIdGenerator(Context context) {
		this.context = context;
	}
	

    /**
     * Never returns null, because the last step is a random UUID. That random value changes on
     * every call, so the result is stable only when an earlier source succeeds. Below Q, a
     * SecurityException from getTelephonyDeviceId is not caught here and leaves this method.
     */
    public String getDeviceId3() {
        String deviceID = null;
        
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			try {
				deviceID = getWidevineDeviceId();
			} catch(Exception e) {
				// Widevine을 이용할 수 없는 단말임
			}
		} else {
			deviceID = getTelephonyDeviceId();
		}
		
		if(deviceID == null) {
			deviceID = getWifiDeviceId();
	
			if(deviceID == null) {
				deviceID = getAndroidIdDeviceId();
				if(deviceID == null)
					deviceID = UUID.randomUUID().toString();
			}
		}
		
		return deviceID;
    }
    
    public String getAndroidIdDeviceId() {
		String androidID = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID); 
		
		if(androidID == null) {
			return null;
		}
		else if("9774d56d682e549c".equals(androidID)) {
			return null;
		} 
		else {
			try
			{
				// nameUUIDFromBytes hashes the bytes into a 36-character version-3 UUID string, so
				// the same ANDROID_ID gives the same result on every call.
				UUID deviceUID = UUID.nameUUIDFromBytes(androidID.getBytes("utf8"));
				return deviceUID.toString();
			}
			catch(UnsupportedEncodingException ex) {
				ex.printStackTrace();
				return null;
			}
		}
	}
    
    public String getTelephonyDeviceId() {
		TelephonyManager telephonyManager = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
		
		try {
			String deviceID = telephonyManager.getDeviceId();
			
			if(deviceID == null) {
				return null;
			}
			else if("000000000000000".equals(deviceID)) {
				return null;
			} 
			else {
				try
                {
					UUID deviceUID = UUID.nameUUIDFromBytes(deviceID.getBytes("utf8"));
					return deviceUID.toString();
                }
                catch(UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                    return null;
                }
			}
		} catch(SecurityException ex) {
			// Rethrowing passes a missing-permission failure up through getDeviceId3 instead of
			// moving on to the Wi-Fi source.
			throw ex;
		}
	}
	
    public String getWifiDeviceId() {
		WifiManager wifiManager = (WifiManager)this.context.getSystemService(Context.WIFI_SERVICE);
		
		if(wifiManager != null) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			
			String macAddress = wifiInfo.getMacAddress();
			if(macAddress == null) {
				return null;
			}
			macAddress.replace("-", "");
			
			try
            {
            	UUID deviceUID = UUID.nameUUIDFromBytes(macAddress.toString().getBytes("utf8"));
            	return deviceUID.toString();
            }
            catch(Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

		
	    return null;
	}

    public final String getDeviceModel() {		
		// Spaces become underscores, so "Model X 2" gives "Model_X_2".
		return Build.MODEL.replace(" ", "_");
	}
    
    @RequiresApi(api = Build.VERSION_CODES.Q)
	public String getWidevineDeviceId() throws UnsupportedSchemeException {
		/* Widevine UUID */
		final UUID WIDEVINE_UUID =
		        new UUID(0xedef8ba979d64aceL, 0xa3c827dcd51d21edL);
        
		MediaDrm wvDrm = new MediaDrm(WIDEVINE_UUID);
        
		String securityLevelProperty = wvDrm.getPropertyString("securityLevel");
		Log.d("NCG_DeviceManagerEx", "Secure Property : " + securityLevelProperty);

		// The method returns the fixed Widevine scheme UUID string only at security level L1, and
		// that string is identical on every such device. Any other level returns null, which sends
		// getDeviceId3 on to the Wi-Fi source.
		if(!"L1".equals(securityLevelProperty)) {
			wvDrm.close();
	         
			return null;
		}

		wvDrm.close();

		return WIDEVINE_UUID.toString(); 
	}
}
