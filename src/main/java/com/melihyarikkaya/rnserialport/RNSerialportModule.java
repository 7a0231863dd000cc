/*
 * Bridges TCP and USB serial connections to JavaScript, announcing each connection, its incoming
 * data, errors and closes as device events. connectTcp runs on a single background executor: it
 * waits for a Wi-Fi network, binds and connects a socket, registers it under a new id, and starts
 * a reader that reports back through the SerialListener methods. USB devices are opened on their
 * own thread, and the outcome arrives as a broadcast handled by usbReceiver. Writes and closes
 * share the same executor, so they run one at a time in submission order alongside connects.
 */
package com.melihyarikkaya.rnserialport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Pair;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import serial.io.BackgroundTask;
import serial.io.NetworkAvailabilityCallback;
import serial.io.NetworkHolder;
import serial.io.ReadTask;
import serial.io.SerialListener;
import serial.io.TcpClient;
import serial.io.UsbConnectionThread;
import usbserial.SerialDevice;

public class RNSerialportModule extends ReactContextBaseJavaModule implements SerialListener {
    public final ReactApplicationContext mReactContext;
    /**
     * Serial devices keyed by string.
     */
    public final Map<String, SerialDevice> serialPorts = new HashMap<>();
    /**
     * A concurrent map, because clients are added on the executor thread but removed in disconnect
     * on whichever thread the bridge calls from.
     */
    private final Map<Integer, TcpClient> tcpClients = new ConcurrentHashMap<>();
    /**
     * Shared slot that the network callback fills in; connectTcp reads it after the latch opens.
     */
    private final NetworkHolder networkHolder = new NetworkHolder();
    /**
     * A single worker thread, so connects, writes and closes never overlap, and a slow connect
     * delays every task queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * These line settings are exposed through the static getters below; only baudRate changes
     * here, set by connectDevice.
     */
    private String driver = "AUTO";
    private int portInterface = -1;
    private int baudRate = 9600;
    private int dataBits = 8;
    private int stopBits = 1;
    private int parity;
    private int flowControl;
    /**
     * The last TCP client id issued. Ids start at 1 and are only incremented on the executor
     * thread.
     */
    private int nextId;

