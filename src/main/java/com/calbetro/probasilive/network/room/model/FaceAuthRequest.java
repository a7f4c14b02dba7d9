/*
 * Pairs a base64 image with a face embedding of boxed Floats; the constructor stores the given
 * list reference, not a copy.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class FaceAuthRequest {

    @StringAlias("image_base64") public String imageBase64;
    @StringAlias("embedding")    public List<Float> embedding;

    public FaceAuthRequest(String imageBase64, List<Float> embedding) {
        this.imageBase64 = imageBase64;
        this.embedding   = embedding;
    }
}
