/*
 * Hashes a UTF-8 string with MD5 and returns the 16-byte digest as 32 uppercase hex characters.
 */
package com.lannedor.shop.utils.encode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptTool {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * MD5 摘要，32 位大写十六进制；空字符串同样计算摘要
     */
    public static String encryptMD5ToString(String data) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            char[] hex = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // The mask drops sign extension: byte 0xAB is -85, -85 >>> 4 gives 0x0FFFFFFA,
                // masked to 0xA, so the pair is "AB".
                hex[i * 2] = HEX_DIGITS[(bytes[i] >>> 4) & 0x0f];
                hex[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0f];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
