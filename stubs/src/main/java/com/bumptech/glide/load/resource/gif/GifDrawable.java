// Stand-in for Glide's GifDrawable: holds the GIF's encoded bytes.
package com.bumptech.glide.load.resource.gif;

import java.nio.ByteBuffer;

public class GifDrawable {
    private final ByteBuffer buffer;

    public GifDrawable(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
