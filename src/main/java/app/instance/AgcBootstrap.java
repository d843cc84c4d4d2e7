package app.instance;

import agc.AgcCore;

/**
 * Loading this class runs AgcCore's static initialization exactly once.
 */
public abstract class AgcBootstrap {
	// Touches the AGC core so that its class gets initialized
	static {
		Object core = AgcCore.instance;
	}
}
