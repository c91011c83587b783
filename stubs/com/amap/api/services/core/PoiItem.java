package com.amap.api.services.core;

/**
 * Stand-in for AMap's search POI item (the search SDK is not served); the app uses it as a type only.
 */
public class PoiItem {
}
