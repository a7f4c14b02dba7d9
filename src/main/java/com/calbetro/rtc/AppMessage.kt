/*
 * Holds one message; sentAt defaults to construction time and the other optional fields to null.
 */
package com.calbetro.rtc

import java.util.Date

data class AppMessage(
    val id: String,
    val text: String? = null,
    val data: Map<String, Any>? = null,
    val from: AppRemoteUser? = null,
    val sentAt: Date = Date()
)
