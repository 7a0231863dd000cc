// Stand-in for the USB serial library's ReadThread: its read request and the callback that hears the data.
package usbserial;

import app.usb.UsbRequestWrapper;

public class ReadThread {
    public Object callback;
    public final UsbRequestWrapper request = new UsbRequestWrapper();
}
