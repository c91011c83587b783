/*
 * Callbacks for a map screen: locate, move to a LatLng, add markers and report a load result.
 * loadDataComplete takes one PAGE_ constant with LOAD_DATA_SUCCESS or LOAD_DATA_FAIL.
 */
package com.android.cheyooh.interfaces;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;

public interface IllegalDelegate {
    public static final int PAGE_NEAR = 1;
    public static final int PAGE_STICKER = 2;
    public static final int PAGE_RANKER = 3;
    public static final int LOAD_DATA_SUCCESS = 4;
    public static final int LOAD_DATA_FAIL = 5;
    
    public void onLocation();
    
    public void moveToOnePoint(LatLng p);
    
    public void addMarkers(ArrayList<MarkerOptions> options);
    
    public void loadDataComplete(int page, int code);
}
