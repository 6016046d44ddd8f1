package pl.calrolor.controlgsm.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.calrolor.controlgsm.data.db.ContactGsmDatabase;
import pl.calrolor.controlgsm.data.db.dao.ContactGsmDao;

/**
 * Supplies ContactGsmDao through AppModule. Every get() asks the database provider again, so
 * whether the database is shared depends on how that provider is scoped.
 */
public final class AppModule_ProvideContactGsmDaoFactory implements Factory<ContactGsmDao> {
  private final AppModule module;

  private final Provider<ContactGsmDatabase> contactGsmDatabaseProvider;

  public AppModule_ProvideContactGsmDaoFactory(AppModule module,
      Provider<ContactGsmDatabase> contactGsmDatabaseProvider) {
    this.module = module;
    this.contactGsmDatabaseProvider = contactGsmDatabaseProvider;
  }

  @Override
  public ContactGsmDao get() {
    return provideContactGsmDao(module, contactGsmDatabaseProvider.get());
  }

  public static AppModule_ProvideContactGsmDaoFactory create(AppModule module,
      Provider<ContactGsmDatabase> contactGsmDatabaseProvider) {
    return new AppModule_ProvideContactGsmDaoFactory(module, contactGsmDatabaseProvider);
  }

  /**
   * A null from the module method throws NullPointerException here rather than failing later where
   * the DAO is used.
   */
  public static ContactGsmDao provideContactGsmDao(AppModule instance,
      ContactGsmDatabase contactGsmDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactGsmDao(contactGsmDatabase));
  }
}
