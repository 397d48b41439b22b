/*
 * Produces a fresh DeviceMapper per get call; getInstance shares one factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class DeviceMapperFactory implements Provider {
  @Override
  public DeviceMapper get() {
    return newInstance();
  }

  public static DeviceMapperFactory getInstance() {
    return DeviceMapperFactory.Holder.INSTANCE;
  }

  public static DeviceMapper newInstance() {
    return new DeviceMapper();
  }

  /**
   * Created the first time getInstance touches this holder.
   */
  private abstract static class Holder {
    static final DeviceMapperFactory INSTANCE = new DeviceMapperFactory();
  }
}
