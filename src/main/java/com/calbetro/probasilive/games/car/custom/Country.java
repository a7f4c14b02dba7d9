/*
 * Non-instantiable holder whose flag lookup returns 0 for every context and name.
 */
package com.calbetro.probasilive.games.car.custom;

import android.content.Context;

public final class Country {

    private Country() {
    }

    public static int getFlagFromName(Context context, String name) {
       return 0;
    }
}
