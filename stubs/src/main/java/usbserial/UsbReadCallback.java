// Stand-in for the USB serial library's read callback: hears the bytes each completed read brought.
package usbserial;

public interface UsbReadCallback {
    void onReceivedData(byte[] data);
}
