/*
 * Keeps a persistent device identifier in shared preferences, encrypted through DeviceIdCipher
 * when the keystore works. getDeviceId2 reads the stored version, ID and keystore flag, migrates
 * version 1.0 plaintext to encrypted 2.0 and returns the decrypted ID. When nothing usable is
 * stored, it derives an ID through getDeviceIdDirectly2 (Widevine, telephony, Wi-Fi MAC,
 * ANDROID_ID, then a random UUID) and stores it encrypted. A "keystore_option" value of "error"
 * marks a device where encryption failed, and the save methods write an ID with or without
 * encryption.
 */
package com.privofen.ncg2;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceIdManager extends EmptyHolder {		
	private Context context;
	
	private DeviceIdCipher keyStoreCipher;
	
	
	
	public DeviceIdManager(Context context) {
		this.context = context;
		this.keyStoreCipher = DeviceIdCipher.create(context);
	}
	
	/**
	 * Reads the whole file into one string in chunks of up to 1024 characters. Only the sysfs MAC
	 * fallback used below Android M calls it.
	 */
	private static String readFileText(String path) throws IOException {
		final char[] InputBuffer = new char[1024];
		final StringBuffer Buffer = new StringBuffer(1000);
		int ReadCount;
		BufferedReader reader;

		reader = new BufferedReader(new FileReader(path));
		while((ReadCount = reader.read(InputBuffer)) != -1) {
			Buffer.append(String.valueOf(InputBuffer, 0, ReadCount));
		}
		reader.close();
		return Buffer.toString();
	}
	

	/**
	 * Returns the plaintext ID. The stored value is encrypted unless keystore_option is "error". A
	 * WrappedNcgException from the cipher records that flag and then propagates to the caller.
	 */
	public String getDeviceId2() {
		Log.d("NCG_DeviceManager", "[getDeviceID] ++");

         /*
         - getDeviceID method에서 기본적으로 keystore를 이용하되, keystore를 이용하지 못하는 단말에 대해서는 fallback 함.
        */
		
		if(cachedDeviceId != null) 
			return cachedDeviceId;
	
		SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
        
		synchronized (this) {
        String PREFS_VER_ID = prefs.getString("prefs_ver", null);
        String PREFS_DEVICE_ID = prefs.getString("device_id", null);
        
        // Keystore 를 사용할 수 없는 단말은 "error" 로 표시됩니다.
        String PREFS_KEYSTORE_OPTION = prefs.getString("keystore_option", null);
        
        Log.d("NCG_DeviceManager", "[getDeviceID] PREFS_VER_ID : " + PREFS_VER_ID);
        Log.d("NCG_DeviceManager", "[getDeviceID] PREFS_DEVICE_ID : " + PREFS_DEVICE_ID);
		Log.d("NCG_DeviceManager", "[getDeviceID] PREFS_KEYSTORE_OPTION : " + PREFS_KEYSTORE_OPTION);
		
		// The preferences are read under this lock, which serializes the reads, migration and
		// writes done through this instance.
	        
	        String deviceID = null;
	        
	        try {
				// Only "1.0" and "2.0" are recognised. A missing or other version leaves deviceID
				// null, so a fresh ID is derived and written over the old entry.
				if(PREFS_VER_ID != null) {
					if(PREFS_VER_ID.compareTo("1.0") == 0) {
						if(PREFS_DEVICE_ID != null) {
							deviceID = PREFS_DEVICE_ID;

							// After migration deviceID holds the ciphertext, so the else branch
							// below decrypts it back before returning it.
							deviceID = keyStoreCipher.encrypt(deviceID);
							// If the process stops between these two commits, prefs_ver reads 2.0
							// while device_id still holds the plain 36-character value. While the
							// cipher is available, the 36-character branch below re-encrypts it on
							// the next call.
							prefs.edit().putString("prefs_ver", "2.0").commit();
							prefs.edit().putString("device_id", deviceID).commit();
						}
					} else if(PREFS_VER_ID.compareTo("2.0") == 0) {
						// A stored 2.0 value is used only while keyStoreCipher.isAvailable()
						// reports true. Otherwise a new ID is derived and stored over it.
						if(keyStoreCipher.isAvailable()) {
							deviceID = PREFS_DEVICE_ID;
						}
					}
		    	}				
					
				Log.d("NCG_DeviceManager", "[getDeviceID] DeviceID From Prefs : [" + deviceID + "]");
	
				if (deviceID == null) {
					// device id 가 없을때 생성해 줍니다.
					
					Log.d("NCG_DeviceManager", "[getDeviceID] getDeviceIdDirectly() ++");
					deviceID = getDeviceIdDirectly2();
					Log.d("NCG_DeviceManager", "[getDeviceID] getDeviceIdDirectly() --");
					
					if (deviceID != null) {
						prefs.edit().putString("prefs_ver", "2.0").commit();
						prefs.edit().putString("device_id", keyStoreCipher.encrypt(deviceID)).commit();
						
						Log.d("NCG_DeviceManager", "[getDeviceID] return : " + deviceID);
						
						return deviceID;
					} else {
						// 어떠한 방법으로도 DeviceID 생성에 실패한 경우 Exception을 발생시킴
						Log.d("NCG_DeviceManager", "[getDeviceID] getDeviceIdDirectly() cannot get deviceid");
						throw new RuntimeException("Cannot get DeviceID");
					}
				} else {		
					// 36자이면 암호화되지 않은 값으로 간주하여 encryption 수행
					if (deviceID.length() == 36) {
						
						// prefs_keystore_option흔 단말에서 keystore를 사용할 수 없음을 의미
						if(PREFS_KEYSTORE_OPTION != null && PREFS_KEYSTORE_OPTION.compareTo("error") == 0) {
							Log.d("NCG_DeviceManager", "[getDeviceID] keystoreOption is <error>");
							return deviceID;
						}
						
						// Example: a stored 36-character UUID with keystore_option "error" is
						// returned as stored. Otherwise it is encrypted, and if the ciphertext is
						// longer than 36 characters it is written back and the plaintext is
						// returned.
						String encryptedDeviceID = keyStoreCipher.encrypt(deviceID);
						
						// A ciphertext of 36 characters or fewer is not stored. Control then falls
						// through, and the stored value goes to decrypt.
						if(encryptedDeviceID.length() > 36) {
							prefs.edit().putString("prefs_ver", "2.0").commit();
							prefs.edit().putString("device_id", encryptedDeviceID).commit();
					
							Log.d("NCG_DeviceManager", "[getDeviceID] encryptedDeviceID : " + encryptedDeviceID);
							Log.d("NCG_DeviceManager", "[getDeviceID] return : " + deviceID);
					
							return deviceID;
						}
					}

					// 암호화된 값을 복호화하여 리턴
					String decryptedDeviceID = keyStoreCipher.decrypt(deviceID);

					// A wrong length is only logged; the decrypted value is returned regardless.
					if(decryptedDeviceID.length() != 36) {
						Log.d("NCG_DeviceManager", "[getDeviceID] decryptedDeviceID : " + decryptedDeviceID);
						Log.d("NCG_DeviceManager", "[getDeviceID] the size of decryptedDeviceID is incorrect.");
					}
	
					Log.d("NCG_DeviceManager", "[getDeviceID] return : " + decryptedDeviceID);
	
					return decryptedDeviceID;
				}
			} catch(WrappedNcgException e) {
				Log.d("NCG_DeviceManager", "[getDeviceID] Ncg2KeyStoreException Exception caught : " + e.getMessage());
				
				// After this flag is committed, later calls return a stored 36-character ID as it
				// is, without trying encryption again.
				prefs.edit().putString("keystore_option", "error").commit();
				
				throw e;
			} 
		}
	}
		
	/**
	 * Returns the first non-null result of the source chain. The random UUID at the end is never
	 * null, so neither is this method's result.
	 */
	public String getDeviceIdDirectly2() {
		String deviceID = null;
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			try {
				deviceID = getWidevineDeviceId();
			} catch (Exception e) {
				// Widevine을 이용할 수 없는 단말임
			}
		} else {
			// A SecurityException from the telephony call yields null, so the Wi-Fi source is
			// tried next.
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
				Log.i("NCG_DeviceManager", "[getDeviceID] getDeviceIdOfAndroidID - selected !");
				
				// The 36-character UUID string produced here has the exact length that
				// getDeviceId2 treats as unencrypted.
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
					Log.i("NCG_DeviceManager", "[getDeviceID] getDeviceIdOfTelephony - selected !");
					
					UUID deviceUID = UUID.nameUUIDFromBytes(deviceID.getBytes("utf8"));
					return deviceUID.toString();
                }
                catch(UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                    return null;
                }
			}
		} catch(SecurityException ex) {
			return null;
		}
	}
	
	public String getWifiDeviceId() {
		// From Android M on, the hardware address of the wlan0 interface is read through
		// NetworkInterface. Below M, the method asks WifiManager and falls back to the sysfs
		// address file.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Log.d("NCG_DeviceManager", "[getDeviceID] method type : new wifi method");

			StringBuilder deviceMacAddress = new StringBuilder();
			
			try {
				List<NetworkInterface> networkList = Collections.list(NetworkInterface.getNetworkInterfaces());
				
				for(NetworkInterface network : networkList) {
					
					// Only the first interface named wlan0, in any letter case, is used. If none
					// is found, the loop ends and the method returns null.
					if(network.getName().equalsIgnoreCase("wlan0")) {
						byte[] macAddressBytes = network.getHardwareAddress();
						
						if(macAddressBytes == null) {
							return null;
						}
	                    
						for(byte eachByte : macAddressBytes) {
							// %02x gives two lowercase hex digits even for a negative byte, so -1
							// becomes "ff".
							deviceMacAddress.append(String.format("%02x", eachByte) + ":");
						}
	
						if(deviceMacAddress.length() > 0) {
							deviceMacAddress.deleteCharAt(deviceMacAddress.length()-1);
						}

						Log.i("NCG_DeviceManager", "[getDeviceID] macAddress : " + deviceMacAddress.toString());	
						
						// ':' 구분자를 제거
						try {
							// Each deletion shifts the later characters left, so indices 2, 4, 6,
							// 8 and 10 each hit a colon: "aa:bb:cc:dd:ee:ff" becomes
							// "aabbccddeeff". A shorter address throws here; the exception is
							// printed and the partly stripped string is still hashed.
							deviceMacAddress.deleteCharAt(2);
							deviceMacAddress.deleteCharAt(4);
							deviceMacAddress.deleteCharAt(6);
							deviceMacAddress.deleteCharAt(8);
							deviceMacAddress.deleteCharAt(10);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						try {
							Log.i("NCG_DeviceManager", "[getDeviceID] getWifiDeviceID - selected !");
							
							UUID deviceUID = UUID.nameUUIDFromBytes(deviceMacAddress.toString().getBytes("utf8"));
							return deviceUID.toString();
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
							return null;
						}
				    }
				}
				
				return null;
			} catch (SocketException ex) {
				ex.printStackTrace();
				return null;
			}
		}
		else {
			Log.d("NCG_DeviceManager", "[getDeviceID] method type : old wifi method");
			
			WifiManager wifiManager = (WifiManager)this.context.getSystemService(Context.WIFI_SERVICE);
			
			if(wifiManager == null) {
				return null;
			}
			
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if(wifiInfo == null) {
				return null;
			}
			
			String MACAddress = wifiInfo.getMacAddress();
			if(MACAddress == null) {
				// When WifiManager reports no MAC address, the sysfs file is read instead. If that
				// file is missing, the method returns null.
				if(new File("/sys/class/net/wlan0/address").exists()) {
					try {
						MACAddress = readFileText("/sys/class/net/wlan0/address");
					} catch(IOException e) {
						return null;
					}
				} else {
					return null;
				}
			}
			
			try {
				Log.i("NCG_DeviceManager", "[getDeviceID] macAddress : " + MACAddress.toString());
				
				MACAddress.replace("-", "");
				
				Log.i("NCG_DeviceManager", "[getDeviceID] getWifiDeviceID - selected !");
				
				UUID deviceUID = UUID.nameUUIDFromBytes(MACAddress.toString().getBytes("utf8"));
				return deviceUID.toString();
			} catch(Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}
	}
	
	private String cachedDeviceModel;
	private String cachedDeviceId;
	
	/**
	 * The first stored model name wins. Build.MODEL with spaces replaced by underscores is used
	 * only when device_model is absent, and it is then saved. A later call reuses the field
	 * without reading preferences.
	 */
	public final String getDeviceModel() {
		if(cachedDeviceModel != null) {
			return cachedDeviceModel;
		}
		
		synchronized (this) {
			SharedPreferences sharedPrefs = this.context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
			cachedDeviceModel = sharedPrefs.getString("device_model", Build.MODEL.replace(" ", "_"));
			
			sharedPrefs.edit().putString("device_model", cachedDeviceModel).commit();
		}

		return cachedDeviceModel;
	}
	
	@RequiresApi(api = Build.VERSION_CODES.Q)
	public String getWidevineDeviceId() throws UnsupportedSchemeException {
		/* Widevine UUID */
		final UUID WIDEVINE_UUID =
		        new UUID(0xedef8ba979d64aceL, 0xa3c827dcd51d21edL);
        
		MediaDrm wvDrm = new MediaDrm(WIDEVINE_UUID);
		try {
        
		String securityLevelProperty = wvDrm.getPropertyString("securityLevel");
		Log.d("NCG_DeviceManager", "Secure Property : " + securityLevelProperty);

		// The fixed scheme UUID string is returned only at level L1. The finally block closes the
		// MediaDrm on every exit, including when getPropertyString throws.
		if(!"L1".equals(securityLevelProperty)) {
			wvDrm.close();
	         
			return null;
		}

		return WIDEVINE_UUID.toString(); 
		} finally {
			wvDrm.close();
		}
	}
	

	/**
	 * Returns true whenever both keys exist, whatever the version value is and whether or not the
	 * ID is encrypted.
	 */
	public boolean hasStoredDeviceId() {
		SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
		
		String PREFS_VER_ID = prefs.getString("prefs_ver", null);
		
		String deviceID = prefs.getString("device_id", null);
		
		if(PREFS_VER_ID != null && deviceID != null)
			return true;
		else
			return false;
	}
	
	/**
	 * prefs_ver is committed before encrypt runs, so it is written even when encryption throws.
	 * The catch then stores the plain ID and sets keystore_option to "error", the same flag that
	 * getDeviceId2 records on failure.
	 */
	public void saveEncryptedDeviceId(String deviceID) {
		SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
		
		try {
			prefs.edit().putString("prefs_ver", "2.0").commit();
			prefs.edit().putString("device_id", this.keyStoreCipher.encrypt(deviceID)).commit();
		} catch (WrappedNcgException e) {
			// keystore를 이용할 수 없는 단말에 대해서는 암호화하지 않은 device id를 저장한다.
			
			prefs.edit().putString("prefs_ver", "2.0").commit();
			prefs.edit().putString("device_id", deviceID).commit();
			
			prefs.edit().putString("keystore_option", "error").commit();
		}
	}

	/**
	 * The "error" flag makes getDeviceId2 return a stored 36-character value as it is, without
	 * trying to encrypt it.
	 */
	public void saveFallbackDeviceId(String deviceID) {
		SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
			
		// keystore를 이용할 수 없는 단말로 표시하고 저장한다.
		prefs.edit().putString("keystore_option", "error").commit();
		prefs.edit().putString("prefs_ver", "2.0").commit();
		prefs.edit().putString("device_id", deviceID).commit();
	}
}
