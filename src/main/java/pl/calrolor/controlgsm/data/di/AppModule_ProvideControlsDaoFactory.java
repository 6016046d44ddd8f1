package pl.calrolor.controlgsm.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.calrolor.controlgsm.data.db.ControlsDatabase;
import pl.calrolor.controlgsm.data.db.dao.CgsmDao;

/**
 * Supplies CgsmDao through AppModule.provideControlsDao from the ControlsDatabase provider. Each
 * get() fetches the database again and keeps nothing.
 */
public final class AppModule_ProvideControlsDaoFactory implements Factory<CgsmDao> {
  private final AppModule module;

  private final Provider<ControlsDatabase> controlsDatabaseProvider;

  public AppModule_ProvideControlsDaoFactory(AppModule module,
      Provider<ControlsDatabase> controlsDatabaseProvider) {
    this.module = module;
    this.controlsDatabaseProvider = controlsDatabaseProvider;
  }

  @Override
  public CgsmDao get() {
    return provideControlsDao(module, controlsDatabaseProvider.get());
  }

  public static AppModule_ProvideControlsDaoFactory create(AppModule module,
      Provider<ControlsDatabase> controlsDatabaseProvider) {
    return new AppModule_ProvideControlsDaoFactory(module, controlsDatabaseProvider);
  }

  /**
   * A null DAO from the module throws NullPointerException here.
   */
  public static CgsmDao provideControlsDao(AppModule instance,
      ControlsDatabase controlsDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideControlsDao(controlsDatabase));
  }
}
