/*
 * Shows a list of AMap POI results as a PoiOverlay in which every marker uses the
 * R.drawable.illegal_marker icon.
 */
package com.android.cheyooh.view;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.overlay.PoiOverlay;
import com.amap.api.services.core.PoiItem;
import com.android.cheyooh.guangzhou.R;

import java.util.List;

/**
 * 在amap地图上显示POI点的覆盖物，所有点使用违章标记图标。
 */
public class ViolatePoiOverlay extends PoiOverlay{

    public ViolatePoiOverlay(AMap amap, List<PoiItem> pois) {
        super(amap, pois);
    }

    @Override
    protected BitmapDescriptor getBitmapDescriptor(int index) {
        // The index is ignored, and each call builds a new descriptor from the resource.
        return BitmapDescriptorFactory.fromResource(R.drawable.illegal_marker);
    }
}
