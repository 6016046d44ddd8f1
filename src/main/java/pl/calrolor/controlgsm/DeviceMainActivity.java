package pl.calrolor.controlgsm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Device screen of the older version, started from MainActivity's list: filled by issue 10.
 */
public class DeviceMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
