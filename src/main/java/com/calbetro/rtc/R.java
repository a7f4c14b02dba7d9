package com.calbetro.rtc;

public final class R {
   private R() {
   }
}
