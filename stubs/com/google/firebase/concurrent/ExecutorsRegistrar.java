// Stand-in for firebase-common's executors registrar (not on this build's class path): `c()` is, in
// this app's minified build, the lazy factory of its background executor.
package com.google.firebase.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorsRegistrar {
    public static ExecutorService c() {
        return Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    }
}
