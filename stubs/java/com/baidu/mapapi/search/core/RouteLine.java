package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's RouteLine: a route's start, terminal and steps.
 */
public class RouteLine<T extends RouteStep> {
	private RouteNode starting;
	private RouteNode terminal;
	private final List<T> steps = new ArrayList<T>();

	public RouteNode getStarting() {
		return starting;
	}

	public void setStarting(RouteNode starting) {
		this.starting = starting;
	}

	public RouteNode getTerminal() {
		return terminal;
	}

	public void setTerminal(RouteNode terminal) {
		this.terminal = terminal;
	}

	public List<T> getAllStep() {
		return steps;
	}
}
