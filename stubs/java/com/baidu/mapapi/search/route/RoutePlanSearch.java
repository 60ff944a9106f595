package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * Stand-in for the Baidu search SDK's RoutePlanSearch. Baidu's route service can't be reached
 * here, so each search answers one route of its own from the start node to the terminal node:
 * north or south first, then east or west, a step for each leg with its instruction. The answer
 * comes through the listener on the main thread, as the SDK's does.
 */
public class RoutePlanSearch {
	private OnGetRoutePlanResultListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		DrivingRouteResult result = new DrivingRouteResult();
		result.getRouteLines().add(plan(new DrivingRouteLine(), new DrivingRouteLine.DrivingStep(),
				new DrivingRouteLine.DrivingStep(), option.from, option.to, "驾车"));
		answer(result);
		return true;
	}

	/**
	 * The option's city is ignored here, whereas the SDK plans transit within that city.
	 */
	public boolean transitSearch(TransitRoutePlanOption option) {
		TransitRouteResult result = new TransitRouteResult();
		result.getRouteLines().add(plan(new TransitRouteLine(), new TransitRouteLine.TransitStep(),
				new TransitRouteLine.TransitStep(), option.from, option.to, "乘车"));
		answer(result);
		return true;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		WalkingRouteResult result = new WalkingRouteResult();
		result.getRouteLines().add(plan(new WalkingRouteLine(), new WalkingRouteLine.WalkingStep(),
				new WalkingRouteLine.WalkingStep(), option.from, option.to, "步行"));
		answer(result);
		return true;
	}

	/** Hands the result to the listener on the main thread. */
	private void answer(final SearchResult result) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (result instanceof DrivingRouteResult) {
					listener.onGetDrivingRouteResult((DrivingRouteResult) result);
				} else if (result instanceof TransitRouteResult) {
					listener.onGetTransitRouteResult((TransitRouteResult) result);
				} else {
					listener.onGetWalkingRouteResult((WalkingRouteResult) result);
				}
			}
		});
	}

	private static <T extends RouteStep, L extends RouteLine<T>> L plan(L line, T first, T second,
			PlanNode from, PlanNode to, String verb) {
		LatLng start = from.location;
		LatLng end = to.location;
		LatLng corner = new LatLng(end.latitude, start.longitude);
		line.setStarting(new RouteNode(start));
		line.setTerminal(new RouteNode(end));
		leg(line, first, start, corner, verb + (end.latitude > start.latitude ? "向北" : "向南"));
		leg(line, second, corner, end, verb + (end.longitude > start.longitude ? "向东" : "向西"));
		return line;
	}

	/** Adds the leg from a to b unless it is under a metre long. */
	private static <T extends RouteStep> void leg(RouteLine<T> line, T step, LatLng a, LatLng b, String way) {
		double distance = DistanceUtil.getDistance(a, b);
		if (distance >= 1) {
			step.setLeg(new RouteNode(a), new RouteNode(b), way
					+ (distance < 1000 ? Math.round(distance) + "米" : Math.round(distance / 100) / 10.0 + "公里"));
			line.getAllStep().add(step);
		}
	}
}
