package serial;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.net.Network;
import android.util.Base64;
import com.facebook.react.bridge.*;
import com.melihyarikkaya.rnserialport.RNSerialportModule;
import java.io.DataInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.util.ReflectionHelpers;
import serial.io.BackgroundTask;
import serial.io.NetworkAvailabilityCallback;
import serial.io.UsbConnectionThread;
import usbserial.SerialDevice;

@RunWith(RobolectricTestRunner.class)
public class SerialPortTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final ReactApplicationContext react = new ReactApplicationContext(app);
    private final RNSerialportModule module = new RNSerialportModule(react);

    private ReadableMap await(String event) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (Object[] e : react.events) if (e[0].equals(event)) return (ReadableMap) e[1];
            Thread.sleep(10);
        }
        throw new AssertionError("no " + event + " in time");
    }

    @Test
    public void tcpWriteReadCloseAndWriteAfterClose() throws Exception {
        int id;
        Callback written = new Callback();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(5000);
            module.connectTcp("127.0.0.1", server.getLocalPort(), new Promise());
            try (Socket peer = server.accept()) {
                peer.setSoTimeout(5000);
                id = await("onConnected").getInt("id");
                module.writeBase64(id, Base64.encodeToString("ping".getBytes(UTF_8), Base64.NO_WRAP), written);
                byte[] got = new byte[4];
                new DataInputStream(peer.getInputStream()).readFully(got);
                assertEquals("ping", new String(got, UTF_8));
                peer.getOutputStream().write("pong".getBytes(UTF_8));
                assertEquals("cG9uZw==", await("onReceivedData").getString("data"));
            }
        }
        assertEquals(id, await("onDisconnected").getInt("id"));
        Callback late = new Callback();
        module.writeBase64(id, "AA==", late);
        assertEquals(id, await("onError").getInt("id"));
        assertEquals(0, written.calls.get(0).length);
        assertEquals(1, late.calls.get(0).length);
    }

    @Test
    public void usbDeviceOpensWithSettingsOrReportsNotOpened() throws Exception {
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        UsbDeviceConnection connection = ((UsbManager) app.getSystemService(Context.USB_SERVICE)).openDevice(device);
        UsbConnectionThread thread = new UsbConnectionThread(module, device, connection);
        thread.start();
        for (int i = 0; i < 500 && module.serialPorts.isEmpty(); i++) Thread.sleep(10);
        byte[] incoming = new byte[16384];
        incoming[0] = 42;
        shadowOf(connection).writeIncomingData(incoming);
        thread.join(5000);
        SerialDevice port = module.serialPorts.get("/dev/bus/usb/001/002");
        assertEquals(9600, port.baudRate);
        assertEquals(8, port.dataBits);
        assertEquals(42, port.buffer.readBuffer.get(0));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.felhr.connectivityservices.USB_READY", sent.get(0).getAction());
        assertEquals("com.melihyarikkaya.rnserialport.USB_CONNECT", sent.get(1).getAction());
        assertEquals("/dev/bus/usb/001/002", sent.get(1).getStringExtra("com.melihyarikkaya.rnserialport.USB_DEVICE_NAME"));

        new UsbConnectionThread(module, device, null).run();
        assertEquals("com.melihyarikkaya.rnserialport.USB_NOT_OPENED", sent.get(2).getAction());
        assertTrue(react.events.isEmpty());
    }

    @Test
    public void networkCallbackReleasesWaiterEitherWay() {
        CountDownLatch latch = new CountDownLatch(2);
        NetworkAvailabilityCallback callback = new NetworkAvailabilityCallback(module, latch);
        Network network = ShadowNetwork.newInstance(7);
        callback.onAvailable(network);
        assertSame(network, RNSerialportModule.i(module).network);
        callback.onUnavailable();
        assertEquals(0, latch.getCount());
    }

    private static Promise write(File dest, String data, String encoding) {
        Promise promise = new Promise();
        new BackgroundTask(dest.getPath(), data, encoding, promise).run();
        return promise;
    }

    @Test
    public void fileWriteEncodingsCopyAndErrors() throws Exception {
        File text = new File(tmp.getRoot(), "a.txt");
        assertEquals(text.getPath(), write(text, "héllo", "utf8").value);
        assertEquals("héllo", new String(Files.readAllBytes(text.toPath()), UTF_8));
        assertEquals("EEXIST", write(text, "again", "utf8").code);
        assertEquals("héllo", new String(Files.readAllBytes(text.toPath()), UTF_8));

        File binary = new File(tmp.getRoot(), "b.bin");
        write(binary, "AQID", "base64");
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(binary.toPath()));
        assertFalse(write(binary, "RNFetchBlob-file://" + text.getPath(), "uri").rejected);
        assertEquals("héllo", new String(Files.readAllBytes(binary.toPath()), UTF_8));

        Promise missing = write(new File(tmp.getRoot(), "c.txt"), "RNFetchBlob-file://" + tmp.getRoot() + "/none", "uri");
        assertEquals("ENOENT", missing.code);
        assertEquals("EUNSPECIFIED", write(new File(tmp.getRoot(), "d.txt"), "x", null).code);
    }
}
