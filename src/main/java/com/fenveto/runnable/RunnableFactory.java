/*
 * Submits Runnables to one static pool of four threads and returns each task's Future; tasks
 * beyond four wait in the pool's queue.
 */
package com.fenveto.runnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runnable获取类
 */

public class RunnableFactory {
    private final static ExecutorService es = Executors.newFixedThreadPool(4);
    public static Future<?> postRunnable(Runnable runnable){
       return es.submit(runnable);
    }
}
