package pl.calrolor.controlgsm.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.calrolor.controlgsm.data.db.dao.ContactGsmDao;
import pl.calrolor.controlgsm.data.repository.ContactGsmRepository;

/**
 * Supplies ContactGsmRepository through AppModule. A DAO is pulled from the provider on every
 * get(), and no instance is kept between calls.
 */
public final class AppModule_ProvideContactGsmRepositoryFactory implements Factory<ContactGsmRepository> {
  private final AppModule module;

  private final Provider<ContactGsmDao> contactGsmDaoProvider;

  public AppModule_ProvideContactGsmRepositoryFactory(AppModule module,
      Provider<ContactGsmDao> contactGsmDaoProvider) {
    this.module = module;
    this.contactGsmDaoProvider = contactGsmDaoProvider;
  }

  @Override
  public ContactGsmRepository get() {
    return provideContactGsmRepository(module, contactGsmDaoProvider.get());
  }

  public static AppModule_ProvideContactGsmRepositoryFactory create(AppModule module,
      Provider<ContactGsmDao> contactGsmDaoProvider) {
    return new AppModule_ProvideContactGsmRepositoryFactory(module, contactGsmDaoProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so callers never receive a null
   * repository.
   */
  public static ContactGsmRepository provideContactGsmRepository(AppModule instance,
      ContactGsmDao contactGsmDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactGsmRepository(contactGsmDao));
  }
}
