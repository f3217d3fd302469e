/*
 * Passes the raw success result string to onChooseParkResponse without parsing it.
 */
package com.fenveto.callback;

public class ChooseParkCallback extends BaseHttpCallback{

    private ChooseParkListener listener;

    public ChooseParkCallback(ChooseParkListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        if (listener != null && result != null) {
            listener.onChooseParkResponse(result);
        }
    }

    /**
     * Both failure hooks discard their argument and send an empty string. So the listener cannot
     * tell a server failure code from a missing or unparsable body.
     */
    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null) {
            listener.onChooseParkFailed("");
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null) {
            listener.onChooseParkFailed("");
        }
    }

    public interface ChooseParkListener{
        void onChooseParkResponse(String result);
        void onChooseParkFailed(String message);
    }
}
