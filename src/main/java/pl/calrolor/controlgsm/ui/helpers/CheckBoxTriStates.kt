/*
 * A checkbox that tracks an integer state of unknown, unchecked or checked in place of the
 * platform's boolean, and draws a matching icon for each. Every write to state goes through its
 * setter, which redraws the button. In tri-state mode each platform toggle moves the state one
 * step: unknown to unchecked, unchecked to checked, checked back to unknown. Without tri-state
 * mode it alternates between unchecked and checked.
 */
package pl.calrolor.controlgsm.ui.helpers

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import pl.calrolor.controlgsm.R

class CheckBoxTriStates : AppCompatCheckBox {

    companion object {
        private const val CHECKED = 1
        private const val UNCHECKED = 0
        private const val UNKNOW = -1
    }

    /**
     * The starting value of 0 is replaced by init() in every constructor.
     */
    var state: Int = 0
        set(value) {
            field = value
            updateBtn()
        }

    private var isTriState = true

    /**
     * Applies the same state cycle as the listener installed in init, with any unexpected value
     * falling back to UNCHECKED.
     */
    @JvmField
    var ownCheckedChangeListener: CompoundButton.OnCheckedChangeListener = object: CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
            state = when (state) {
                CheckBoxTriStates.UNKNOW -> CheckBoxTriStates.UNCHECKED
                CheckBoxTriStates.UNCHECKED -> CheckBoxTriStates.CHECKED
                CheckBoxTriStates.CHECKED -> if (isTriState) CheckBoxTriStates.UNKNOW else CheckBoxTriStates.UNCHECKED
                else -> CheckBoxTriStates.UNCHECKED
            }
            updateBtn()
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        state = if (isTriState) UNKNOW else UNCHECKED
        updateBtn()

        // The platform's boolean argument is ignored, and the next state depends only on the
        // current one. Writing state or checkState changes only the icon, not the platform checked
        // flag, so those writes don't fire this listener.
        setOnCheckedChangeListener { compoundButton, b ->
            state = when (state) {
                CheckBoxTriStates.UNKNOW -> CheckBoxTriStates.UNCHECKED
                CheckBoxTriStates.UNCHECKED -> CheckBoxTriStates.CHECKED
                CheckBoxTriStates.CHECKED -> if (isTriState) CheckBoxTriStates.UNKNOW else CheckBoxTriStates.UNCHECKED
                else -> CheckBoxTriStates.UNCHECKED
            }
            updateBtn()
        }
    }

    private fun updateBtn() {
        // Any value other than 0 or 1 draws the indeterminate icon. For example, a state of 5
        // looks the same as UNKNOW.
        val btnDrawable = when (state) {
            UNCHECKED -> R.drawable.ic_baseline_check_box_outline_blank_24
            CHECKED -> R.drawable.ic_baseline_check_box_24
            else -> R.drawable.ic_baseline_indeterminate_check_box_24
        }
        setButtonDrawable(btnDrawable)
    }

    /**
     * Reads true only for CHECKED, so UNKNOW reads false just like UNCHECKED. Writing it can only
     * yield CHECKED or UNCHECKED.
     */
    var checkState: Boolean
        get() {
        return state == CHECKED
    }

        set(state) {
        this.state = if (state) CHECKED else UNCHECKED
        updateBtn()
    }

    fun getTriStateProperty(): Boolean {
        return isTriState
    }

    /**
     * Switching the mode also resets the state to that mode's starting value, discarding any
     * current check.
     */
    fun setTriStateProperty(isTriState: Boolean) {
        this.isTriState = isTriState
        state = if (isTriState) UNKNOW else UNCHECKED
        updateBtn()
    }

    val indeterminedStatus: Boolean
        get() {
        return  state == UNKNOW
    }
}
