// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only the members this app calls; nothing is drawn.
package com.amap.api.maps.model;

/** An icon, made by BitmapDescriptorFactory. */
public final class BitmapDescriptor {
}
