/*
 * Fallback cipher used when the key store cannot be initialised: it always reports itself
 * available and returns the device ID unchanged in both directions.
 */
package com.privofen.ncg2;

class PlainDeviceIdCipher extends DeviceIdCipher {

  @Override
  boolean isAvailable() {
    return true;
  }

  @Override
  String encrypt(String deviceId) {
    return deviceId;
  }

  @Override
  String decrypt(String deviceId) {
    return deviceId;
  }

}
