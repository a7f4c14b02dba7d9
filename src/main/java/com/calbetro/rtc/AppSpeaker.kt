/*
 * Pairs a uid with a Float level; data class equality compares both values.
 */
package com.calbetro.rtc

data class AppSpeaker(val uid: String, val level: Float)
