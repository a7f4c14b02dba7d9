/*
 * Read-only result of a country update: a success flag, a message and the country value, exposed
 * through getters with no setters.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class UpdateCountryResponse {
    @StringAlias("success")
    private boolean success;

    @StringAlias("message")
    private String message;

    @StringAlias("country")
    private String country;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public String getCountry() { return country; }
}
