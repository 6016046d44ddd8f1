package pl.calrolor.controlgsm.ui;

/**
 * Implemented by the generated component to fill AboutActivity's injected fields.
 */
public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
