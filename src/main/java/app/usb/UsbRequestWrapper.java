/*
 * UsbRequest subclass whose queue first writes the buffer and length into UsbRequest's private
 * mBuffer and mLength fields through reflection, then delegates to the platform queue.
 */
package app.usb;

import android.hardware.usb.UsbRequest;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public final class UsbRequestWrapper extends UsbRequest {
    @Override
    public final boolean queue(ByteBuffer byteBuffer, int length) {
        try {
            Field bufferField = UsbRequest.class.getDeclaredField("mBuffer");
            Field lengthField = UsbRequest.class.getDeclaredField("mLength");
            bufferField.setAccessible(true);
            lengthField.setAccessible(true);
            bufferField.set(this, byteBuffer);
            lengthField.set(this, Integer.valueOf(length));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return super.queue(byteBuffer, length);
    }
}
