// Stand-in for Google Maps (com.google.android.gms.maps.SupportMapFragment): a Fragment with an empty view that hands out an in-memory GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private FrameLayout mapView;
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mapView == null) {
            mapView = new FrameLayout(inflater.getContext());
        }
        return mapView;
    }

    /**
     * Google Maps requires getMapAsync on the main thread, but this stub accepts any thread and
     * posts an in-memory GoogleMap built over an empty FrameLayout.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (map == null) {
                if (mapView == null) {
                    mapView = new FrameLayout(requireContext());
                }
                map = new GoogleMap(mapView);
            }
            callback.onMapReady(map);
        });
    }
}
