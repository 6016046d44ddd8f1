package pl.calrolor.controlgsm.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.calrolor.controlgsm.data.db.dao.CgsmDao;

/**
 * Builds CgsmRepository through its constructor and asks the provider for a DAO on each get().
 * Every call yields a new repository.
 */
public final class CgsmRepository_Factory implements Factory<CgsmRepository> {
  private final Provider<CgsmDao> cgsmDaoProvider;

  public CgsmRepository_Factory(Provider<CgsmDao> cgsmDaoProvider) {
    this.cgsmDaoProvider = cgsmDaoProvider;
  }

  @Override
  public CgsmRepository get() {
    return newInstance(cgsmDaoProvider.get());
  }

  public static CgsmRepository_Factory create(Provider<CgsmDao> cgsmDaoProvider) {
    return new CgsmRepository_Factory(cgsmDaoProvider);
  }

  public static CgsmRepository newInstance(CgsmDao cgsmDao) {
    return new CgsmRepository(cgsmDao);
  }
}
