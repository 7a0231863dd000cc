package buffers;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteBuffers {
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();
}
