// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only the members this app calls; nothing is drawn.
package com.amap.api.maps;

/** A camera move; made by CameraUpdateFactory, taken by AMap.moveCamera. */
public final class CameraUpdate {
}
