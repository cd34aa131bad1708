// Stand-in for the AMap search SDK (com.amap.api.services): only the members this app calls; answers are computed here.
package com.amap.api.services.geocoder;

/** A forward-geocode result; this app never asks for one. */
public class GeocodeResult {
}
