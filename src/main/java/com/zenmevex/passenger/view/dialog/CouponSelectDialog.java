/*
 * Builds every row in the constructor from a copy of the list, so the dialog is complete once
 * created; the preselected row is found by uuid.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.OrderVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The order's coupons and a last "no coupon" row, the current choice selected. A tap hands one to the callback and closes.
 */
public class CouponSelectDialog extends Dialog {

    public interface Callback {
        void onCouponDialogResult(CouponVO coupon);
    }

    public CouponSelectDialog(Context context, OrderVO order, CouponVO selected, List<CouponVO> coupons, Callback callback) {
        super(context);
        setTitle(context.getString(R.string.coupon_dialog_title, order.getTotalFareStr()));
        // Copied so adding the no-coupon row never changes the caller's list; null coupons leave
        // that row alone.
        List<CouponVO> choices = coupons == null ? new ArrayList<>() : new ArrayList<>(coupons);
        choices.add(CouponVO.none());
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (CouponVO coupon : choices) {
            TextView row = new TextView(context);
            row.setBackgroundResource(R.drawable.bg_coupon_row);
            // A null coupon name is shown as empty text next to the money string.
            row.setText(coupon.getType() == CouponVO.TYPE_NONE ? context.getString(R.string.do_not_use_coupons)
                    : context.getString(R.string.coupon_choice, coupon.getName() == null ? "" : coupon.getName(), coupon.getMoneyStr()));
            // TextUtils.equals treats two null uuids as equal, so when the selected uuid is null
            // every row with a null uuid shows as selected.
            row.setSelected(selected != null && TextUtils.equals(selected.getUuid(), coupon.getUuid()));
            row.setOnClickListener(v -> {
                // The callback must be non-null; it gets the tapped coupon before the dialog
                // closes.
                callback.onCouponDialogResult(coupon);
                dismiss();
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
    }

    public void hideDialog() {
        dismiss();
    }
}
