/*
 * Inflates the map controls and turns each button tap into a UiEvent on the default EventBus,
 * leaving the response to whoever subscribes.
 */
package com.zenmevex.passenger.module.home.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.event.UiEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The buttons over the map: menu (UiEvent 1, the drawer) and the goods tab (UiEvent 2, the goods
 * order page).
 */
public class HomeControlsFragment extends Fragment {

    public static HomeControlsFragment newInstance() {
        return new HomeControlsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_home_controls, container, false);
        // Each tap posts a new event; if no subscriber is registered, nothing reacts.
        root.findViewById(R.id.tv_home_menu).setOnClickListener(v -> EventBus.getDefault().post(new UiEvent(1, null)));
        root.findViewById(R.id.tv_home_goods).setOnClickListener(
                v -> EventBus.getDefault().post(new UiEvent(2, ServiceType.GOODS)));
        return root;
    }
}
