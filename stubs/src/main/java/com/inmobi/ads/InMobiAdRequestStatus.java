// Stand-in for InMobi's InMobiAdRequestStatus: a request's status message.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    public final String message;

    /**
     * Built from a message here, while InMobi's takes a StatusCode.
     */
    public InMobiAdRequestStatus(String message) { this.message = message; }
}
