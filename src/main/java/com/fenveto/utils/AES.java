package com.fenveto.utils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the car link. A command proves the app may drive the car with
 * AES(SerialParms.HEAD + elpn in lower case), keyed by the car's elpn, sent as hex (see
 * BaseFilteRunnable.getEncryptData); the car's module computes the same and refuses a mismatch.
 *
 * AES-128 in ECB mode with PKCS5 padding. The key is the UTF-8 bytes of the password, padded with
 * zero bytes or cut to 16 bytes.
 */
public class AES {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final int KEY_LENGTH = 16;
    private static AES instance;

    private AES() {
    }

    public static synchronized AES getInstance() {
        if (instance == null) {
            instance = new AES();
        }
        return instance;
    }

    /**
     * Encrypts data with the key made from password; a null password or a cipher failure gives
     * null.
     */
    public byte[] encrypt(byte[] data, String password) {
        if (data == null || password == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(password));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SecretKeySpec key(String password) throws UnsupportedEncodingException {
        byte[] raw = password.getBytes("UTF-8");
        byte[] key = new byte[KEY_LENGTH];
        System.arraycopy(raw, 0, key, 0, Math.min(raw.length, KEY_LENGTH));
        return new SecretKeySpec(key, "AES");
    }

    /**
     * Bytes as upper-case hex, two characters each; null gives null.
     */
    public static String parseByte2HexStr(byte[] buf) {
        if (buf == null) {
            return null;
        }
        return ByteUtils.toHexString(buf);
    }
}
