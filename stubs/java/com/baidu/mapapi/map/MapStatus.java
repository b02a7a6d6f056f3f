// Stands in for com.baidu.mapapi.map.MapStatus (Baidu Map SDK, not served).
package com.baidu.mapapi.map;

/**
 * Only zoom is kept; Baidu's Builder also sets target, rotate and overlook.
 */
public final class MapStatus {

    public final float zoom;

    MapStatus(float zoom) {
        this.zoom = zoom;
    }

    public static final class Builder {

        private float zoom = 12;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(zoom);
        }
    }
}
