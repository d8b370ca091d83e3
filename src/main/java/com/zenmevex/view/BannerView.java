package com.zenmevex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.utils.DisplayUtils;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

/**
 * A row of ads, one titled tile each. A tap goes to the listener set at that moment.
 */
public class BannerView extends LinearLayout {

    public interface OnBannerClickListener {
        void onBannerClick(View view, AdFixedVO ad);
    }

    private OnBannerClickListener listener;

    public BannerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setInfoList(List<AdFixedVO> ads) {
        removeAllViews();
        int padding = DisplayUtils.dpToPx(getContext(), 8);
        for (AdFixedVO ad : ads) {
            TextView tile = new TextView(getContext());
            tile.setText(ad.getTitle());
            tile.setGravity(Gravity.CENTER);
            tile.setTextColor(Color.WHITE);
            tile.setBackgroundResource(R.drawable.bg_banner_item);
            tile.setPadding(padding, padding, padding, padding);
            tile.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(v, ad);
                }
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(padding, 0, padding, 0);
            addView(tile, params);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }
}
