package pl.calrolor.controlgsm.ui.model

/**
 * Base for UI models that are serialized into one comma-separated text message.
 */
abstract class ControlSettingsUI {
    /**
     * Zwraca komunikat na podstawie modelu UI.
     */
    abstract fun toMessage(): String

    /**
     * Number of parameters the message carries.
     */
    abstract fun paramsCount(): Int
}
