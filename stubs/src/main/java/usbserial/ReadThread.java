// Stand-in for the USB serial library's ReadThread: waits for the queued read to complete, hands the bytes read to its callback and queues the next read.
package usbserial;

import android.hardware.usb.UsbDeviceConnection;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.usb.UsbRequestWrapper;
import serialbuffer.SerialBuffer;

public class ReadThread extends Thread {
    public volatile UsbReadCallback callback;
    public final UsbRequestWrapper request = new UsbRequestWrapper();
    private final UsbDeviceConnection connection;
    private final SerialBuffer buffer;

    ReadThread(UsbDeviceConnection connection, SerialBuffer buffer) {
        this.connection = connection;
        this.buffer = buffer;
    }

    @Override
    public void run() {
        try {
            while (connection.requestWait() == request) {
                ByteBuffer read = buffer.readBuffer;
                // A read that has brought nothing is not complete yet (Robolectric's requestWait does not wait for it).
                if (read.position() == 0) {
                    Thread.sleep(10);
                    continue;
                }
                byte[] data = Arrays.copyOf(read.array(), read.position());
                read.clear();
                // The callback is called without a null check, unlike the library, which skips the
                // call while no callback is set.
                callback.onReceivedData(data);
                if (!request.queue(read, 16384)) return;
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }
}
