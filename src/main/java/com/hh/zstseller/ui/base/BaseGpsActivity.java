package com.hh.zstseller.ui.base;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * Screen that asks for one location fix. The AMap client is not started (it needs its key and
 * AMap's servers); the fix is the system's last known location, wrapped as an AMapLocation, or
 * null when there is none or no permission. It is reported once through onLocationChanged after
 * startGps, unless stopGps ran first.
 */
public class BaseGpsActivity extends BaseActivity implements AMapLocationListener {
    private final Handler gpsHandler = new Handler();
    private Runnable pending;

    protected void startGps() {
        stopGps();
        final AMapLocation location = lastKnownLocation();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                onLocationChanged(location);
            }
        };
        gpsHandler.post(pending);
    }

    protected void stopGps() {
        if (pending != null) {
            gpsHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    private AMapLocation lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return new AMapLocation(location);
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    @Override
    protected void onDestroy() {
        stopGps();
        super.onDestroy();
    }
}
