package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.Scanner;

/**
 * Stand-in for the Baidu search SDK's PoiSearch. Baidu's place service can't be reached here, so a
 * search looks in a list of places read from one plain file, stubs/places.json (or the file named by
 * the system property places.data), shaped {"places": [{"name", "address", "city", "latitude",
 * "longitude"}]}: searchInCity finds every place of the option's city whose name or address contains
 * the keyword (NO_ERROR), or answers RESULT_NOT_FOUND when none does, through the listener on the
 * main thread as the SDK does. As in the SDK, the option's pageNum picks a page of ten places,
 * counted from 0.
 */
public class PoiSearch {
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		final PoiResult result = new PoiResult();
		JSONArray places = places();
		int found = 0;
		for (int i = 0; i < places.length(); i++) {
			JSONObject place = places.optJSONObject(i);
			if (place.optString("city").equals(option.city) && (place.optString("name").contains(option.keyword)
					|| place.optString("address").contains(option.keyword)) && found++ / 10 == option.pageNum) {
				PoiInfo poi = new PoiInfo();
				poi.name = place.optString("name");
				poi.address = place.optString("address");
				poi.location = new LatLng(place.optDouble("latitude"), place.optDouble("longitude"));
				result.getAllPoi().add(poi);
			}
		}
		result.error = result.getAllPoi().isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND
				: SearchResult.ERRORNO.NO_ERROR;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
		return true;
	}

	private static JSONArray places() {
		try {
			Scanner in = new Scanner(new File(System.getProperty("places.data", "stubs/places.json")), "UTF-8");
			try {
				return new JSONObject(in.useDelimiter("\\A").next()).getJSONArray("places");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new IllegalStateException("can't read the places data", e);
		}
	}
}
