/*
 * Plain JVM unit tests, without Robolectric, for three small serial.io helpers: hex formatting of
 * signed bytes, certificate checks against a fixed self-signed certificate, and a predicate that
 * compares by value.
 */
package serial;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import org.junit.Test;
import serial.io.ComparisonPredicate;
import serial.io.HexUtils;
import serial.io.TrustAllManager;

public class SerialHelpersTest {
    /**
     * A base64-encoded DER certificate, decoded and parsed in the trust manager test.
     */
    private static final String SELF_SIGNED = "MIIBbzCCARWgAwIBAgIUEy5mjvSm5souinbKsGGDDMKq/LgwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBeDAgFw0yNjEyMTYwNDE3"
            + "MjZaGA8yMTI2MTEyMjA0MTcyNlowDDEKMAgGA1UEAwwBeDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABJrFB1Mr4CljCASdej43E/+fZtYSoudVRpiW5hae"
            + "2Run8LoHWvDjXImGT/BzxgQJudJaWGuibK9vh+xD1G1PKXGjUzBRMB0GA1UdDgQWBBQRjNDDJD6e4j5OEg/oYYk53I0XejAfBgNVHSMEGDAWgBQRjNDDJD6e"
            + "4j5OEg/oYYk53I0XejAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCIQDMeXsGWRFBUeTHVVaLtx7UEbhrzSvm50BSWgBK6X1cKwIgZqDpgM10"
            + "7CAzR74vBTuUtYssMQjlYdlAeusHJgna7YU=";

    @Test
    public void hexOfSignedBytes() {
        // Each byte becomes two uppercase digits read as unsigned: -1 gives FF, 0x80 gives 80, and
        // zero keeps its leading 0.
        assertEquals("00AB7F80FF", HexUtils.toHex(new byte[] {0, (byte) 0xAB, 0x7F, (byte) 0x80, -1}));
    }

    @Test
    public void trustManagerRejectsUntrustedChains() throws Exception {
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(SELF_SIGNED)));
        TrustAllManager manager = new TrustAllManager();
        // Both the server and the client check must throw CertificateException for this single
        // self-signed certificate.
        assertThrows(CertificateException.class, () -> manager.checkServerTrusted(new X509Certificate[] {cert}, "ECDHE_ECDSA"));
        assertThrows(CertificateException.class, () -> manager.checkClientTrusted(new X509Certificate[] {cert}, "EC"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void comparisonByValue() {
        // 1000 lies outside the range Integer.valueOf caches, so the argument is a separate object
        // and the match shows comparison by equals; null never matches.
        assertTrue(new ComparisonPredicate(1000, 0).test(Integer.valueOf(1000)));
        assertFalse(new ComparisonPredicate(1000, 0).test(1001));
        assertFalse(new ComparisonPredicate(1000, 0).test(null));
        // new String forces a distinct instance, so this match again proves comparison by value.
        assertTrue(new ComparisonPredicate("/dev/usb", 1).test(new String("/dev/usb")));
        assertFalse(new ComparisonPredicate("/dev/usb", 1).test("/dev/tty"));
    }
}
