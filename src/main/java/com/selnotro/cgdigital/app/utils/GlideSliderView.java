/*
 * Overrides the slider library's view creation to build a full-size ImageView, map the slide's
 * scale type onto it, forward taps to the slide's click listener, and hand the URL to Glide for
 * loading.
 */
package com.selnotro.cgdigital.app.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * A slide that shows its image URL through Glide.
 */
public class GlideSliderView extends BaseSliderView {

    public GlideSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Fit stretches with FIT_XY and CenterInside keeps CENTER_INSIDE; every other scale type
        // falls to CENTER_CROP.
        switch (getScaleType()) {
            case Fit:
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case CenterInside:
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            default:
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so a slide with none ignores taps.
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(GlideSliderView.this);
                }
            }
        });
        // Glide loads asynchronously, so the view is returned before the image appears.
        Glide.with(getContext()).load(getUrl()).into(imageView);
        return imageView;
    }
}
