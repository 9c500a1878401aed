/*
 * Stand-in for the app's map location picker (a map SDK screen; maps and GPS are a device and a
 * service here): a plain form with the address, the coordinates (given by the caller or the last
 * known position) and, for a store, the area code. Returns what the callers read: "postcode",
 * "latitude", "longitude", "address" and "map_screen_shot_url" (empty: no map image).
 */
package com.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.hh.zstseller.R;

/**
 * onCreate fills the coordinate fields, the OK button checks them and finishes with RESULT_OK and
 * the extras, and the back button finishes without setting a result, which leaves RESULT_CANCELED.
 */
public class LocationActivity extends Activity {

    private EditText addressText;
    private EditText latitudeText;
    private EditText longitudeText;
    private EditText areaCodeText;
    /**
     * Read from the "location" extra; when true the area code field is shown and must not be
     * empty.
     */
    private boolean storeLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_pick);
        addressText = (EditText) findViewById(R.id.location_address);
        latitudeText = (EditText) findViewById(R.id.location_latitude);
        longitudeText = (EditText) findViewById(R.id.location_longitude);
        areaCodeText = (EditText) findViewById(R.id.location_area_code);
        // true: a store's position (area code and coordinates), false: a place in a news article
        storeLocation = getIntent().getBooleanExtra("location", false);
        areaCodeText.setVisibility(storeLocation ? View.VISIBLE : View.GONE);
        // With "noneedforloc" the caller's coordinates are shown, with 0 for a missing extra;
        // otherwise the last known fix is used, and with none the fields stay empty.
        if (getIntent().getBooleanExtra("noneedforloc", false)) {
            showPosition(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        } else {
            Location last = lastKnownLocation();
            if (last != null) {
                showPosition(last.getLatitude(), last.getLongitude());
            }
        }
        findViewById(R.id.location_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.location_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnLocation();
            }
        });
    }

    private void showPosition(double latitude, double longitude) {
        latitudeText.setText(String.valueOf(latitude));
        longitudeText.setText(String.valueOf(longitude));
    }

    private Location lastKnownLocation() {
        // The method gives up only when both permissions are missing; either fine or coarse is
        // enough to query providers.
        if (checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            // getProviders(true) lists only enabled providers; the first one with a cached fix is
            // returned, so their order decides the shown position, and no fresh fix is requested.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void returnLocation() {
        double latitude;
        double longitude;
        try {
            // Both fields must parse as numbers; an empty field or text such as "abc" shows a
            // toast and leaves the screen open.
            latitude = Double.parseDouble(latitudeText.getText().toString().trim());
            longitude = Double.parseDouble(longitudeText.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入经纬度", Toast.LENGTH_SHORT).show();
            return;
        }
        String areaCode = areaCodeText.getText().toString().trim();
        // The area code is checked only for a store; otherwise an empty code is still returned as
        // "postcode".
        if (storeLocation && areaCode.isEmpty()) {
            Toast.makeText(this, "请输入地区编码", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("postcode", areaCode);
        data.putExtra("latitude", latitude);
        data.putExtra("longitude", longitude);
        data.putExtra("address", addressText.getText().toString().trim());
        data.putExtra("map_screen_shot_url", "");
        // setResult comes before finish so the caller's onActivityResult receives these extras.
        setResult(RESULT_OK, data);
        finish();
    }
}
