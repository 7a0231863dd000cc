// Stand-in for react-native-fs's obfuscated download task (b_2): copies the source URL into the target file, then reports to the params' callback (h).
package com.rnfs;

import com.google.android.gms.internal.ads.j0_2;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class b_2 {
    public interface Callback {
        void a(j0_2 result);
    }

    public static final class Params {
        public URL src;
        public File dest;
        public Callback h;
    }

    public Params a;
    public final j0_2 c = new j0_2();

    /**
     * Only copies the file and never calls params.h or fills result, unlike react-native-fs, which
     * reports back.
     */
    public static void a(b_2 task, Params params, j0_2 result) throws IOException {
        try (InputStream in = params.src.openStream()) {
            Files.copy(in, params.dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
