package okhttp3.internal.platform;

import android.content.Context;
import android.os.Build;

/**
 * Single shared instance through a; the private constructor blocks other instances.
 */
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

    /**
     * Returns the first non-null result of a_2.f, then b_2.f; if both give null, this throws
     * IllegalStateException reporting the device API level.
     */
    public final c_2 a() {
        yd.c_2.a.b();
        // Falls back to the second platform when the first one is not supported
        c_2 platform = a_2.f.a();
        if (platform == null) {
            platform = b_2.f.a();
        }
        if (platform != null) {
            return platform;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        StringBuilder sb = new StringBuilder();
        sb.append("Expected Android API level 21+ but was ");
        sb.append(sdkInt);
        throw new IllegalStateException(sb.toString());
    }

    public final Context b() {
        xd.c_2 contextAware;
        // Returns null whenever the current platform is not an xd.c_2.
        c_2 platform = c_2.a.e();
        if (platform instanceof xd.c_2) {
            contextAware = (xd.c_2) platform;
        } else {
            contextAware = null;
        }
        if (contextAware != null) {
            return contextAware.b();
        }
        return null;
    }

    public final void d(Context context) {
        xd.c_2 contextAware;
        // The context is dropped without error when the current platform is not an xd.c_2.
        c_2 platform = c_2.a.e();
        if (platform instanceof xd.c_2) {
            contextAware = (xd.c_2) platform;
        } else {
            contextAware = null;
        }
        if (contextAware != null) {
            contextAware.a(context);
        }
    }
}
