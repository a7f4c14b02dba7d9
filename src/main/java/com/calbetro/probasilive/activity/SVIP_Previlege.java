/*
 * Placeholder screen: onCreate shows a short toast about SVIP privileges and finishes, without
 * ever setting a layout.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.widget.Toast;

import unnamed.BaseActivity;

public class SVIP_Previlege extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "SVIP Privileges — শীঘ্রই আসছে", Toast.LENGTH_SHORT).show();
        finish();
    }
}
