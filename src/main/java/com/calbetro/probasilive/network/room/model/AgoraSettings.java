/*
 * Mutable holder for the Agora app id, app certificate and token expiry, each a String tagged with
 * its snake_case key and exposed through a plain getter and setter.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class AgoraSettings {

    @StringAlias("agora_app_id")
    private String agoraAppId;
    @StringAlias("agora_app_certificate")
    private String agoraAppCertificate;
    /**
     * Seconds kept as text rather than an int, so a non-numeric or empty value fails only where a
     * caller parses it.
     */
    @StringAlias("token_expiry_seconds")
    private String tokenExpirySeconds;

    public String getAgoraAppCertificate() { return agoraAppCertificate; }
    public String getAgoraAppId() { return agoraAppId; }
    public String getTokenExpirySeconds() { return tokenExpirySeconds; }

    public void setAgoraAppCertificate(String agoraAppCertificate) { this.agoraAppCertificate = agoraAppCertificate; }
    public void setAgoraAppId(String agoraAppId) { this.agoraAppId = agoraAppId; }
    public void setTokenExpirySeconds(String tokenExpirySeconds) { this.tokenExpirySeconds = tokenExpirySeconds; }
}
