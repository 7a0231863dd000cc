// Stand-in for the USB serial library's SerialBuffer: the buffer a read request fills.
package serialbuffer;

import java.nio.ByteBuffer;

public class SerialBuffer {
    public final ByteBuffer readBuffer = ByteBuffer.allocate(16384);
}
