package pl.calrolor.controlgsm.ui;

/**
 * Implemented by the generated component to fill SmsCommunicationService's injected fields.
 */
public interface SmsCommunicationService_GeneratedInjector {
  void injectSmsCommunicationService(SmsCommunicationService smsCommunicationService);
}
