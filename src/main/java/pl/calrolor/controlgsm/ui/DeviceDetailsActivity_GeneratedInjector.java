package pl.calrolor.controlgsm.ui;

/**
 * Implemented by the generated component to fill DeviceDetailsActivity's injected fields.
 */
public interface DeviceDetailsActivity_GeneratedInjector {
  void injectDeviceDetailsActivity(DeviceDetailsActivity deviceDetailsActivity);
}
