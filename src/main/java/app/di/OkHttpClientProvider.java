package app.di;

import android.content.Context;
import okhttp3.b_2;

/**
 * Factory for the b_2 client. The Context is resolved from contextProvider on every get() call
 * rather than captured at construction.
 */
public final class OkHttpClientProvider implements na.c_2 {
  private final NetworkModule module;

  private final na.f_2 contextProvider;

  private OkHttpClientProvider(NetworkModule module, na.f_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public b_2 get() {
    return provide(module, (Context) contextProvider.get());
  }

  public static OkHttpClientProvider create(
      NetworkModule module, na.f_2 contextProvider) {
    return new OkHttpClientProvider(module, contextProvider);
  }

  /**
   * Static entry point that builds the instance from an explicit module and Context, with no
   * provider involved.
   */
  public static b_2 provide(NetworkModule instance, Context context) {
    return (b_2) na.e_2.d(instance.provideCache(context));
  }
}
