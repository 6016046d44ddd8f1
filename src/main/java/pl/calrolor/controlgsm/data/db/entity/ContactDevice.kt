package pl.calrolor.controlgsm.data.db.entity

/**
 * Every field may be null, id included; data-class equality treats two nulls as equal.
 */
data class ContactDevice(
    val id: Long?,
    var deviceId: String?,
    var deviceName: String?,
    var deviceNumber: String?,
    var deviceInput1Name: String?,
    var deviceInput2Name: String?,
    var deviceInputStName: String?,
    var deviceOutput1Name: String?,
    var deviceOutput2Name: String?,
    var deviceOutput3Name: String?,
    var deviceOutput4Name: String?
)
