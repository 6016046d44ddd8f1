package pl.calrolor.controlgsm.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.calrolor.controlgsm.data.mapper.CgsmDeviceMapper;
import pl.calrolor.controlgsm.data.repository.CgsmRepository;
import pl.calrolor.controlgsm.data.repository.ContactGsmRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<CgsmRepository> controlsRepoProvider;

  private final Provider<CgsmDeviceMapper> cgsmMapperProvider;

  private final Provider<ContactGsmRepository> contactGsmRepoProvider;

  public MainViewModel_Factory(Provider<CgsmRepository> controlsRepoProvider,
      Provider<CgsmDeviceMapper> cgsmMapperProvider,
      Provider<ContactGsmRepository> contactGsmRepoProvider) {
    this.controlsRepoProvider = controlsRepoProvider;
    this.cgsmMapperProvider = cgsmMapperProvider;
    this.contactGsmRepoProvider = contactGsmRepoProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments must stay in the MainViewModel constructor's order: repository, mapper, contact
    // repository.
    return newInstance(controlsRepoProvider.get(), cgsmMapperProvider.get(), contactGsmRepoProvider.get());
  }

  public static MainViewModel_Factory create(Provider<CgsmRepository> controlsRepoProvider,
      Provider<CgsmDeviceMapper> cgsmMapperProvider,
      Provider<ContactGsmRepository> contactGsmRepoProvider) {
    return new MainViewModel_Factory(controlsRepoProvider, cgsmMapperProvider, contactGsmRepoProvider);
  }

  // Lets callers that already hold all three dependencies build the view model without providers.
  public static MainViewModel newInstance(CgsmRepository controlsRepo, CgsmDeviceMapper cgsmMapper,
      ContactGsmRepository contactGsmRepo) {
    return new MainViewModel(controlsRepo, cgsmMapper, contactGsmRepo);
  }
}
