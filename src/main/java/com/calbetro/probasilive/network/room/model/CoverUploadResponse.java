/*
 * Reports the outcome of a cover upload: a success flag, the resulting image URL, an update count
 * and a message, all public fields.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class CoverUploadResponse {

    @StringAlias("success") public boolean success;
    @StringAlias("image_url") public String imageUrl;
    @StringAlias("update_count") public int updateCount;
    @StringAlias("message") public String message;
}
