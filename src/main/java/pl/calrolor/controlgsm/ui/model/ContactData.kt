/*
 * Pairs a contact's display name with its phone number, both read-only.
 */
package pl.calrolor.controlgsm.ui.model

data class ContactData(val name: String, val phoneNumber: String)
