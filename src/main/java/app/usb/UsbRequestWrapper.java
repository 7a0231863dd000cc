package app.usb;

import android.hardware.usb.UsbRequest;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public final class UsbRequestWrapper extends UsbRequest {
    @Override
    public final boolean queue(ByteBuffer byteBuffer, int i) {
        // Writes the private buffer and length fields through reflection before the normal queue
        // call.
        try {
            Field declaredField = UsbRequest.class.getDeclaredField("mBuffer");
            Field declaredField2 = UsbRequest.class.getDeclaredField("mLength");
            declaredField.setAccessible(true);
            declaredField2.setAccessible(true);
            declaredField.set(this, byteBuffer);
            declaredField2.set(this, Integer.valueOf(i));
        } catch (Exception e) {
            // A failed lookup or access becomes an unchecked RuntimeException, so queue never
            // returns false for it.
            throw new RuntimeException(e);
        }
        return super.queue(byteBuffer, i);
    }
}
