package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's RouteStep: one leg of a route, from its entrance to its exit,
 * with the instruction for it.
 */
public class RouteStep {
	private RouteNode entrance;
	private RouteNode exit;
	private String instructions;

	/** Sets the leg; the route search calls it. */
	public void setLeg(RouteNode entrance, RouteNode exit, String instructions) {
		this.entrance = entrance;
		this.exit = exit;
		this.instructions = instructions;
	}

	public RouteNode getEntrance() {
		return entrance;
	}

	public RouteNode getExit() {
		return exit;
	}

	public String getInstructions() {
		return instructions;
	}
}
