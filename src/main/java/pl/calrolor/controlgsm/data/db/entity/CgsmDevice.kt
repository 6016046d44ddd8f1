package pl.calrolor.controlgsm.data.db.entity

/**
 * Only phoneNumber is fixed; equality compares all seven fields, so edits change it.
 */
data class CgsmDevice(
    val phoneNumber: String,
    var name: String,
    var description: String,
    var password: String,
    var location: String,
    var locationDescription: String,
    var creationDate: String
)
