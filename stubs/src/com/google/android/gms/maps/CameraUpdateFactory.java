// Stand-in for Google Maps (com.google.android.gms.maps.CameraUpdateFactory).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, w, h, density) -> {
            double west = bounds.southwest.longitude;
            double east = bounds.northeast.longitude;
            if (east < west) east += 360;
            double x0 = Projection.mercatorX(west);
            double x1 = Projection.mercatorX(east);
            double y0 = Projection.mercatorY(bounds.northeast.latitude);
            double y1 = Projection.mercatorY(bounds.southwest.latitude);
            double tile = Projection.TILE_SIZE * density;
            double usableW = Math.max(1, width - 2 * padding);
            double usableH = Math.max(1, height - 2 * padding);
            double zoomX = x1 > x0 ? log2(usableW / (tile * (x1 - x0))) : Projection.MAX_ZOOM;
            double zoomY = y1 > y0 ? log2(usableH / (tile * (y1 - y0))) : Projection.MAX_ZOOM;
            LatLng center = new LatLng(Projection.latitudeOf((y0 + y1) / 2), Projection.longitudeOf((x0 + x1) / 2));
            // Tilt and bearing are kept from the current camera here, unlike Google Maps, whose
            // bounds update sets both to zero.
            return new CameraPosition(center, (float) Math.min(zoomX, zoomY), current.tilt, current.bearing);
        });
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
