/*
 * Base for the app's fragments: onCreate binds each instance to its host activity, a main-looper
 * Handler and one reusable ProgressDialog, which the dialog helpers then use from any thread.
 * Visibility changes reported through setUserVisibleHint go to onVisible or onInvisible, and
 * onVisible calls the lazyLoad hook that subclasses override to load data late. Navigation
 * requests are forwarded to the host activity when it implements FragmentContorlListener, and
 * onStart and onPause close the progress dialog.
 */
package com.fenveto.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.app.MainApplication;
import com.fenveto.utils.ActivityStackControlUtil;
import com.fenveto.view.MyToast;

/**
 * Description:所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment {



    protected boolean isVisible;

    protected Handler uiHandler;

    protected ProgressDialog mProgressDialog;

    public Context mContext;

    protected MainApplication application;

    public ActivityStackControlUtil activityUtil;

    public Activity MActivity;

    private AlertDialog.Builder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built from the host's main looper before anything else, so posts from worker threads
        // reach the UI thread; getActivity() must be non-null at this point.
        uiHandler = new Handler(getActivity().getMainLooper());
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mContext.setTheme(R.style.MyAppTheme);
        application = (MainApplication) mContext.getApplicationContext();
        activityUtil = ActivityStackControlUtil.getInstance();
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        activityUtil.onCreate((BaseActivity)mContext);
        // A single dialog per fragment, reused and retitled by showTipsDialogs.
        mProgressDialog = new ProgressDialog(mContext);

    }

    public boolean isNetOK() {
        return application.isNetworkAvailable();
    }



    /**
     * Fragment数据懒加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reads the hint back from the superclass after storing it; true marks the fragment
        // visible and runs onVisible, false runs onInvisible.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onInvisible() {    }

    /**
     * The default visible hook only triggers lazyLoad; overriding it without calling super skips
     * lazy loading.
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Returns no view; subclasses override this to inflate their layout.
        return null;
    }

    @Override
    public void onStart() {

        // Closes a progress dialog left over from before the fragment was stopped.
        dismissTipsDialogs();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /********************************************************
     *
     * 对话框
     *
     *********************************************************/

    protected void dismissTipsDialogs() {

        if (mProgressDialog != null && mProgressDialog.isShowing()) {

            mProgressDialog.dismiss();
        }

    }


    public void showBuiderDo(final String msg){

        // Always posted, even from the main thread, so the dialog shows on a later pass of the
        // looper; the builder is kept in a field that onPause clears.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {

                builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage(msg);
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // After the user confirms, control passes to doSomeThing, an empty hook
                        // for subclasses.
                        doSomeThing();
                    }
                });
                builder.show();
            }
        });
    }

    public void doSomeThing(){}

    public void showBuider(final String msg){

        // The thread name "main" identifies the UI thread here; any other thread hands the work to
        // the host activity's runOnUiThread.
        if ("main".equalsIgnoreCase(Thread.currentThread().getName())) {
            showBuidlerTemp(msg);
        }else {

            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showBuidlerTemp(msg);
                }
            });
        }
    }

    private void showBuidlerTemp(final String msg){

        // Uses a local builder, so the field cleared in onPause is untouched, and its OK button
        // only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    public void showTipsDialogs(final String title,final String msg) {

        // Closing first keeps one progress dialog at a time; repeated calls just replace the title
        // and message.
        dismissTipsDialogs();//先关闭之前的进度框

        // On the main thread the dialog shows immediately; otherwise the setup runs later through
        // uiHandler.
        if ("main".equalsIgnoreCase(Thread.currentThread().getName())) {
            mProgressDialog.setTitle(title);
            mProgressDialog.setMessage(msg);
            mProgressDialog.show();
        }else {
            //在子线程中
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setTitle(title);
                    mProgressDialog.setMessage(msg);
                    mProgressDialog.show();
                }
            });
        }

    }

    /********************************************************
     *
     * 通知相应activity 进行fragment之间的跳转
     *
     *********************************************************/

    public interface FragmentContorlListener {
        void gotoNextFragment(int layout, Bundle mBundle, Class<?> cls);
        void gotoNextActivity(Bundle mBundle, Class<?> cls);
    }



    @Override
    public void onPause() {
        // Cancels a pending hide of rl so it cannot run after the pause.
        uiHandler.removeCallbacks(runRlFra);
        if(rl!=null){
            rl.setVisibility(View.GONE);
        }

        isVisable = false;

        dismissTipsDialogs();
        // Setting builder to null only drops the reference; a dialog already shown by showBuiderDo
        // stays open.
        if(builder!=null){
            builder=null;
        }
        super.onPause();
    }

    private boolean isVisable = false;

    private TextView toastView;

    private RelativeLayout rl;

    public Runnable runRlFra = new Runnable() {

        @Override
        public void run() {
            rl.setVisibility(View.GONE);
        }
    };





    protected void gotoNextActivity(Bundle mBundle, Class<?> cls) {
        // Does nothing if the fragment is detached or the host does not implement
        // FragmentContorlListener.
        if(getActivity()!=null && getActivity() instanceof FragmentContorlListener){
            FragmentContorlListener mListener = (FragmentContorlListener) getActivity();
            mListener.gotoNextActivity(mBundle, cls);
        }
    }

    protected void gotoNextFragment(int id, Bundle mBundle, Class<?> cls) {
        if(getActivity()!=null && getActivity() instanceof FragmentContorlListener){
            FragmentContorlListener mListener = (FragmentContorlListener) getActivity();
            mListener.gotoNextFragment(id, mBundle, cls);
        }
    }

    /**
     * @param context
     * @param text
     *            Toast显示的内容
     * **/
    public void showToast(Context context, String text) {
        MyToast.makeText(context, text, 1500).show();

    }
}
