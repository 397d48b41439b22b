/*
 * Gives a new UserMapper per get call; getInstance shares one factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class UserMapperFactory implements Provider {
  @Override
  public UserMapper get() {
    return newInstance();
  }

  public static UserMapperFactory getInstance() {
    return UserMapperFactory.Holder.INSTANCE;
  }

  public static UserMapper newInstance() {
    return new UserMapper();
  }

  /**
   * Created once, on the first getInstance call.
   */
  private abstract static class Holder {
    static final UserMapperFactory INSTANCE = new UserMapperFactory();
  }
}
