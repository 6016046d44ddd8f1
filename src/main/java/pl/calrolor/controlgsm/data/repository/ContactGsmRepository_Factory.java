package pl.calrolor.controlgsm.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.calrolor.controlgsm.data.db.dao.ContactGsmDao;

/**
 * Builds ContactGsmRepository through its constructor. Each get() asks the provider for a DAO and
 * returns a new repository.
 */
public final class ContactGsmRepository_Factory implements Factory<ContactGsmRepository> {
  private final Provider<ContactGsmDao> contactGsmDaoProvider;

  public ContactGsmRepository_Factory(Provider<ContactGsmDao> contactGsmDaoProvider) {
    this.contactGsmDaoProvider = contactGsmDaoProvider;
  }

  @Override
  public ContactGsmRepository get() {
    return newInstance(contactGsmDaoProvider.get());
  }

  public static ContactGsmRepository_Factory create(
      Provider<ContactGsmDao> contactGsmDaoProvider) {
    return new ContactGsmRepository_Factory(contactGsmDaoProvider);
  }

  /**
   * Lets a caller that already holds a DAO build the repository without a provider.
   */
  public static ContactGsmRepository newInstance(ContactGsmDao contactGsmDao) {
    return new ContactGsmRepository(contactGsmDao);
  }
}
