package pl.calrolor.controlgsm.data.db

/**
 * Table names shared by the entities and the queries of their DAOs.
 */
object DatabaseStrings {
    const val CONTROL_TABLE_NAME = "controls"
    /** The older version's table in the deviceDatabase file. */
    const val CONTACT_TABLE_NAME = "devices"
}
