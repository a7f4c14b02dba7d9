/*
 * Pairs an upload type with image data as base64 text; the constructor sets both public fields as
 * given, without checks.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class CoverUploadRequest {

    @StringAlias("type") public String type;
    @StringAlias("image_base64") public String imageBase64;

    public CoverUploadRequest(String type, String imageBase64) {
        this.type = type;
        this.imageBase64 = imageBase64;
    }
}
