/*
 * Encrypts and decrypts the text exchanged with the backend using AES in ECB mode with PKCS5
 * padding, keyed by the UTF-8 bytes of the ec.api.key system property, and carries the ciphertext
 * as unwrapped Base64. A fresh Cipher is built on each call, so a changed property takes effect on
 * the next call. Any exception, such as null text, a key of a length AES rejects or bad Base64, is
 * logged and yields null.
 */
package com.ec.ke.shen;

import android.util.Base64;

import com.ec.union.ecu.spg.tool.LogTool;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与后台通信的加解密：AES(秘钥取自系统属性 ec.api.key)，密文以Base64文本传输
 */
public class CryptoUtil
{
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String text)
    {
        try
        {
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }
        catch(Exception e)
        {
            LogTool.e("加密失败。" + e.getMessage());
            return null;
        }
    }

    public static String decrypt(String text)
    {
        try
        {
            byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(data, StandardCharsets.UTF_8);
        }
        catch(Exception e)
        {
            LogTool.e("解密失败。" + e.getMessage());
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception
    {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(System.getProperty("ec.api.key", "").getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
