/*
 * Protects a device ID with an RSA key pair kept in the Android key store under a fixed alias.
 * init must run first: it loads the key store, then reuses an existing pair or generates one, and
 * only a true result makes the object usable. encrypt applies the stored certificate's public key
 * with PKCS#1 padding and Base64-encodes the result. decrypt reverses this with the private key.
 * Failures during encrypt or decrypt come back as WrappedNcgException, while isAvailable and init
 * log them and return false.
 */
package com.privofen.ncg2;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import lombok.SneakyThrows;

class KeyStoreDeviceIdCipher extends DeviceIdCipher {

  /**
   * createKey's keystore branch runs only while this equals "AndroidKeyStore". The field is never
   * reassigned in this class, so that branch is always taken.
   */
  private String provider = "AndroidKeyStore";

  private String alias = "Inka_NCG_Device_ID";

  private KeyStore keyStore;
  private Context context;

  @Override
  boolean isAvailable() {

    try {
      // The password is null because Android key store entries are not password-protected.
      PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, null);
      PublicKey publicKey = null;
      if (privateKey != null) {
        // Reads the public key from the certificate stored with the entry. A missing certificate
        // throws here, and the generic catch below turns that into false.
        publicKey = keyStore.getCertificate(alias).getPublicKey();
      }

      // A key pair counts as usable only when both halves are present. If either is missing, init
      // will call createKey to generate a new pair.
      if (privateKey == null || publicKey == null) {
        return false;
      }

      return true;
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (UnrecoverableKeyException e) {
      e.printStackTrace();
    } catch (KeyStoreException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  @SneakyThrows
  @Override
  String encrypt(String deviceId) {
    try {
      PublicKey publicKey = keyStore.getCertificate(alias).getPublicKey();

      // PKCS#1 v1.5 padding limits the plaintext to the modulus size minus 11 bytes. For a
      // 1024-bit key that is 128 - 11 = 117 bytes of the device ID.
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.ENCRYPT_MODE, publicKey);

      // getBytes uses the platform default charset, which is UTF-8 on Android. decrypt builds its
      // String with the same default, so a round trip returns the same text.
      byte[] encryptedData = cipher.doFinal(deviceId.getBytes());

      // The ciphertext is always as long as the modulus. A 1024-bit key gives 128 bytes, which
      // Base64 encodes as 172 characters.
      String encodedDeviceId = Base64Codec.encode(encryptedData);

      return encodedDeviceId;
    } catch (NoSuchAlgorithmException e) {
      throw new WrappedNcgException(e);
    } catch (KeyStoreException e) {
      throw new WrappedNcgException(e);
    } catch (NoSuchPaddingException e) {
      throw new WrappedNcgException(e);
    } catch (InvalidKeyException e) {
      throw new WrappedNcgException(e);
    } catch (IllegalBlockSizeException e) {
      throw new WrappedNcgException(e);
    } catch (BadPaddingException e) {
      throw new WrappedNcgException(e);
    } catch (Exception e) {
      throw new WrappedNcgException(e);
    }
  }

  @SneakyThrows
  @Override
  String decrypt(String deviceId) {
    try {
      Log.d("DeviceIdEncryptor", "[decryptDeviceId] deviceID : " + deviceId);

      // Throws UnrecoverableKeyException or KeyStoreException when the entry cannot be read, and
      // these are wrapped below.
      PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, null);

      // The input must be the Base64 text produced by encrypt. Any other text fails to decode or
      // fails padding checks in doFinal, and that failure is wrapped.
      byte[] decoded = Base64Codec.decode(deviceId);
      Log.d("DeviceIdEncryptor", "[decryptDeviceId] decoded : " + decoded.length);

      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.DECRYPT_MODE, privateKey);
      byte[] decryptedData = cipher.doFinal(decoded);

      Log.d("DeviceIdEncryptor", "[decryptDeviceId] decryptedData : " + decoded.length);
      String decryptedString = new String(decryptedData);

      Log.d("DeviceIdEncryptor", "[decryptDeviceId] decryptedString : " + decryptedString.length());

      return decryptedString;
    } catch (NoSuchAlgorithmException e) {
      throw new WrappedNcgException(e);
    } catch (UnrecoverableKeyException e) {
      throw new WrappedNcgException(e);
    } catch (KeyStoreException e) {
      throw new WrappedNcgException(e);
    } catch (NoSuchPaddingException e) {
      throw new WrappedNcgException(e);
    } catch (InvalidKeyException e) {
      throw new WrappedNcgException(e);
    } catch (IllegalBlockSizeException e) {
      throw new WrappedNcgException(e);
    } catch (BadPaddingException e) {
      throw new WrappedNcgException(e);
    } catch (Exception e) {
      throw new WrappedNcgException(e);
    }

  }

  boolean createKey() {
    try {
      // The certificate for the generated key is valid from now until ten years from now.
      Calendar start = Calendar.getInstance();
      Date startDate = start.getTime();

      Calendar end = Calendar.getInstance();
      end.add(Calendar.YEAR, 10);
      Date endDate = end.getTime();

      KeyPairGenerator keyPairGenerator = null;
      // In the Android key store branch, generateKeyPair both creates the pair and stores it under
      // the alias with a self-signed certificate. That is why its return value is not kept.
      if ((provider.compareTo("AndroidKeyStore")) == 0) {
        keyPairGenerator = KeyPairGenerator.getInstance("RSA", provider);
        keyPairGenerator.initialize(new KeyPairGeneratorSpec.Builder(context).setAlias(alias).setStartDate(startDate).setEndDate(endDate)
            .setSerialNumber(BigInteger.valueOf(1)).setSubject(new X500Principal("CN=test1")).build());
        keyPairGenerator.generateKeyPair();
      } else {
        keyPairGenerator = KeyPairGenerator.getInstance("RSA");
        // This branch makes a 1024-bit software pair. It must store the pair itself, because a key
        // store entry needs a certificate chain.
        keyPairGenerator.initialize(1024);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();

        String dummyCrt = "-----BEGIN CERTIFICATE-----\nMIICZTCCAdICBQL3AAC2MA0GCSqGSIb3DQEBAgUAMF8xCzAJBgNVBAYTAlVTMSAw\nHgYDVQQKExdSU0EgRGF0YSBTZWN1cml0eSwgSW5jLjEuMCwGA1UECxMlU2VjdXJl\nIFNlcnZlciBDZXJ0aWZpY2F0aW9uIEF1dGhvcml0eTAeFw05NzAyMjAwMDAwMDBa\nFw05ODAyMjAyMzU5NTlaMIGWMQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZv\ncm5pYTESMBAGA1UEBxMJUGFsbyBBbHRvMR8wHQYDVQQKExZTdW4gTWljcm9zeXN0\nZW1zLCBJbmMuMSEwHwYDVQQLExhUZXN0IGFuZCBFdmFsdWF0aW9uIE9ubHkxGjAY\nBgNVBAMTEWFyZ29uLmVuZy5zdW4uY29tMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCB\niQKBgQCofmdY+PiUWN01FOzEewf+GaG+lFf132UpzATmYJkA4AEA/juW7jSi+LJk\nwJKi5GO4RyZoyimAL/5yIWDV6l1KlvxyKslr0REhMBaD/3Z3EsLTTEf5gVrQS6sT\nWMoSZAyzB39kFfsB6oUXNtV8+UKKxSxKbxvhQn267PeCz5VX2QIDAQABMA0GCSqG\nSIb3DQEBAgUAA34AXl3at6luiV/7I9MN5CXYoPJYI8Bcdc1hBagJvTMcmlqL2uOZ\nH9T5hNMEL9Tk6aI7yZPXcw/xI2K6pOR/FrMp0UwJmdxX7ljV6ZtUZf7pY492UqwC\n1777XQ9UEZyrKJvF5ntleeO0ayBqLGVKCWzWZX9YsXCpv47FNLZbupE=\n-----END CERTIFICATE-----\n";
        ByteArrayInputStream bais = new ByteArrayInputStream(dummyCrt.getBytes());
        Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(bais);

        // Stores the private key together with the embedded certificate. The public key that
        // encrypt later reads comes from that certificate, not from the generated pair.
        keyStore.setKeyEntry(alias, keyPair.getPrivate(), null, new Certificate[] { certificate });
      }
    } catch (Exception e) {
      // Any failure during generation or storage is reported only as false, and init then returns
      // false.
      return false;
    }

    return true;
  }

  boolean init(Context context) {
    // Saved before the key store work because createKey needs the context to build the
    // KeyPairGeneratorSpec.
    this.context = context;

    try {
      keyStore = getKeyStore(provider);

      if (keyStore == null) {
        return false;
      }

      // The Android key store must be loaded, with a null parameter, before any entry can be read
      // or written.
      keyStore.load(null);

      // Because of short-circuiting, a new key is generated only when no usable pair already
      // exists. This keeps a stored ID decryptable across restarts.
      return isAvailable() || createKey();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (CertificateException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }
  
  KeyStore getKeyStore(String name) {
    try {
      // Returns null when no key store of that type exists, and init treats null as failure.
      return KeyStore.getInstance(name);
    } catch (KeyStoreException e) {
      e.printStackTrace();
    }

    return null;
  }

}
