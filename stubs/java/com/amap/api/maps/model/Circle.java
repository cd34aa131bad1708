// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only the members this app calls; nothing is drawn.
package com.amap.api.maps.model;

/** A circle made by AMap.addCircle. */
public final class Circle {
}
