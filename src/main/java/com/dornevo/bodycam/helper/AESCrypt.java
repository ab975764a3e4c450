/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode with PKCS7 padding, with ciphertext
 * carried as Base64 text. The constructor derives both key and IV from one passphrase. Each call
 * re-initialises one shared Cipher, so an instance should not be used by several threads at once.
 */
package com.dornevo.bodycam.helper;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt {
    private final Cipher cipher;
    private final SecretKeySpec key;
    private final AlgorithmParameterSpec spec;

    public AESCrypt(String key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] ivBytes = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

        // SHA-256 gives 32 bytes: the first 16 fill the whole IV, and the full digest becomes a
        // 256-bit AES key; hashing the same input again returns the same bytes.
        byte[] b = digest.digest(key.getBytes(StandardCharsets.UTF_8));

        System.arraycopy(b, 0, ivBytes, 0, ivBytes.length);
        b = digest.digest(key.getBytes(StandardCharsets.UTF_8));

        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        this.key = new SecretKeySpec(b, "AES");
        this.spec = new IvParameterSpec(ivBytes);

        Log.d("TAG", "AESCrypt: " + cipher + "-|||-" + this.key + "-|||-" + spec);
    }

    public String encrypt(final String plainText) throws Exception {
        cipher.init(Cipher.ENCRYPT_MODE, key, spec);
        byte[] b = cipher.doFinal(plainText.getBytes("UTF-8"));
        // Base64.DEFAULT wraps lines every 76 characters and ends with a newline; only that final
        // newline is removed, and decrypt accepts text with or without it.
        String s = new String(Base64.encode(b, Base64.DEFAULT), "UTF-8");
        //removing trailing newline char
        if (s.endsWith("\n"))
            s = s.substring(0, s.length() - 1);

        return s;
    }

    public String decrypt(String encryptedText) throws Exception {
        cipher.init(Cipher.DECRYPT_MODE, key, spec);

        byte[] b = Base64.decode(encryptedText, Base64.DEFAULT);
        b = cipher.doFinal(b);

        return new String(b, "UTF-8");
    }
}
