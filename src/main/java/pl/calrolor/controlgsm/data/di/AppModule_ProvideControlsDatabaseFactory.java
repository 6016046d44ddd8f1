package pl.calrolor.controlgsm.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.calrolor.controlgsm.data.db.ControlsDatabase;

/**
 * Supplies ControlsDatabase through AppModule from the application Context. Every get() reaches
 * the module method again, and nothing is cached here.
 */
public final class AppModule_ProvideControlsDatabaseFactory implements Factory<ControlsDatabase> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvideControlsDatabaseFactory(AppModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ControlsDatabase get() {
    return provideControlsDatabase(module, appContextProvider.get());
  }

  public static AppModule_ProvideControlsDatabaseFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideControlsDatabaseFactory(module, appContextProvider);
  }

  /**
   * A null database from the module throws NullPointerException instead of being returned.
   */
  public static ControlsDatabase provideControlsDatabase(AppModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideControlsDatabase(appContext));
  }
}
