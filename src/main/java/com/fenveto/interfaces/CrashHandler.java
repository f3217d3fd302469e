package com.fenveto.interfaces;

/**
 * Handler for exceptions no code caught. It tells the listener first (MainApplication implements
 * OnBeforeHandleExceptionListener), then passes the exception on to the handler that was the
 * default before, which ends the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public interface OnBeforeHandleExceptionListener {
        void onBeforeHandleException();
    }

    private final OnBeforeHandleExceptionListener listener;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Makes the handler and installs it as the default for all threads.
     */
    public CrashHandler(OnBeforeHandleExceptionListener listener) {
        this.listener = listener;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (listener != null) {
            try {
                listener.onBeforeHandleException();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
