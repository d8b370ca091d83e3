package com.zenmevex.passenger.module.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.DriverVO;

/**
 * The driver block of the detail panels: name and car. The call icon inside it is bound by the
 * holder that owns the block.
 */
public class DriverInfoHolder {
    private final TextView tvName;
    private final TextView tvPlate;

    public DriverInfoHolder(View rootView) {
        tvName = rootView.findViewById(R.id.tv_driver_name);
        tvPlate = rootView.findViewById(R.id.tv_driver_plate);
    }

    public void setDriverInfo(DriverVO driver) {
        if (driver == null) {
            tvName.setText(R.string.detail_driver_none);
            tvPlate.setText("");
            return;
        }
        tvName.setText(driver.getName());
        String car = driver.getCarModel();
        tvPlate.setText(TextUtils.isEmpty(car) ? driver.getPlateNum() : driver.getPlateNum() + " " + car);
    }
}
