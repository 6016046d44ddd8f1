/*
 * Enumerates the subscriber operation modes, with NONE as the empty choice.
 */
package pl.calrolor.controlgsm.ui.helpers

enum class SubscrOperationMode {
    NONE,
    ADD,
    MOD,
    MODALL,
    DEL
}
