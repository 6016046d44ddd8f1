package pl.calrolor.controlgsm.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.calrolor.controlgsm.data.db.ContactGsmDatabase;

/**
 * Supplies ContactGsmDatabase through AppModule from the application Context. Nothing is cached
 * here: each get() calls the module method again.
 */
public final class AppModule_ProvideContactGsmDatabaseFactory implements Factory<ContactGsmDatabase> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvideContactGsmDatabaseFactory(AppModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ContactGsmDatabase get() {
    return provideContactGsmDatabase(module, appContextProvider.get());
  }

  public static AppModule_ProvideContactGsmDatabaseFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideContactGsmDatabaseFactory(module, appContextProvider);
  }

  /**
   * A null database from the module throws NullPointerException instead of being returned.
   */
  public static ContactGsmDatabase provideContactGsmDatabase(AppModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactGsmDatabase(appContext));
  }
}
