// Stand-in for react-native-fs's obfuscated upload task (k_2): reads the file to upload, then reports to the params' callback (g).
package com.rnfs;

import app.transfer.TransferResult;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class k_2 {
    public interface Callback {
        void b(TransferResult result);
    }

    public static final class Params {
        public File file;
        public Callback g;
        public byte[] sent;
    }

    public Params a;
    public final TransferResult b = new TransferResult();

    public static void a(k_2 transfer, Params params) throws IOException {
        params.sent = Files.readAllBytes(params.file.toPath());
    }
}
