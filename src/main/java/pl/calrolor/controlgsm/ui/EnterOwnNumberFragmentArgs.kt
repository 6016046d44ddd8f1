/*
 * Carries a navigation destination's arguments: a required currentSlotName and a currentSlotId
 * that defaults to -1. fromBundle and fromSavedStateHandle read the keys "currentSlotName" and
 * "currentSlotId". toBundle and toSavedStateHandle write the same keys, so a value written by
 * either writer reads back unchanged through the matching reader. Both readers throw
 * IllegalArgumentException when the name is missing or null.
 */
package pl.calrolor.controlgsm.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EnterOwnNumberFragmentArgs(
    val currentSlotName: String,
    val currentSlotId: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): EnterOwnNumberFragmentArgs {
            // Points the bundle at this class's class loader before any value is read, so values
            // stored in the Bundle are unparcelled with that loader.
            bundle.setClassLoader(EnterOwnNumberFragmentArgs::class.java.classLoader)
            val __currentSlotId: Int
            // An absent key gives -1, matching the constructor default. Bundle.getInt on its own
            // would return 0 for a missing key.
            if (bundle.containsKey("currentSlotId")) {
                __currentSlotId = bundle.getInt("currentSlotId")
            } else {
                __currentSlotId = -1
            }
            // The name has no default. A missing key and a key holding null both throw, each with
            // its own message.
            if (!bundle.containsKey("currentSlotName")) {
                throw IllegalArgumentException(
                    "Required argument \"currentSlotName\" is missing and does " +
                            "not have an android:defaultValue"
                )
            } else {
                val __currentSlotName: String?
                __currentSlotName = bundle.getString("currentSlotName")
                if (__currentSlotName == null) {
                    throw IllegalArgumentException(
                        "Argument \"currentSlotName\" is marked as non-null but was " +
                                "passed a null value."
                    )
                } else {
                    return EnterOwnNumberFragmentArgs(__currentSlotName, __currentSlotId)
                }
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EnterOwnNumberFragmentArgs {
            val __currentSlotId: Int?
            val __currentSlotName: String?
            if (savedStateHandle.contains("currentSlotId")) {
                // Unlike fromBundle, a key that is present but holds null throws here, because the
                // Int cannot be null. A missing key still gives -1.
                __currentSlotId = savedStateHandle["currentSlotId"]
                if (__currentSlotId == null) {
                    throw IllegalArgumentException(
                        "Argument \"currentSlotId\" of type integer does " +
                                "not support null values"
                    )
                }
            } else {
                __currentSlotId = -1
            }
            if (!savedStateHandle.contains("currentSlotName")) {
                throw IllegalArgumentException(
                    "Required argument \"currentSlotName\" is missing and does " +
                            "not have an android:defaultValue"
                )
            } else {
                __currentSlotName = savedStateHandle["currentSlotName"]
                if (__currentSlotName == null) {
                    throw IllegalArgumentException(
                        "Argument \"currentSlotName\" is marked as non-null " +
                                "but was passed a null value"
                    )
                }
            }
            return EnterOwnNumberFragmentArgs(__currentSlotName, __currentSlotId)
        }
    }

    /**
     * Both keys are always written, with -1 for an unset id, so fromBundle on the result never
     * takes its missing-key branch.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("currentSlotId", this.currentSlotId)
        __result.putString("currentSlotName", this.currentSlotName)
        return __result
    }

    /**
     * SavedStateHandle counterpart of toBundle, using the same two key names so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["currentSlotId"] = this.currentSlotId
        __result["currentSlotName"] = this.currentSlotName
        return __result
    }
}
