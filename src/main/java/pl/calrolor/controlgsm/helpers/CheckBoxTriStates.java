/*
 * A checkbox that keeps its own state of -1 (indeterminate), 0 (unchecked) or 1 (checked) next to
 * the platform checked flag, and draws one of three drawables for it. Each flip of the platform
 * flag, as from a tap, runs the registered listener, which advances the state and redraws. The
 * setters write the state directly and redraw without touching the platform flag. The tri-state
 * flag decides whether a tap from checked leads to indeterminate or to unchecked.
 */
package pl.calrolor.controlgsm.helpers;

import android.content.Context;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import pl.calrolor.controlgsm.R;

public class CheckBoxTriStates extends AppCompatCheckBox {

    private static final int UNKNOW=-1;
    private static final int UNCHECKED=0;
    private static final int CHECKED=1;



    /**
     * Starts at 0, but every constructor overwrites it through init.
     */
    private int state=0;
    private boolean isTriState=true;


    public CheckBoxTriStates(Context context) {
        super(context);
        init();
    }
    public CheckBoxTriStates(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public CheckBoxTriStates(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    /**
     * Ignores isChecked and steps the state itself. With tri-state on the cycle is -1 → 0 → 1 →
     * -1, and with it off it is 0 → 1 → 0. Any other value, including -1 when tri-state is off,
     * falls to the default and becomes 0.
     */
    public CompoundButton.OnCheckedChangeListener ownCheckedChangeListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            switch(state){
                case UNCHECKED:
                    state=CHECKED;
                    break;
                case CHECKED:
                    if(isTriState){
                        state=UNKNOW;
                    }
                    else{
                        state=UNCHECKED;
                    }
                    break;
                default:
                    state=UNCHECKED;
                    break;
            }
           updateBtn();
        }
    };


    /**
     * Field initializers run after super returns and before this method, so the listener field and
     * the tri-state default of true are already set here. A new box therefore starts
     * indeterminate.
     */
    private void init() {
        if(isTriState)
            state=UNKNOW;
        else
            state=UNCHECKED;

        updateBtn();

        this.setOnCheckedChangeListener(ownCheckedChangeListener);
    }


    /**
     * A state outside -1..1 matches no case and keeps the indeterminate drawable.
     */
    private void updateBtn() {
        int btnDrawable = R.drawable.ic_baseline_indeterminate_check_box_24;
        switch (state) {
            case UNCHECKED:
                btnDrawable= R.drawable.ic_baseline_check_box_outline_blank_24;
                break;
            case CHECKED:
                btnDrawable= R.drawable.ic_baseline_check_box_24;
                break;
            case UNKNOW:
                btnDrawable= R.drawable.ic_baseline_indeterminate_check_box_24;
                break;
        }
        setButtonDrawable(btnDrawable);
    }

    public int getState(){
        return this.state;
    }

    public boolean getCheckState(){
        if(state==CHECKED){
            return true;
        }
        else{
            return false;
        }
    }

    public void setCheckState(boolean isChecked){
        if(isChecked)
            state=CHECKED;
        else
            state=UNCHECKED;

        updateBtn();
    }

    /**
     * Stores any int as given, and the next tap steps from that value as the listener does.
     */
    public void setState(int state){
        this.state=state;
        updateBtn();
    }

    public void setTriStateProperty(boolean isTriState)
    {
        this.isTriState=isTriState;
        if(this.isTriState)
            this.state=UNKNOW;
        else
            this.state=UNCHECKED;

        updateBtn();
    }

    public boolean getTriStateProperty(){

        return this.isTriState;
    }

    public boolean getIndeterminedStatus(){
        if(state==UNKNOW){
            return true;
        }
        else{
            return false;
        }
    }

}
