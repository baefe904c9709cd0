/*
 * Converts between byte arrays and standard Base64 text using the A-Z, a-z, 0-9, +, / alphabet
 * with '=' padding. decode first checks the length and characters, sizes the output from the
 * padding, then turns each four-character group into up to three bytes. encode packs each
 * three-byte group, or the final partial group, into four characters.
 */
package com.privofen.ncg2;

/**
 	Base64를 디코드하고 엔코드하는 클래스 구현
 */
public final class Base64Codec {

  public static byte[] decode(String data) throws Exception {
    // Null or empty input yields an empty array, not an exception.
    if (data == null || data.length() == 0) {
      return new byte[0];
    } else {
      if (data.length() % 4 != 0) {
        throw new Exception(
            "The length of a Base64 string must be a multiple of 4.");
      }

      // The loop stops at a trailing "=" or "==", so '=' anywhere else fails the alphabet check
      // and throws.
      for (int i = 0; i < data.length(); i++) {
        char c = data.charAt(i);
        if (i == data.length() - 1 && c == '=' || i == data.length() - 2
            && c == '=' && data.charAt(i + 1) == '=') {
          break;
        } else if ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .indexOf(c) == -1) {
          throw new Exception(
              "An invalid character is found in the Base64 string.");
        }
      }

      // 끝의 '=' 패딩 개수만큼 출력 길이를 줄인다.
      int length = data.length() / 4 * 3;
      if (data.charAt(data.length() - 1) == '=') {
        length--;
      }
      if (data.charAt(data.length() - 2) == '=') {
        length--;
      }

      byte[] buff = new byte[length];
      char[] four = new char[4];

      int charCount = 0;
      int index = 0;

      for (int i = 0; i < data.length(); i++) {
        four[charCount++] = data.charAt(i);

        if (charCount == 4) {

          // The first byte takes the 6 bits of char 0 shifted left by 2, ORed with the top 2 bits
          // of char 1.
          buff[index] = (byte) ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
              .indexOf(four[0]) << 2);

          int masqu1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
              .indexOf(four[1]);
          buff[index++] |= (masqu1 >>> 4);

          // Padding in place of char 2 means the group held only one byte, so decoding ends.
          if (four[2] == '=') {
            break;
          }

          buff[index] = (byte) ((masqu1 & 0xF) << 4);

          int masqu2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
              .indexOf(four[2]);
          buff[index++] |= (masqu2 >>> 2);

          if (four[3] == '=') {
            break;
          }

          // The third byte joins the low 2 bits of char 2 with all 6 bits of char 3.
          buff[index] = (byte) ((masqu2 & 3) << 6);
          buff[index++] |= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
              .indexOf(four[3]);

          charCount = 0;
        }
      }

      return buff;
    }
  }

  public static String encode(byte[] data) {
    if (data == null || data.length == 0) {
      return "";
    } else {
      final char[] modTable = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
          .toCharArray();

      // The result is ceil(n / 3) * 4 characters: for example, 5 bytes give 4 + 4 = 8.
      char[] buff = new char[data.length / 3 * 4
          + (data.length % 3 > 0 ? 4 : 0)];
      int[] seg = new int[3];

      int charCount = 0;
      int index = 0;

      for (int i = 0; i < data.length; i++) {
        // Masking with 0xff makes negative bytes unsigned before the shifts.
        seg[charCount++] = data[i] & 0xff;
        // The last byte forces a flush of a partial group. Zeros fill the missing bits, and '='
        // replaces missing characters: for example, the single byte 0x4D becomes "TQ==".
        if (charCount == 3 || i == data.length - 1) {
          int masqu1 = seg[0] >>> 2;
          buff[index++] = modTable[masqu1];
          masqu1 = ((seg[0] & 3) << 4) | (seg[1] >>> 4);
          buff[index++] = modTable[masqu1];
          masqu1 = ((seg[1] & 0xF) << 2) | (seg[2] >>> 6);
          buff[index++] = (charCount > 1) ? modTable[masqu1] : '=';
          masqu1 = seg[2] & 0x3F;
          buff[index++] = (charCount > 2) ? modTable[masqu1] : '=';

          // Clearing seg stops stale bits from leaking into a following partial group.
          for (int j = 0; j < seg.length; j++) {
            seg[j] = 0;
          }

          charCount = 0;
        }
      }
      String str = new String(buff);

      return str;
    }
  }

}
