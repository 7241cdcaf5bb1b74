/*
 * Shows the universal constants screen from its layout in onCreate and does nothing else.
 */
package com.galvavan.gk.generalknowledge;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class universalConstant extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_constant);
    }
}
