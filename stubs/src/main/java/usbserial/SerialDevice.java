// Stand-in for the USB serial library's SerialDevice: a plain device that opens by claiming its interface and reading from its bulk IN endpoint, and keeps its settings.
package usbserial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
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
        // This always makes a cdc device, whereas the library picks the driver from the device's
        // vendor and product ids and may return null.
        return new SerialDevice("cdc", device, connection, iface);
    }

    public static SerialDevice createOfType(String type, UsbDevice device, UsbDeviceConnection connection, int iface) {
        return type.equals("cdc") || type.equals("ch34x") || type.equals("cp210x") || type.equals("ftdi") || type.equals("pl2303")
                ? new SerialDevice(type, device, connection, iface) : null;
    }

    public boolean open() {
        UsbInterface face = connection != null && device.getInterfaceCount() > 0 ? device.getInterface(Math.max(iface, 0)) : null;
        if (face == null || !connection.claimInterface(face, true)) return false;
        for (int i = 0; i < face.getEndpointCount(); i++) {
            UsbEndpoint endpoint = face.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                readThread = new ReadThread(connection, buffer);
                if (!readThread.request.initialize(connection, endpoint)) return false;
                readThread.start();
                return true;
            }
        }
        return false;
    }

    /**
     * These setters only store the value, while the library's drivers send each setting to the
     * device.
     */
    public void setBaudRate(int v) { baudRate = v; }

    public void setDataBits(int v) { dataBits = v; }

    public void setStopBits(int v) { stopBits = v; }

    public void setParity(int v) { parity = v; }

    public void setFlowControl(int v) { flowControl = v; }
}
