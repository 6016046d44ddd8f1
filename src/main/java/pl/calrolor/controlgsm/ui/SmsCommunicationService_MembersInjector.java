package pl.calrolor.controlgsm.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.calrolor.controlgsm.data.repository.ControlRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsCommunicationService_MembersInjector implements MembersInjector<SmsCommunicationService> {
  private final Provider<ControlRepository> repoProvider;

  public SmsCommunicationService_MembersInjector(Provider<ControlRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<SmsCommunicationService> create(
      Provider<ControlRepository> repoProvider) {
    return new SmsCommunicationService_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(SmsCommunicationService instance) {
    injectRepo(instance, repoProvider.get());
  }

  // Assigns the field directly, so repo must stay non-private and visible from this package.
  public static void injectRepo(SmsCommunicationService instance, ControlRepository repo) {
    instance.repo = repo;
  }
}
