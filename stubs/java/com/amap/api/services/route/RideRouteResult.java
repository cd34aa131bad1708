// Stand-in for the AMap search SDK (com.amap.api.services): only the members this app calls; answers are computed here.
package com.amap.api.services.route;

/** Only drive routes are searched by this app; this result type is never produced. */
public class RideRouteResult {
}
