package pl.calrolor.controlgsm.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailsViewModel_HiltModules {
  private DetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps DetailsViewModel under its fully qualified class name. This key must match the string
     * KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("pl.calrolor.controlgsm.ui.DetailsViewModel")
    public abstract ViewModel binds(DetailsViewModel vm);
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
      return "pl.calrolor.controlgsm.ui.DetailsViewModel";
    }
  }
}
