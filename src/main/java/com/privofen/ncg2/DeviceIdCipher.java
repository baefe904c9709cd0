/*
 * Chooses how device IDs are protected: create returns a keystore-backed RSA cipher when its init
 * succeeds, and otherwise a pass-through cipher that leaves IDs unchanged.
 */
package com.privofen.ncg2;

import android.content.Context;

abstract class DeviceIdCipher {
  static DeviceIdCipher create(Context context) {
    KeyStoreDeviceIdCipher keyStoreDeviceIdCipher = new KeyStoreDeviceIdCipher();
    boolean initialize = keyStoreDeviceIdCipher.init(context);
    if (initialize) {
      return keyStoreDeviceIdCipher;
    }

    return new PlainDeviceIdCipher();
  }

  abstract String encrypt(String deviceId);
  
  abstract boolean isAvailable();

  abstract String decrypt(String encryptedDeviceId);
}
