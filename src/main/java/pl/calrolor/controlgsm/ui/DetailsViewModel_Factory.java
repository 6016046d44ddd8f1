package pl.calrolor.controlgsm.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.calrolor.controlgsm.data.repository.CgsmRepository;
import pl.calrolor.controlgsm.data.repository.ControlRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  private final Provider<ControlRepository> controlRepoProvider;

  private final Provider<CgsmRepository> cgsmRepoProvider;

  public DetailsViewModel_Factory(Provider<ControlRepository> controlRepoProvider,
      Provider<CgsmRepository> cgsmRepoProvider) {
    this.controlRepoProvider = controlRepoProvider;
    this.cgsmRepoProvider = cgsmRepoProvider;
  }

  @Override
  public DetailsViewModel get() {
    return newInstance(controlRepoProvider.get(), cgsmRepoProvider.get());
  }

  public static DetailsViewModel_Factory create(Provider<ControlRepository> controlRepoProvider,
      Provider<CgsmRepository> cgsmRepoProvider) {
    return new DetailsViewModel_Factory(controlRepoProvider, cgsmRepoProvider);
  }

  // Lets callers that already hold both repositories build the view model without providers.
  public static DetailsViewModel newInstance(ControlRepository controlRepo,
      CgsmRepository cgsmRepo) {
    return new DetailsViewModel(controlRepo, cgsmRepo);
  }
}
