package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

/**
 * Factory for the HTTP cache. The Context is resolved from contextProvider on every get() call
 * rather than captured at construction.
 */
public final class OkHttpClientProvider implements Factory {
  private final NetworkModule module;

  private final Provider contextProvider;

  private OkHttpClientProvider(NetworkModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provide(module, (Context) contextProvider.get());
  }

  public static OkHttpClientProvider create(
      NetworkModule module, Provider contextProvider) {
    return new OkHttpClientProvider(module, contextProvider);
  }

  /**
   * Static entry point that builds the instance from an explicit module and Context, with no
   * provider involved.
   */
  public static Cache provide(NetworkModule instance, Context context) {
    return (Cache) Preconditions.checkNotNullFromProvides(instance.provideCache(context));
  }
}
