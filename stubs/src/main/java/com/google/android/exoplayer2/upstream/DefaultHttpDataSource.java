// Stand-in for ExoPlayer's DefaultHttpDataSource: its factory keeps the user agent.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource {
    public static final class Factory {
        public String userAgent;

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }
    }
}
