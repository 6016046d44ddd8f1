package pl.calrolor.controlgsm.ui

/**
 * Argument key. The same string must be used to put and read the value.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
