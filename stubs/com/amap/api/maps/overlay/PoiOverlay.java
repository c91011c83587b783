package com.amap.api.maps.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Stand-in for AMap's POI overlay (shipped by AMap as sample source, not in the map jar): holds the
 * map and its POIs; getBitmapDescriptor gives each POI's marker icon, the default marker here.
 */
public class PoiOverlay {

	private AMap mAMap;
	private List<PoiItem> mPois;

	public PoiOverlay(AMap amap, List<PoiItem> pois) {
		mAMap = amap;
		mPois = pois;
	}

	protected BitmapDescriptor getBitmapDescriptor(int index) {
		return BitmapDescriptorFactory.defaultMarker();
	}
}
