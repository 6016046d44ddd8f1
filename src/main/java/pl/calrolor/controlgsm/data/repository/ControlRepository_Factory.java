package pl.calrolor.controlgsm.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.calrolor.controlgsm.data.db.dao.ControlDao;
import pl.calrolor.controlgsm.data.db.dao.ManualDao;

/**
 * Builds ControlRepository through its constructor from two DAO providers. Both are asked on every
 * get(), and nothing is kept between calls.
 */
public final class ControlRepository_Factory implements Factory<ControlRepository> {
  private final Provider<ControlDao> controlDaoProvider;

  private final Provider<ManualDao> manualDaoProvider;

  public ControlRepository_Factory(Provider<ControlDao> controlDaoProvider,
      Provider<ManualDao> manualDaoProvider) {
    this.controlDaoProvider = controlDaoProvider;
    this.manualDaoProvider = manualDaoProvider;
  }

  @Override
  public ControlRepository get() {
    return newInstance(controlDaoProvider.get(), manualDaoProvider.get());
  }

  public static ControlRepository_Factory create(Provider<ControlDao> controlDaoProvider,
      Provider<ManualDao> manualDaoProvider) {
    return new ControlRepository_Factory(controlDaoProvider, manualDaoProvider);
  }

  /**
   * Arguments go in constructor order: the control DAO first, then the manual DAO.
   */
  public static ControlRepository newInstance(ControlDao controlDao, ManualDao manualDao) {
    return new ControlRepository(controlDao, manualDao);
  }
}
