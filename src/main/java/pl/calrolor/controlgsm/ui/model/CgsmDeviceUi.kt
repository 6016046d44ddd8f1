/*
 * Holds one device's editable details as mutable strings, plus a flag for showing extra options.
 */
package pl.calrolor.controlgsm.ui.model

data class CgsmDeviceUi(
    var name: String,
    var phone: String,
    var password: String,
    var description: String,
    var location: String,
    var locationDesc: String,
    var creationDate: String,
    var moreOptionsVisible: Boolean
)
