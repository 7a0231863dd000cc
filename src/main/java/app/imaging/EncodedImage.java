package app.imaging;

public class EncodedImage {
    public final byte[] bytes;
    public boolean closed;

    public EncodedImage(byte[] bytes) {
        this.bytes = bytes;
    }

    public void close() {
        closed = true;
    }
}
