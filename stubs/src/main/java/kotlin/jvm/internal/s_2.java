// Stand-in for the app build's obfuscated Kotlin reference holder (kotlin.jvm.internal.s_2): a mutable flag shared with a lambda.
package kotlin.jvm.internal;

import java.io.Serializable;

public final class s_2 implements Serializable {
    public boolean a;
}
