/*
 * Port backed by a TCP socket that reports its closing to a SerialListener.
 */
package serial.io;

import java.io.IOException;
import java.net.Socket;

public final class TcpClient extends PortBase {
    public final Socket socket;
    public final SerialListener listener;

    public TcpClient(int id, Socket socket, SerialListener listener) {
        super(id);
        this.socket = socket;
        this.listener = listener;
    }

    public void close() {
        // A socket that is already closed returns early, so no second close notice is sent.
        if (socket.isClosed()) {
            return;
        }
        try {
            socket.close();
            // A successful close reports the port with a null message; an IOException from close
            // goes to onError with its message instead.
            listener.onClose(portId, null);
        } catch (IOException e) {
            listener.onError(portId, e.getMessage());
        }
    }
}
