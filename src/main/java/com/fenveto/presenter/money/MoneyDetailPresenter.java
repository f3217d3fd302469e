/*
 * Fetches one page of money-log entries for the current member in a given category, drops entries
 * whose amount is zero, and hands the rest to the attached view. init must run first, because
 * queryMonenLog reads the application (for the member ID and the HTTP client) and reports to the
 * view stored there.
 */
package com.fenveto.presenter.money;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.QueryMoneyCallback;
import com.fenveto.callback.bean.data.MoneyDetailData;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_QueryMoneyData;

import java.util.List;

/**
 * 明细
 */

public class MoneyDetailPresenter extends BasePresenter {

    public void init(MoneyDetailView view, MainApplication applciation) {
        this.application = applciation;
        this.view = view;
    }

    /**
     * Requests page `page` of `category` at a fixed 20 rows per page. The answer arrives
     * asynchronously through the listener below.
     */
    public void queryMonenLog(String category, int page) {
        S_QueryMoneyData data = new S_QueryMoneyData();
        data.setCategory(category);
        data.setMemberId(application.getMemberID());
        data.setPage(page);
        data.setSize(20);
        application.initHttp().queryMonenLog(data, new QueryMoneyCallback(new QueryMoneyCallback.QueryMoneyListener() {
            @Override
            public void onQueryMoneyResponse(List<MoneyDetailData> result) {
                if (result != null && result.size() > 0) {
                    int size = result.size();
                    // y counts removals so far, so i - y is where the original i-th item now sits
                    // in the shrinking list. For amounts [5,0,0,3], i=1 and i=2 both remove at
                    // index 1, which leaves [5,3].
                    int y = 0;
                    for (int i = 0; i < size; i++) {
                        if (result.size() > (i - y)) {
                            if (result.get(i - y).getMoney() == 0) {
                                result.remove(i - y);
                                y++;
                            }
                        }
                    }
                }
                // This runs even when result is null or empty, so the view must handle both.
                view.onMoneyDetailSuccessResponse(result);
            }

            @Override
            public void onQueryMoneyFailed(String msg) {
                view.onMoneyDetailFailResponse(msg);
            }
        }));
    }

    public interface MoneyDetailView {
        void onMoneyDetailSuccessResponse(List<MoneyDetailData> result);

        void onMoneyDetailFailResponse(String msg);
    }

    public MoneyDetailView view;
}
