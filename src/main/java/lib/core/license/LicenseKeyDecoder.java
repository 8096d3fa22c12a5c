package lib.core.license;

/**
 * Reads the billing licence key of the config. The key stays encoded: no decoder ships with this
 * code, so the key is handed on as given.
 */
public class LicenseKeyDecoder {
    public static String decode(String encodedKey) {
        return encodedKey;
    }
}
