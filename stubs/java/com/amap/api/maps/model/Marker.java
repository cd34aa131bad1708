// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only the members this app calls; nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

/** A marker kept by its map until remove() or AMap.clear(). */
public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private String title;

    /** Made by AMap.addMarker; owner is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDraggable(boolean draggable) {
    }

    public void setClickable(boolean clickable) {
    }

    public void setInfoWindowEnable(boolean infoWindowEnable) {
    }

    public void remove() {
        owner.remove(this);
    }
}
