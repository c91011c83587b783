/*
 * Shows the files of the accident record's data folder as a three-column grid of square
 * thumbnails. onCreateView builds the grid and an adapter over mPhotos. refreshImageGrid then
 * lists the folder, sorts it and tells the adapter to redraw. The fragment must be attached to an
 * EditRecordActivity, which supplies the folder path.
 */
package com.android.cheyooh.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.cheyooh.activity.EditRecordActivity;

import java.io.File;
import java.util.Arrays;

/**
 * The scene page of the accident-record editor: the photos in the record's folder, in a grid.
 */
public class SceneForensicsFragment extends Fragment {

    private static final int THUMB_SIZE = 200;

    /**
     * The array starts empty, so the adapter reports zero cells until the first refresh.
     */
    private File[] mPhotos = new File[0];
    private BaseAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.length;
            }

            @Override
            public Object getItem(int position) {
                return mPhotos[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = (ImageView) convertView;
                if (iv == null) {
                    iv = new ImageView(getActivity());
                    iv.setLayoutParams(new AbsListView.LayoutParams(THUMB_SIZE, THUMB_SIZE));
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Decodes at one eighth of each side, which is a sixty-fourth of the pixels. A
                // 4000 by 3000 photo loads as 500 by 375, enough to fill a 200 pixel cell.
                opts.inSampleSize = 8;
                // A bitmap is decoded each time a cell is bound, recycled cells included.
                iv.setImageBitmap(BitmapFactory.decodeFile(mPhotos[position].getPath(), opts));
                return iv;
            }
        };
        grid.setAdapter(mAdapter);
        // refreshImageGrid uses mAdapter, so it can only run after the adapter above exists.
        refreshImageGrid();
        return grid;
    }

    /**
     * Reloads the photos from the record's folder.
     */
    public void refreshImageGrid() {
        String dir = ((EditRecordActivity) getActivity()).getAccidentRecordData().getRecordDataPath();
        File[] files = new File(dir).listFiles();
        // listFiles gives null when the path is not a readable folder, and that case becomes an
        // empty grid.
        mPhotos = files == null ? new File[0] : files;
        // Sorting by path fixes the display order, since listFiles promises none.
        Arrays.sort(mPhotos);
        mAdapter.notifyDataSetChanged();
    }
}
