// Stand-in for uCrop's R (com.yalantis.ucrop, not served for androidx): the one id the app reads.
// The stand-in crop screen builds its views in code, so the id is a plain view id outside the
// app's resource package (0x7f).
package com.yalantis.ucrop;

public final class R {
    public static final class id {
        public static final int toolbar = 0x7e000001;
    }
}
