/*
 * Thread-pool factory: a returns a fixed pool of nThreads threads from the given factory, with an
 * unbounded queue, wrapped so callers cannot resize it.
 */
package com.google.android.gms.internal.gcm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class zzi implements zzf {
   public zzi() {}

   @Override
   public final ExecutorService a(int nThreads, ThreadFactory threadFactory, int priority) {
      ThreadPoolExecutor threadPool = new ThreadPoolExecutor(nThreads, nThreads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
      // All threads here are core threads, so without this they would never exit when idle.
      threadPool.allowCoreThreadTimeOut(true);
      return Executors.unconfigurableExecutorService(threadPool);
   }

   public zzi(zzh marker) {
      this();
   }
}
