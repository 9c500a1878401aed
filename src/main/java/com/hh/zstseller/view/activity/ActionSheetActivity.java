/*
 * An activity shown as a full-width sheet at the bottom of a transparent window, with one row per
 * ActionItem plus a cancel row. A tap goes through choose, which on photo sheets maps ids 1000 and
 * 1001 to a runtime permission. If that permission is granted, or the id needs none,
 * returnSelected finishes with the id. Otherwise the id waits in pendingId while the permission is
 * requested, and onRequestPermissionsResult either returns it or finishes with an error code.
 */
package com.hh.zstseller.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.zstseller.untils.ActionItem;

import java.util.ArrayList;

/**
 * Bottom sheet of the ActionItems in the extra "actionList", built in code. A tap returns
 * RESULT_OK with "selected" = the item's id; "取消" or back returns RESULT_CANCELED. Photo sheets
 * (any "selectType" but 2) first need the camera permission for id 1000 and the storage
 * permission for id 1001; when refused the result is PERMISSION_ERROR_CAMERA or
 * PERMISSION_ERROR_STORE.
 */
public class ActionSheetActivity extends Activity {
    /**
     * These are returned as result codes in place of RESULT_OK, so the caller can tell a refused
     * permission from a pick by the code alone.
     */
    public static final int PERMISSION_ERROR_CAMERA = 101;
    public static final int PERMISSION_ERROR_STORE = 102;
    private static final int ID_CAMERA = 1000;
    private static final int ID_GALLERY = 1001;
    /**
     * Holds the id chosen while a permission request is in flight, because
     * onRequestPermissionsResult has no other way to learn it.
     */
    private int pendingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since the window feature cannot change once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A missing extra reads as 0, so only an explicit 2 turns off the permission checks.
        final boolean photo = getIntent().getIntExtra("selectType", 0) != 2;
        ArrayList<ActionItem> items = getIntent().getParcelableArrayListExtra("actionList");
        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        // Without the list, the sheet has only the cancel row.
        if (items != null) {
            for (final ActionItem item : items) {
                addRow(sheet, item.title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(item.Id, photo);
                    }
                });
            }
        }
        addRow(sheet, "取消").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves RESULT_CANCELED for the caller.
                finish();
            }
        });
        setContentView(sheet);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView addRow(LinearLayout sheet, String text) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        sheet.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void choose(int id, boolean photo) {
        // Ids other than 1000 and 1001, and every id when photo is false, need no permission and
        // return at once.
        String permission = !photo ? null : id == ID_CAMERA ? Manifest.permission.CAMERA
                : id == ID_GALLERY ? Manifest.permission.WRITE_EXTERNAL_STORAGE : null;
        if (permission == null || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            returnSelected(id);
        } else {
            pendingId = id;
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    private void returnSelected(int id) {
        setResult(RESULT_OK, new Intent().putExtra("selected", id));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array, as when the request is interrupted, counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            returnSelected(pendingId);
        } else {
            // Only 1000 or 1001 can be pending here, so anything but the camera id means storage.
            setResult(pendingId == ID_CAMERA ? PERMISSION_ERROR_CAMERA : PERMISSION_ERROR_STORE);
            finish();
        }
    }
}
