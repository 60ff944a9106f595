package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's MapPoi: a named place of the base map. This stand-in draws no
 * base map, so none is ever tapped.
 */
public class MapPoi {
}
