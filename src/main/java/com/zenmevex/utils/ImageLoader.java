/*
 * Fluent holder for one request: with sets the fragment that scopes the Glide request, load and
 * transform are optional, and into runs it. A non-empty url shows the placeholder while loading
 * and on error, and the transformation applies only when set.
 */
package com.zenmevex.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.zenmevex.passenger.R;

/** One Glide image request: with, load, transform, then into. No url shows the placeholder. */
public class ImageLoader {

    /**
     * Must be set before into; Glide.with ties the request to this fragment's lifecycle.
     */
    private Fragment fragment;
    private String url;
    private Transformation<Bitmap> transformation;

    public static ImageLoader create() {
        return new ImageLoader();
    }

    public ImageLoader with(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    public void into(ImageView view) {
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any earlier request on the view, so an old load finishing later
            // cannot replace the placeholder.
            Glide.with(fragment).clear(view);
            view.setImageResource(R.drawable.ic_image_placeholder);
            return;
        }
        // A Drawable, not a resource id: Glide resolves ids through appcompat, which this app does not ship.
        Drawable placeholder = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_image_placeholder);
        RequestBuilder<Drawable> request = Glide.with(fragment).load(url).placeholder(placeholder).error(placeholder);
        (transformation == null ? request : request.transform(transformation)).into(view);
    }
}
