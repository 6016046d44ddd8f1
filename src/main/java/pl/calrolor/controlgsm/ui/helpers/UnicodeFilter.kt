/*
 * Handles Polish diacritic letters in text. filter swaps each of nine accented letters, in lower
 * and upper case, for its plain ASCII base letter. detect reports whether any of those letters
 * appears. All other characters pass through unchanged.
 */
package pl.calrolor.controlgsm.ui.helpers

class UnicodeFilter {
    companion object {
        fun filter(src: String): String {
            return src
                .replace("ą","a")
                .replace("ć", "c")
                .replace("ę", "e")
                .replace("ł", "l")
                .replace("ń", "n")
                .replace("ó", "o")
                .replace("ś", "s")
                .replace("ż", "z")
                .replace("ź", "z")
                .replace("Ą", "A")
                .replace("Ć", "C")
                .replace("Ę", "E")
                .replace("Ł", "L")
                .replace("Ń", "N")
                .replace("Ó", "O")
                .replace("Ś", "S")
                .replace("Ż", "Z")
                .replace("Ź", "Z")
        }

        /**
         * Lowercasing first lets one set of lowercase checks cover capitals too. For example,
         * "ŁÓDŹ" lowercases to "łódź", which contains "ł", so the result is true. Every check runs
         * even after a match, and once the result is true it stays true.
         */
        fun detect(src: String): Boolean {
            var result = false
            val src_l: String = src.lowercase()
            if(src_l.contains("ą"))
                result = true
            if(src_l.contains("ć"))
                result = true
            if(src_l.contains("ę"))
                result = true
            if(src_l.contains("ł"))
                result = true
            if(src_l.contains("ń"))
                result = true
            if(src_l.contains("ó")) {
                result = true
            }
            if(src_l.contains("ś"))
                result = true
            if(src_l.contains("ż"))
                result = true
            if(src_l.contains("ź"))
                result = true
            return result
        }
    }
}
