/*
 * Runs submitted tasks on a lazily created, process-wide cached thread pool. getInstance builds
 * the singleton with double-checked locking, and shutdown() stops the pool and clears the
 * singleton so that the next getInstance call creates a fresh service.
 */
package com.yy.transvod.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LightService {

	/**
	 * volatile makes the double-checked read in getInstance see a fully built instance.
	 */
	public static volatile LightService singleton = null;

	public ExecutorService executorService = null;

	public static LightService getInstance() {

		if (singleton == null) {

			synchronized (LightService.class) {

				if (singleton == null) {
					singleton = new LightService();
				}
			}
		}

		return singleton;
	}

	public LightService() {

		// The cached pool makes threads on demand and reuses idle ones, with no upper bound.
		executorService = Executors.newCachedThreadPool();
	}

	public void execute(Runnable runnable) {

		synchronized (this) {
			if (executorService != null) {
				// After shutdown() the executor is null and the task is dropped without a warning.
				executorService.execute(runnable);
			}
		}
	}

	public void shutdown() {

		synchronized (this) {
			// Must run at most once per instance, since a second call finds executorService null.
			executorService.shutdown();
			executorService = null;
			synchronized (LightService.class) {
				// Clears the singleton only if it still refers to this instance.
				if (singleton == this) {
					singleton = null;
				}
			}
		}
		
		TLog.info(this, "shutdown LightService.");
	}
}
