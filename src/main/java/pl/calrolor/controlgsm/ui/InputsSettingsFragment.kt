package pl.calrolor.controlgsm.ui

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * File-private, so identically named keys in sibling settings files do not clash.
 */
private const val ARG_PARAM2 = "param2"
