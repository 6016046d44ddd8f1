/*
 * Holds editable names for four outputs and three inputs, each starting as an empty String, as a
 * ControlDataObject subclass.
 */
package pl.calrolor.controlgsm.data.db.entity

class ControlNames : ControlDataObject() {
   var out1Name: String = ""
   var out2Name: String = ""
   var out3Name: String = ""
   var out4Name: String = ""
   var in1Name: String = ""
   var in2Name: String = ""
   var in3Name: String = ""

   override fun dataToString(): String {
      TODO("Not yet implemented")
   }
}
