/*
 * Chooses the runtime Platform through the single instance a, created at class load. a() returns
 * the first supported of two platform builds, or else throws IllegalStateException; c() always
 * returns true, b() returns null and d() does nothing.
 */
package okhttp3.internal.platform;

import android.content.Context;
import android.os.Build;

public final class d_2 {
    public static final d_2 a;

    static {
        d_2 instance =
                new d_2();
        a = instance;
    }

    private d_2() {
    }

    public final boolean c() {
        return true;
    }

    public final Platform a() {
        // Falls back to the second platform when the first one is not supported
        Platform platform = Jdk9Platform.Companion.buildIfSupported();
        if (platform == null) {
            platform = Jdk8WithJettyBootPlatform.Companion.buildIfSupported();
        }
        if (platform != null) {
            return platform;
        }
        // Reached only when both builds return null; an SDK_INT of 19 gives "Expected Android API
        // level 21+ but was 19".
        int sdkInt = Build.VERSION.SDK_INT;
        StringBuilder sb = new StringBuilder();
        sb.append("Expected Android API level 21+ but was ");
        sb.append(sdkInt);
        throw new IllegalStateException(sb.toString());
    }

    public final Context b() {
        return null;
    }

    public final void d(Context context) {
    }
}
