package com.fenveto.callback;

/**
 * Passes the raw result string through unparsed. Only successes and transport errors reach the
 * listener.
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
     * Server failure codes and unparsable bodies produce no listener call.
     */
    @Override
    protected void onGeneralParserResultFailed(String result) {

    }

    @Override
    protected void onGeneralParserFailed(String result) {

    }

    public interface AddEPMemberListener{
        void onAddEPMemberResponse(String result);
        void onAddEPMemberFailed(String message);
    }
}
