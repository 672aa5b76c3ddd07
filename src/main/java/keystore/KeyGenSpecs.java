package keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/**
 * Static helpers for building Android Keystore key specs; callers chain these onto a builder and
 * then call build().
 */
public abstract class KeyGenSpecs {

    /**
     * Set SecretKey size to 256 bits
     *
     * @param builder a {@link KeyGenParameterSpec.Builder}
     * @return the same instance of {@link KeyGenParameterSpec.Builder}
     */
    public static KeyGenParameterSpec.Builder applyKeySize256(KeyGenParameterSpec.Builder builder) {
        // Returns the same builder, so this can be chained after signingBuilder or
        // encryptionBuilder.
        return builder.setKeySize(256);
    }

    /**
     * Get a {@link KeyGenParameterSpec.Builder} that has everything needed to create a sign-only SecretKey
     *
     * @param keyAlias key alias of the {@link KeyGenParameterSpec}
     * @return a {@link KeyGenParameterSpec.Builder}
     */
    public static KeyGenParameterSpec.Builder signingBuilder(String keyAlias) {
        // Only PURPOSE_SIGN is granted, so a key built from this spec cannot be used to encrypt or
        // decrypt.
        return new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_SIGN);
    }

    /**
     * Get a {@link KeyGenParameterSpec.Builder} that has everything needed to create an encrypt/decrypt SecretKey
     *
     * @param keyAlias key alias of the {@link KeyGenParameterSpec}
     * @return a {@link KeyGenParameterSpec.Builder}
     */
    public static KeyGenParameterSpec.Builder encryptionBuilder(String keyAlias) {
        // Both purposes are OR-ed into one flag set, so a single key can both encrypt and decrypt.
        return new KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        );
    }
}
