package com.fenveto.callback;

/**
 * Passes the raw result string through unparsed. Successes, server failures and transport errors
 * all reach the listener.
 */
public class AddEPMemberCallback extends BaseHttpCallback{
    private AddEPMemberListener listener;

    public AddEPMemberCallback(AddEPMemberListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        // ex.getMessage() may be null, so the listener can receive null.
        if (listener != null)
            listener.onAddEPMemberFailed(ex.getMessage());
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        if (listener != null && result != null) {
            listener.onAddEPMemberResponse(result);
        }
    }

    /**
     * Server failure codes and unparsable bodies are reported to the listener as failures.
     */
    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null)
            listener.onAddEPMemberFailed(result);
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null)
            listener.onAddEPMemberFailed(result);
    }

    public interface AddEPMemberListener{
        void onAddEPMemberResponse(String result);
        void onAddEPMemberFailed(String message);
    }
}
