/*
 * Runs the serial port module's TCP, USB and file-writing paths under Robolectric, with real
 * loopback sockets, shadowed connectivity and USB managers and a temporary folder. Results arrive
 * as events on the React context or through Callback and Promise objects, which the tests poll
 * because the module works off the test thread. JUnit creates a fresh module and context for each
 * test, so connection ids start again from one.
 */
package serial;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Base64;
import com.facebook.react.bridge.*;
import com.melihyarikkaya.rnserialport.RNSerialportModule;
import java.io.DataInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.util.ReflectionHelpers;
import serial.io.BackgroundTask;

@RunWith(RobolectricTestRunner.class)
public class SerialPortTest {
    /**
     * Each test gets an empty folder that is deleted afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final ReactApplicationContext react = new ReactApplicationContext(app);
    private final RNSerialportModule module = new RNSerialportModule(react);

    /**
     * Polls for about five seconds (500 rounds of 10 ms), idling the main looper each round, and
     * returns the earliest event of that name, not the latest.
     */
    private ReadableMap await(String event) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (Object[] e : react.events) if (e[0].equals(event)) return (ReadableMap) e[1];
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        throw new AssertionError("no " + event + " in time");
    }

    // The system's part: the network request the module made.
    private ConnectivityManager.NetworkCallback networkRequest() throws InterruptedException {
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        // The module registers its request asynchronously, so this waits up to about five seconds;
        // if none appears, next() throws NoSuchElementException.
        for (int i = 0; i < 500 && connectivity.getNetworkCallbacks().isEmpty(); i++) Thread.sleep(10);
        return connectivity.getNetworkCallbacks().iterator().next();
    }

    @Test
    public void tcpOnHandedOverNetworkWriteReadCloseAndWriteAfterClose() throws Exception {
        int id;
        Callback written = new Callback();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Picks the first shadow network whose capabilities include Wi-Fi, the one later offered
        // to the module.
        Network wifi = Arrays.stream(connectivity.getAllNetworks())
                .filter(n -> connectivity.getNetworkCapabilities(n).hasTransport(NetworkCapabilities.TRANSPORT_WIFI)).findFirst().get();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // Bounds accept, so a missing connection fails the test instead of hanging it.
            server.setSoTimeout(5000);
            module.connectTcp("127.0.0.1", server.getLocalPort(), new Promise());
            // Offering the Wi-Fi network leads the module to connect through a socket bound to it,
            // which the assertion below checks on the shadow.
            networkRequest().onAvailable(wifi);
            try (Socket peer = server.accept()) {
                peer.setSoTimeout(5000);
                id = await("onConnected").getInt("id");
                assertTrue(shadowOf(wifi).isSocketBound(module.getTcpClient(id).socket));
                module.writeBase64(id, Base64.encodeToString("ping".getBytes(UTF_8), Base64.NO_WRAP), written);
                byte[] got = new byte[4];
                // readFully blocks until all four bytes arrive, bounded by the peer's five-second
                // timeout.
                new DataInputStream(peer.getInputStream()).readFully(got);
                assertEquals("ping", new String(got, UTF_8));
                peer.getOutputStream().write("pong".getBytes(UTF_8));
                // Received bytes come back base64-encoded: the encoded form of the four bytes the
                // peer sent.
                assertEquals("cG9uZw==", await("onReceivedData").getString("data"));
            }
        }
        // Closing the peer and the server ends the connection, reported under the same id.
        assertEquals(id, await("onDisconnected").getInt("id"));
        Callback late = new Callback();
        // A write after disconnect reports onError for that id, and its callback gets one
        // argument, while the earlier successful write's callback got none.
        module.writeBase64(id, "AA==", late);
        assertEquals(id, await("onError").getInt("id"));
        assertEquals(0, written.calls.get(0).length);
        assertEquals(1, late.calls.get(0).length);
        Callback bad = new Callback();
        // "A" is not valid base64; the callback arrives asynchronously with the exception text as
        // its first argument.
        module.writeBase64(id, "A", bad);
        for (int i = 0; i < 500 && bad.calls.isEmpty(); i++) Thread.sleep(10);
        assertTrue(bad.calls.get(0)[0].toString().startsWith("java.lang.IllegalArgumentException"));
    }

    @Test
    public void tcpWithoutNetworkConnectsOnPlainSocket() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            module.connectTcp("127.0.0.1", server.getLocalPort(), new Promise());
            // With no network offered, the module falls back to a plain socket; as the first
            // connection of a fresh module it gets id 1.
            networkRequest().onUnavailable();
            assertEquals(1, await("onConnected").getInt("id"));
        }
    }

    private UsbDevice usbDevice(String name, UsbInterface... interfaces) {
        // UsbDevice has no public constructor, so a shadow instance is made and its name and
        // single configuration are set by reflection; the true flag registers it with permission
        // granted.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", name);
        UsbConfiguration config = new UsbConfiguration(1, null, 0, 0);
        config.setInterfaces(interfaces);
        ReflectionHelpers.setField(device, "mConfigurations", new UsbConfiguration[] {config});
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        return device;
    }

    @Test
    public void usbDeviceConnectsAndReadsOrReportsNotOpened() throws Exception {
        UsbInterface data = new UsbInterface(0, 0, null, 10, 0, 0);
        // Endpoint 0x02 is an OUT and 0x81 an IN endpoint, since bit 7 of a USB endpoint address
        // marks direction; both use 64-byte packets.
        data.setEndpoints(new UsbEndpoint[] {new UsbEndpoint(0x02, 2, 64, 0), new UsbEndpoint(0x81, 2, 64, 0)});
        usbDevice("/dev/bus/usb/001/002", data);
        module.connectDevice("/dev/bus/usb/001/002", 9600);
        // connectDevice returns before the port is open; waiting for serialPorts keeps the test
        // from reading the connection field too early.
        for (int i = 0; i < 500 && module.serialPorts.isEmpty(); i++) Thread.sleep(10);
        // A full 16384-byte buffer with a marker in its first byte, which must arrive as one
        // onReceivedData event encoded whole.
        byte[] incoming = new byte[16384];
        incoming[0] = 42;
        shadowOf(module.serialPorts.get("/dev/bus/usb/001/002").connection).writeIncomingData(incoming);
        assertEquals("/dev/bus/usb/001/002", await("onConnected").getString("deviceName"));
        assertEquals(Base64.encodeToString(incoming, Base64.NO_WRAP), await("onReceivedData").getString("data"));
        assertEquals(9600, module.serialPorts.get("/dev/bus/usb/001/002").baudRate);

        // A device with no interfaces is expected to fail with error code 3.
        usbDevice("/dev/bus/usb/001/003");
        module.connectDevice("/dev/bus/usb/001/003", 9600);
        assertEquals(3, await("onError").getInt("errorCode"));
    }

    /**
     * Runs the task synchronously on the test thread, so the promise is already settled on return.
     */
    private static Promise write(File dest, String data, String encoding) {
        Promise promise = new Promise();
        new BackgroundTask(dest.getPath(), data, encoding, promise).run();
        return promise;
    }

    @Test
    public void fileWriteEncodingsCopyAndErrors() throws Exception {
        File text = new File(tmp.getRoot(), "a.txt");
        // utf8 writes the text and resolves with the path; a second write to the same file is
        // rejected with EEXIST and leaves the content untouched.
        assertEquals(text.getPath(), write(text, "héllo", "utf8").value);
        assertEquals("héllo", new String(Files.readAllBytes(text.toPath()), UTF_8));
        assertEquals("EEXIST", write(text, "again", "utf8").code);
        assertEquals("héllo", new String(Files.readAllBytes(text.toPath()), UTF_8));

        File binary = new File(tmp.getRoot(), "b.bin");
        // base64 data is decoded before writing, "AQID" giving the bytes 1, 2, 3.
        write(binary, "AQID", "base64");
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(binary.toPath()));
        assertFalse(write(binary, "RNFetchBlob-file://" + text.getPath(), "uri").rejected);
        assertEquals("héllo", new String(Files.readAllBytes(binary.toPath()), UTF_8));

        // A missing source file gives ENOENT, and a null encoding gives EUNSPECIFIED.
        Promise missing = write(new File(tmp.getRoot(), "c.txt"), "RNFetchBlob-file://" + tmp.getRoot() + "/none", "uri");
        assertEquals("ENOENT", missing.code);
        assertEquals("EUNSPECIFIED", write(new File(tmp.getRoot(), "d.txt"), "x", null).code);
    }
}
