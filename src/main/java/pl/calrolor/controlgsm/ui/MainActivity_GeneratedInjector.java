package pl.calrolor.controlgsm.ui;

/**
 * Implemented by the generated component to fill MainActivity's injected fields.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
