// Stand-in for react-native-blob-util's obfuscated filesystem helper (n_2): its task table (d) and data decoding by encoding (j).
package com.RNFetchBlob;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class n_2 {
    public static final HashMap<String, Object> d = new HashMap<>();

    public static byte[] j(String data, String encoding) {
        if (encoding.equalsIgnoreCase("base64")) return Base64.decode(data, Base64.NO_WRAP);
        if (encoding.equalsIgnoreCase("ascii")) return data.getBytes(StandardCharsets.US_ASCII);
        return data.getBytes(StandardCharsets.UTF_8);
    }
}
