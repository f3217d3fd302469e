package com.fenveto.callback;

/**
 * All three hooks are no-ops, so a response gets only the base class's logging and its "04" jump
 * back to LoginActivity.
 */
public class BaseListCallback extends BaseHttpCallback {
    @Override
    protected void onGeneralParserSuccess(String result) {

    }

    @Override
    protected void onGeneralParserResultFailed(String result) {

    }

    @Override
    protected void onGeneralParserFailed(String result) {

    }
}
