// Stand-in for the USB serial library's SerialDevice: a plain device (no USB hardware here) that opens when it has a connection and keeps its settings.
package usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import serialbuffer.SerialBuffer;

public class SerialDevice {
    public final UsbDevice device;
    public final UsbDeviceConnection connection;
    public final String type;
    public final int iface;
    public final SerialBuffer buffer = new SerialBuffer();
    public ReadThread readThread;
    public int baudRate, dataBits, stopBits, parity, flowControl;

    private SerialDevice(String type, UsbDevice device, UsbDeviceConnection connection, int iface) {
        this.type = type;
        this.device = device;
        this.connection = connection;
        this.iface = iface;
    }

    public static SerialDevice create(UsbDevice device, UsbDeviceConnection connection, int iface) {
        return new SerialDevice("cdc", device, connection, iface);
    }

    public static SerialDevice createOfType(String type, UsbDevice device, UsbDeviceConnection connection, int iface) {
        return type.equals("cdc") || type.equals("ch34x") || type.equals("cp210x") || type.equals("ftdi") || type.equals("pl2303")
                ? new SerialDevice(type, device, connection, iface) : null;
    }

    public boolean open() {
        if (connection == null) return false;
        readThread = new ReadThread();
        return readThread.request.initialize(connection, new UsbEndpoint(0x81, 2, 64, 0));
    }

    public void setBaudRate(int v) { baudRate = v; }

    public void setDataBits(int v) { dataBits = v; }

    public void setStopBits(int v) { stopBits = v; }

    public void setParity(int v) { parity = v; }

    public void setFlowControl(int v) { flowControl = v; }
}
