/*
 * Full-screen preview of one template image, with back and download buttons. The image URL and the
 * template id arrive as intent extras, and the download click goes to HeaderClickListener together
 * with that id.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import unnamed.HeaderClickListener;
import unnamed.ResourceIds;
import unnamed.DrawableIds;
import unnamed.BaseActivity;
import unnamed.ViewIds;

public class TemplatePreviewActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.activity_template_preview);

        ImageView btnBack = findViewById(ViewIds.btnBack);
        ImageView ivFullPreview = findViewById(ViewIds.ivFullPreview);
        TextView btnDownload = findViewById(ViewIds.btnDownloadImmediately);
        btnBack.setOnClickListener(v -> finish());

        String imageUrl = getIntent().getStringExtra("extra_image_url");
        // A missing template id falls back to 1, so the download listener always receives some id.
        int id = getIntent().getIntExtra("extra_template_id", 1);

        // A null or empty URL skips loading, which leaves ivFullPreview as the layout defines it.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this)
                    .load(imageUrl)
                    .placeholder(DrawableIds.invitation_image_1)
                    .into(ivFullPreview);
        }
        btnDownload.setOnClickListener(new HeaderClickListener(this, id, (byte) 9));
    }
}
