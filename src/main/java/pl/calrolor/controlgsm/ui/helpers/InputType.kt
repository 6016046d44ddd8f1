package pl.calrolor.controlgsm.ui.helpers

/**
 * type holds the numeric code stored for each input mode.
 */
enum class InputType(val type: Int) {
    NO(0),  //normlly open
    NC(1)   //normally closed
}
