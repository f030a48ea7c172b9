/*
 * Makes a random 64-byte key and wraps it with an RSA public key so it can be kept as Base64 text,
 * then unwraps it again with the private key. Both directions get the pair from keyPair, which
 * holds it in a field once it is loaded or made. encrypt may create and store a new pair; decrypt
 * never does and fails when none is stored. Every failure leaves as EncryptionException or
 * DecryptionException with the cause attached.
 */
package com.landalia.mobile.tool_id_new.common.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.landalia.mobile.tool_id_new.common.error.DecryptionException;
import com.landalia.mobile.tool_id_new.common.error.EncryptionException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Keeps the 64-byte database key encrypted at rest: the key is encrypted with an RSA key pair of
 * this app (RSA/ECB/OAEP with SHA-1) and stored as Base64 text. The key pair is made on first use
 * and kept in the app's private preferences "RsaCipher".
 */
public class RsaCipher {

    private static final String PREFS = "RsaCipher";
    private static final String PUBLIC_KEY = "public_key";
    private static final String PRIVATE_KEY = "private_key";
    /**
     * With OAEP and SHA-1 a 2048-bit key takes at most 256 - 2*20 - 2 = 214 bytes per doFinal, so
     * the 64-byte key fits in one block.
     */
    private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";
    private static final int KEY_SIZE_BITS = 2048;
    private static final int RANDOM_KEY_BYTES = 64;

    private final SharedPreferences preferences;
    private KeyPair keyPair;

    public RsaCipher(Context context) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A new random database key of 64 bytes. */
    public byte[] generateRandomKey() {
        byte[] key = new byte[RANDOM_KEY_BYTES];
        new SecureRandom().nextBytes(key);
        return key;
    }

    public String encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyPair(true).getPublic());
            // The RSA output is 256 bytes, which Base64 turns into 344 characters with no line
            // breaks.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new EncryptionException(e);
        }
    }

    public byte[] decrypt(String encrypted) {
        try {
            // False here: a newly made pair could not open text wrapped with an earlier one.
            KeyPair pair = keyPair(false);
            if (pair == null) {
                // Thrown inside the try, so the caller sees it as a DecryptionException, the same
                // as a bad key or bad Base64.
                throw new IllegalStateException("No key pair to decrypt with");
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            return cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new DecryptionException(e);
        }
    }

    /** The stored key pair; when none is stored, a new one if create is set, else null. */
    private synchronized KeyPair keyPair(boolean create) throws GeneralSecurityException {
        if (keyPair != null) {
            return keyPair;
        }
        String publicText = preferences.getString(PUBLIC_KEY, null);
        String privateText = preferences.getString(PRIVATE_KEY, null);
        // Both halves are needed; with only one stored, the pair is treated as missing and, when
        // create is set, both entries are overwritten.
        if (publicText != null && privateText != null) {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = factory.generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicText, Base64.NO_WRAP)));
            PrivateKey privateKey = factory.generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(privateText, Base64.NO_WRAP)));
            keyPair = new KeyPair(publicKey, privateKey);
        } else if (create) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(KEY_SIZE_BITS);
            keyPair = generator.generateKeyPair();
            // commit writes before returning; the NO_WRAP Base64 here matches the decoding in the
            // branch above.
            preferences.edit()
                    .putString(PUBLIC_KEY, Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP))
                    .putString(PRIVATE_KEY, Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.NO_WRAP))
                    .commit();
        }
        // Null only when no pair is stored and create is false.
        return keyPair;
    }
}
