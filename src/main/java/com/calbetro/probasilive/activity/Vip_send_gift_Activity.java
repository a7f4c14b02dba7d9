/*
 * Closes at once: onCreate calls finish without setting a layout, so the screen never shows
 * content.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;

import unnamed.BaseActivity;

public class Vip_send_gift_Activity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        finish();
    }

}
