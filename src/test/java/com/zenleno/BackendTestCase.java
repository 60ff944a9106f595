/*
 * Base class for tests that need the back end. Subclasses reach the running server through the
 * protected backend field.
 */
package com.zenleno;

import org.junit.After;
import org.junit.Before;

import backend.BackendServer;

/** Runs each test against a fresh back-end stand-in, started before it and stopped after it. */
public abstract class BackendTestCase {
	protected BackendServer backend;

	@Before
	public void startBackend() throws Exception {
		backend = BackendServer.start();
	}

	@After
	public void stopBackend() throws Exception {
		// @After runs even when the test fails, so one test's server does not carry over into the
		// next.
		backend.stop();
	}
}
