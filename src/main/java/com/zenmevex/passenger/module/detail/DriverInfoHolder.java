package com.zenmevex.passenger.module.detail;

import android.view.View;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.DriverVO;

/**
 * The driver block of the detail panels. Its call icon is bound by the holder that owns the block.
 */
public class DriverInfoHolder {
    private final TextView tvName;

    public DriverInfoHolder(View rootView) {
        tvName = rootView.findViewById(R.id.tv_driver_name);
    }

    public void setDriverInfo(DriverVO driver) {
        if (driver == null) {
            tvName.setText(R.string.detail_driver_none);
        } else {
            String car = driver.getCarModel() == null ? "" : " " + driver.getCarModel();
            tvName.setText(driver.getName() + " " + driver.getPlateNum() + car);
        }
    }
}
