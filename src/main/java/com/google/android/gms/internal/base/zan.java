/*
 * Executor factory: a builds a fixed pool of nThreads threads from the given factory, behind a
 * wrapper that blocks reconfiguration, and b requests a single thread.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class zan implements zal {
   @Override
   public final ExecutorService a(int nThreads, ThreadFactory threadFactory, int threadPriority) {
      // Core and maximum sizes are equal, and the queue is unbounded, so extra tasks wait instead
      // of being rejected. The 60 seconds applies to core threads too.
      ThreadPoolExecutor threadPool = new ThreadPoolExecutor(nThreads, nThreads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
      threadPool.allowCoreThreadTimeOut(true);
      return Executors.unconfigurableExecutorService(threadPool);
   }

   @Override
   public final ExecutorService b(ThreadFactory threadFactory, int threadPriority) {
      return this.a(1, threadFactory, 1);
   }

   public zan(zam marker) {}
}
