package com.calbetro.probasilive.network.model;

import java.io.Serializable;

import unnamed.StringAlias;

/** One decoration the user has on (theme, frame, chat bubble, vehicle). */
public class ActiveDecorItem implements Serializable {
    @StringAlias("image_url")
    private String imageUrl;

    public String getImageUrl() { return imageUrl; }
}
