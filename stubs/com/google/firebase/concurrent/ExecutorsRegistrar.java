// Stand-in for firebase-common's ExecutorsRegistrar: its lazily made background, lite and blocking scheduled executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import unnamed.LazyProvider;

public final class ExecutorsRegistrar {
    public static final LazyProvider a = new LazyProvider(() -> Executors.newScheduledThreadPool(4));
    public static final LazyProvider b = new LazyProvider(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
    public static final LazyProvider c = new LazyProvider(() -> Executors.newScheduledThreadPool(0));
}