    // Turns the outcome UsbConnectionThread broadcasts into events for JavaScript.
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RNSerialportModule m = RNSerialportModule.this;
            // Any action other than connect and not-opened is reported as unsupported, which
            // covers the third action the filter registers.
            if (intent.getAction().equals("com.melihyarikkaya.rnserialport.USB_CONNECT")) {
                WritableMap map = Arguments.createMap();
                map.putString("deviceName", intent.getStringExtra("com.melihyarikkaya.rnserialport.USB_DEVICE_NAME"));
                sendEvent(m, "onConnected", map);
            } else if (intent.getAction().equals("com.melihyarikkaya.rnserialport.USB_NOT_OPENED")) {
                sendEvent(m, "onError", createErrorMap(m, 3, "Device could not be opened!"));
            } else {
                sendEvent(m, "onError", createErrorMap(m, 5, "Device not supported!"));
            }
        }
    };

    public RNSerialportModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
        IntentFilter filter = new IntentFilter("com.melihyarikkaya.rnserialport.USB_CONNECT");
        filter.addAction("com.melihyarikkaya.rnserialport.USB_NOT_OPENED");
        filter.addAction("com.felhr.usbservice.USB_NOT_SUPPORTED");
        // From TIRAMISU on, registerReceiver takes an export flag; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            reactContext.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            reactContext.registerReceiver(usbReceiver, filter);
        }
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name.
        return "RNSerialport";
    }

    @ReactMethod
    public void connectTcp(String host, int port, Promise promise) {
        // Runs off the bridge thread, because both the network wait and the connect block.
        executor.execute(() -> {
            try {
                // Asks for a Wi-Fi network for the socket; the timeout makes onUnavailable release the latch.
                CountDownLatch latch = new CountDownLatch(1);
                // Cleared first, so a network left over from an earlier connect isn't reused when
                // this request finds none.
                networkHolder.network = null;
                ((ConnectivityManager) mReactContext.getSystemService(Context.CONNECTIVITY_SERVICE)).requestNetwork(
                        new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),
                        new NetworkAvailabilityCallback(this, latch), 5000);
                // Blocks the executor until the callback counts the latch down; with the 5000 ms
                // request timeout, this ends within about five seconds.
                latch.await();
                Network network = networkHolder.network;
                Socket socket = new Socket();
                // With a network, the socket's traffic is pinned to it; without one, the socket
                // uses the default route.
                if (network != null) network.bindSocket(socket);
                // The connect has no timeout, so an unreachable host holds the executor until the
                // system gives up on it.
                socket.connect(new InetSocketAddress(host, port));
                // Incremented only after connect succeeds, so failed attempts use no id; for
                // example, after clients 1 and 2, the next is 3.
                int id = ++nextId;
                TcpClient client = new TcpClient(id, socket, this);
                tcpClients.put(id, client);
                // Reading runs on the shared AsyncTask pool, which leaves the single executor free
                // for writes and further connects.
                new ReadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Pair.create(client, (SerialListener) this));
                // The onConnected event goes out before the promise resolves; onConnection ignores
                // the 0 server id.
                onConnection(0, id, socket);
                promise.resolve(id);
            } catch (Exception e) {
                // Any failure, including an interrupted wait or a refused connection, rejects with
                // CONNECT_FAILED and the exception's message.
                promise.reject("CONNECT_FAILED", e.getMessage());
            }
        });
    }

    @ReactMethod
    public void writeBase64(int id, String data, Callback callback) {
        // Queued behind any pending connect on the same executor, so a write issued right after
        // connectTcp runs once that connect has finished.
        executor.execute(new BackgroundTask(id, data, callback, this, 0));
    }

    @ReactMethod
    public void disconnect(int id) {
        // The client is removed at once, so later lookups find nothing, while closing the socket
        // waits on the executor behind tasks already queued.
        TcpClient client = tcpClients.remove(id);
        if (client != null) {
            executor.execute(client::close);
        }
    }

    @ReactMethod
    public void connectDevice(String deviceName, int baudRate) {
        // Stored before the lookup, so the new rate is kept even when the device is not found.
        this.baudRate = baudRate;
        UsbManager manager = (UsbManager) mReactContext.getSystemService(Context.USB_SERVICE);
        // The device list is keyed by device name; an unknown or detached name gives null.
        UsbDevice device = manager.getDeviceList().get(deviceName);
        if (device == null) {
            sendEvent(this, "onError", createErrorMap(this, 1, "Device not found!"));
            return;
        }
        // openDevice returns null when the device can't be opened, and that result is passed to
        // the thread as is.
        new UsbConnectionThread(this, device, manager.openDevice(device)).start();
    }

    /**
     * Finds a live client by id; returns null for an unknown id or one already disconnected.
     */
    public TcpClient getTcpClient(Integer id) {
        return tcpClients.get(id);
    }

    @Override
    public void onError(Integer deviceId, String error) {
        // Adds the connection id to the standard error map, so JavaScript can tell which
        // connection failed.
        WritableMap map = createErrorMap(this, 2, error);
        map.putInt("id", deviceId);
        sendEvent(this, "onError", map);
    }

    @Override
    public void onClose(Integer deviceId, String error) {
        // The error text is not forwarded; JavaScript only learns which id disconnected.
        WritableMap map = Arguments.createMap();
        map.putInt("id", deviceId);
        sendEvent(this, "onDisconnected", map);
    }

    @Override
    public void onData(Integer deviceId, byte[] data) {
        WritableMap map = Arguments.createMap();
        map.putInt("id", deviceId);
        // NO_WRAP keeps the Base64 on one line, so JavaScript can decode it without stripping
        // newlines.
        map.putString("data", Base64.encodeToString(data, Base64.NO_WRAP));
        sendEvent(this, "onReceivedData", map);
    }

    @Override
    public void onConnection(Integer serverId, Integer clientId, Socket socket) {
        WritableMap map = Arguments.createMap();
        map.putInt("id", clientId);
        // Reports the socket's remote IP address rather than the host string given to connectTcp.
        map.putString("host", socket.getInetAddress().getHostAddress());
        sendEvent(this, "onConnected", map);
    }

    /**
     * Static accessors let helper classes read the module's private line settings.
     */
    public static int getBaudRate(RNSerialportModule m) { return m.baudRate; }

    public static int getDataBits(RNSerialportModule m) { return m.dataBits; }

    public static int getFlowControl(RNSerialportModule m) { return m.flowControl; }

    public static int getParity(RNSerialportModule m) { return m.parity; }

    public static int getStopBits(RNSerialportModule m) { return m.stopBits; }

    public static boolean f(RNSerialportModule m) { return false; }

    /**
     * Returns the same baud rate as getBaudRate.
     */
    public static int g(RNSerialportModule m) { return m.baudRate; }

    public static NetworkHolder getNetworkHolder(RNSerialportModule m) { return m.networkHolder; }

    public static String getDriver(RNSerialportModule m) { return m.driver; }

    public static int getPortInterface(RNSerialportModule m) { return m.portInterface; }

    /**
     * Every error payload has this shape: status false, plus a numeric code and a message. The
     * module argument is not read.
     */
    public static WritableMap createErrorMap(RNSerialportModule m, int code, String message) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("status", false);
        map.putInt("errorCode", code);
        map.putString("errorMessage", message);
        return map;
    }

    public static void sendEvent(RNSerialportModule m, String event, WritableMap map) {
        // Emits on the device event emitter, so JavaScript listeners subscribe by these event
        // names.
        m.mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, map);
    }
}
