/*
 * Builds a three-column grid of the device's images. onCreateView queries the media store once for
 * file paths, sizes each cell to a third of the screen width and loads each thumbnail from its
 * file. Tapping a cell sets that path as the host activity's result and closes the activity.
 */
package com.im.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hh.zstseller.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's images (MediaStore), newest first; a tap returns the image's file under "path".
 */
public class ImageGridFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = (GridView) inflater.inflate(R.layout.em_image_grid_fragment, container, false);
        final List<String> paths = loadImages();
        // Integer division drops any remainder. For example, a 1080-pixel-wide screen gives square
        // cells of 360 pixels.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        gridView.setAdapter(new ArrayAdapter<String>(getActivity(), 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are ImageViews created below. New cells get the square size and
                // center crop once, when they are created.
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(getContext());
                    imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                Glide.with(ImageGridFragment.this).load(new File(getItem(position))).into(imageView);
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // paths is the same list the adapter shows, so the tapped position maps directly
                // to the file.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("path", paths.get(position)));
                getActivity().finish();
            }
        });
        return gridView;
    }

    private List<String> loadImages() {
        List<String> paths = new ArrayList<>();
        // Reads only the DATA column, sorted by DATE_ADDED with the newest first, and the query
        // runs on the calling thread.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list, and so the grid, empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }
}
