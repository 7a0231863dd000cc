// Stand-in for the InMobi SDK's obfuscated guarded parse runner (e): runs the producer.
package com.inmobi.media;

import callbacks.ValueProducer;

public class e {
    public static Object a(ValueProducer producer, M0 timer, Eg errors) { return producer.invoke(); }
}
