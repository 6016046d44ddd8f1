/*
 * Base type whose subclasses render their data as a String and share a protected sourceString that
 * starts empty.
 */
package pl.calrolor.controlgsm.data.db.entity

abstract class ControlDataObject() {
   protected var sourceString: String = ""

   abstract fun dataToString(): String
}
