// Stands in for com.baidu.mapapi.map.Overlay (Baidu Map SDK, not served): a drawn overlay.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
