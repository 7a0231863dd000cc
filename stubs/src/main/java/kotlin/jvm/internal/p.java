// Stand-in for the app build's obfuscated Kotlin reference holder (kotlin.jvm.internal.p): a mutable value shared with a lambda.
package kotlin.jvm.internal;

import java.io.Serializable;

public final class p implements Serializable {
    public Object a;
}
