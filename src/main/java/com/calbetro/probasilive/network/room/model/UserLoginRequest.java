/*
 * Login request body built by assigning its public fields; unlike the models beside it, it carries
 * no @StringAlias and names its fields in snake_case.
 */
package com.calbetro.probasilive.network.room.model;

public class UserLoginRequest {
    public String email;
    public String name;
    public String user_bio;
    public String device_type;
    public String device_name;
    public String fcm_token;
    public String firebase_id;
    public String profile_img;
    public String auth_type;
    public String device_uuid;
}
