// Stand-in for the app build's obfuscated Kotlin reference holder (kotlin.jvm.internal.q): a mutable int shared with a lambda.
package kotlin.jvm.internal;

import java.io.Serializable;

public class q implements Serializable {
    public int a;
}
