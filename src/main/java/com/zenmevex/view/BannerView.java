/*
 * Rebuilds the row from a list of ads: setInfoList makes one text tile per ad, titled from it, and
 * each tile's click handler passes the tapped view and that tile's ad to the
 * OnBannerClickListener.
 */
package com.zenmevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes the earlier tiles first, so each call replaces the row rather than adding to it. The
     * list must not be null, since the for-each loop dereferences it.
     */
    public void setInfoList(List<AdFixedVO> ads) {
        removeAllViews();
        for (AdFixedVO ad : ads) {
            TextView tile = new TextView(getContext());
            tile.setText(ad.getTitle());
            tile.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(v, ad);
                }
            });
            // Width 0 with weight 1 splits the row evenly, so three ads get a third of the width
            // each.
            addView(tile, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }
}
