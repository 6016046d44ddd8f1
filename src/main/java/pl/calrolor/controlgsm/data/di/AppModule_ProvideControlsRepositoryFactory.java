package pl.calrolor.controlgsm.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.calrolor.controlgsm.data.db.dao.CgsmDao;
import pl.calrolor.controlgsm.data.repository.CgsmRepository;

/**
 * Supplies CgsmRepository through AppModule.provideControlsRepository rather than the repository's
 * own constructor. A DAO is requested from the provider on each get().
 */
public final class AppModule_ProvideControlsRepositoryFactory implements Factory<CgsmRepository> {
  private final AppModule module;

  private final Provider<CgsmDao> cgsmDaoProvider;

  public AppModule_ProvideControlsRepositoryFactory(AppModule module,
      Provider<CgsmDao> cgsmDaoProvider) {
    this.module = module;
    this.cgsmDaoProvider = cgsmDaoProvider;
  }

  @Override
  public CgsmRepository get() {
    return provideControlsRepository(module, cgsmDaoProvider.get());
  }

  public static AppModule_ProvideControlsRepositoryFactory create(AppModule module,
      Provider<CgsmDao> cgsmDaoProvider) {
    return new AppModule_ProvideControlsRepositoryFactory(module, cgsmDaoProvider);
  }

  /**
   * A null from the module throws NullPointerException here.
   */
  public static CgsmRepository provideControlsRepository(AppModule instance, CgsmDao cgsmDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideControlsRepository(cgsmDao));
  }
}
