package pl.calrolor.controlgsm.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps MainViewModel under its fully qualified class name. This key must match the string
     * KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("pl.calrolor.controlgsm.ui.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same key to the set Hilt uses to decide which view models it may create.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "pl.calrolor.controlgsm.ui.MainViewModel";
    }
  }
}
