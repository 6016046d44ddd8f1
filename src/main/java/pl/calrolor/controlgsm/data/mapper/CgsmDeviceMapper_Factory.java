package pl.calrolor.controlgsm.data.mapper;

import dagger.internal.Factory;

/**
 * Holds no state, so create() returns one shared factory. get() still makes a new mapper on each
 * call.
 */
public final class CgsmDeviceMapper_Factory implements Factory<CgsmDeviceMapper> {
  @Override
  public CgsmDeviceMapper get() {
    return newInstance();
  }

  public static CgsmDeviceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CgsmDeviceMapper newInstance() {
    return new CgsmDeviceMapper();
  }

  private static final class InstanceHolder {
    private static final CgsmDeviceMapper_Factory INSTANCE = new CgsmDeviceMapper_Factory();
  }
}
