/*
 * Second registration step: the user enters a real name and ID number, toggles sex, picks a photo
 * from the gallery or camera, and submits. The chosen image comes back through onActivityResult,
 * which decodes it and writes it into mPicFile. update() requires that file before it builds an
 * S_VerifyInfoData and hands it, with the file, to UpdateImp. A successful reply, from UpdateImp's
 * listener or from the presenter's success callback, hides the submit control and the form and
 * shows the done panel. Earlier name and ID entries, plus the logged-in user's info, prefill the
 * fields in initData.
 */
package com.fenveto.activity.common;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.leftMenu.MemberInfoActivity;
import com.fenveto.callback.bean.data.SecData;
import com.fenveto.presenter.common.RegisterSecPresenter;
import com.fenveto.request.bean.common.S_VerifyInfoData;
import com.fenveto.usecase.UpdateImp;
import com.fenveto.utils.FileSizeUtil;
import com.fenveto.utils.IDValidator;
import com.fenveto.utils.MLog;
import com.fenveto.utils.SharedPreferencesUtils;
import com.fenveto.utils.ToastUtils;
import com.fenveto.utils.UnicodeUtil;
import com.fenveto.view.ViewShowUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 注册第二步
 */

public class RegisterSecActivity extends BaseActivity {

    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.register_finish)
    TextView registerFinish;
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.iv_person_img_driver)
    ImageView ivPersonImgDriver;
    @Bind(R.id.tv_person_img)
    TextView tvPersonImg;

    @Bind(R.id.rl_person_id_all)
    RelativeLayout rlPersonIdAll;
    @Bind(R.id.truename_et)
    EditText truenameEt;

    @Bind(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @Bind(R.id.tv_user_sex)
    TextView tvUserSex;

    @Bind(R.id.certificate_et)
    EditText certificateEt;

    @Bind(R.id.rl_person_detail_msg)
    LinearLayout rlPersonDetailMsg;
    @Bind(R.id.rl_update_person_info)
    RelativeLayout rlUpdatePersonInfo;
    @Bind(R.id.btn_person_detail)
    Button btnPersonDetail;

    @Bind(R.id.rl_updata_person_done)
    RelativeLayout rlUpdataPersonDone;

    @Bind(R.id.sv_person_detail_all)
    ScrollView svPersonDetailAll;

    /**
     * Target file for the chosen image. cameraUpload or gralleryUpload create it with a random
     * name, and onActivityResult overwrites it with the decoded bitmap.
     */
    private File mPicFile;
    private String mTruename;
    private String mCertificate;
    private String mSex;
    /**
     * NONE is 0, the value Android uses for a cancelled result. It is compared against resultCode,
     * not used as a request code.
     */
    public static final int NONE = 0;
    /**
     * Request codes for startActivityForResult. onActivityResult treats PHOTOHRAPH as the camera
     * and any other request code as a gallery pick.
     */
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTORESOULT = 3;// 结果
    private String picname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so the field is already set while the
        // base class's onCreate runs.
        presenter = new RegisterSecPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_sec_activity);
        // Binding must follow setContentView, because every bound view is required and binding
        // fails if the layout lacks one.
        ButterKnife.bind(this);
        mProgressDialog = new ProgressDialog(this);
        // The form starts visible and the done panel hidden; the success paths swap the two.
        rlUpdatePersonInfo.setVisibility(View.VISIBLE);
        rlUpdataPersonDone.setVisibility(View.GONE);
        ((RegisterSecPresenter)presenter).init(new RegisterSecPresenter.RegisterSecView() {
            @Override
            public void onRegisterSecSuccessResponse(String result) {
                ToastUtils.show(mContext, "恭喜您，资料提交成功，请耐心等待您的会员审核");
                registerFinish.setVisibility(View.GONE);
                rlUpdatePersonInfo.setVisibility(View.GONE);
                rlUpdataPersonDone.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRegisterSecFailResponse(String msg) {
                dismissTipsDialogs();
                showBuider(msg);
            }

            // onRefresh re-reads the stored and account values into the fields.
            @Override
            public void onRefresh() {
                dismissTipsDialogs();
                initData();
            }
        },application);
        initData();
    }

    private void initData() {
        // Values saved by an earlier update() call are applied first. The user-info checks below
        // run afterwards and overwrite them when they apply.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(mContext, "NAME"))) {
            truenameEt.setText(SharedPreferencesUtils.getString(mContext, "NAME"));
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(mContext, "ID"))) {
            certificateEt.setText(SharedPreferencesUtils.getString(mContext, "ID"));
        }
        if (application.getUserInfo() != null) {
            // The account name is used only when it differs from the phone value and is not the
            // literal text "null". For example, a name equal to the phone value leaves the field
            // untouched.
            if (!application.getUserInfo().getPhone().equals(application.getUserInfo().getName()) &&
                    !"null".equals(application.getUserInfo().getName())) {
                truenameEt.setText(application.getUserInfo().getName());
            }
        }

        if (application.getUserInfo() != null && !TextUtils.isEmpty(application.getUserInfo().getIdcard())) {
            certificateEt.setText(application.getUserInfo().getIdcard());
        }
    }

    protected void cameraUpload() {
        // The permission is only checked, not requested. When it is missing, a toast is shown and
        // no intent starts.
        boolean hasCameraPermission = (getPackageManager().checkPermission(Manifest.permission.CAMERA,
                getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (!hasCameraPermission) {
            showToast(mContext, "没有照相机权限,无法开启照相机,请允许获取您的照相机权限");
        } else {
            // The random UUID name keeps each capture from overwriting an earlier one in the
            // external storage root.
            UUID uuid = java.util.UUID.randomUUID();//生成文件随机名称，避免图片重复问题
            picname = uuid.toString() + ".jpg";
            mPicFile = new File(Environment.getExternalStorageDirectory(), picname);
            Intent cIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image to mPicFile, whose existence
            // onActivityResult then checks.
            cIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPicFile));
            startActivityForResult(cIntent, PHOTOHRAPH);
        }
    }


    protected void gralleryUpload() {
        //生成文件随机名称，避免图片重复问题
        UUID uuid = java.util.UUID.randomUUID();
        picname = uuid.toString() + ".jpg";
        // The gallery never writes to this file. It only comes into existence when
        // onActivityResult saves the picked image into it.
        mPicFile = new File(Environment.getExternalStorageDirectory(), picname);
        Intent gIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(gIntent, PHOTORESOULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result (0) skips everything, leaving any earlier image and file in place.
        if (resultCode != NONE) {
            Bitmap mBitmapPhotoData = null;
            if (requestCode == PHOTOHRAPH) {
                // Camera path: if the camera wrote nothing, the method returns with nothing
                // changed.
                if (mPicFile == null || !mPicFile.exists()) {
                    return;
                }
                try {
                    // The saved capture is decoded through ViewShowUtil.getThumbnail with 720. On
                    // failure the method returns before the file is rewritten.
                    mBitmapPhotoData = ViewShowUtil.getThumbnail(mContext,
                            Uri.fromFile(mPicFile), 720);
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return;
                }
            } else {
                // The gallery path needs both a reply intent and the target file prepared by
                // gralleryUpload.
                if (data == null || mPicFile == null) {
                    return;
                }
                Uri uri = data.getData();
                // Without a content Uri, the code falls back to a bitmap under the "data" extra.
                // If that is absent too, mBitmapPhotoData stays null.
                if (uri == null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        mBitmapPhotoData = (Bitmap) extras.get("data");
                    }
                } else {
                    // A decode failure is only printed, so mBitmapPhotoData stays null and the
                    // save below handles it.
                    try {
                        mBitmapPhotoData = ViewShowUtil.getThumbnail(mContext, uri, 720);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The decoded bitmap is written over mPicFile as PNG, so the uploaded file is this
            // re-encoded image, not the source. A null bitmap or a failed compress lands in the
            // catch.
            OutputStream out = null;
            try {
                out = new FileOutputStream(mPicFile);
                if (!mBitmapPhotoData.compress(Bitmap.CompressFormat.PNG, 50, out)) {
                    throw new IOException("compress failed");
                }
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Deleting the file makes the exists() check in update() fail, so a broken image
                // is not submitted.
                mPicFile.delete();
                return;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The hint is hidden and the preview set only after a successful save. update() also
            // requires this drawable.
            tvPersonImg.setVisibility(View.GONE);
            ivPersonImgDriver.setImageBitmap(mBitmapPhotoData);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @OnClick(R.id.tv_go_back)
    void back() {
        // Returns to MemberInfoActivity and closes this screen. finishFile() and the back key do
        // the same.
        activityUtil.jumpBackTo(MemberInfoActivity.class);
        finish();
    }

    @OnClick(R.id.rl_person_id_all)
    void choosePic() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择图片来源");
        final String[] items = new String[]{"本地相册", "照相机"};
        // Index 1 (camera) is preselected. Tapping either row starts that source and closes the
        // dialog.
        builder.setSingleChoiceItems(items, 1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    gralleryUpload();
                    dialog.dismiss();
                } else {
                    cameraUpload();
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @OnClick(R.id.register_finish)
    void update() {
        // Validation runs in order and stops at the first problem: empty name, empty ID, ID shape,
        // then the IDValidator check.
        mTruename = truenameEt.getText().toString().trim();
        mCertificate = certificateEt.getText().toString().trim();
        mSex = tvUserSex.getText().toString();
        if (TextUtils.isEmpty(mTruename)) {
            truenameEt.setError("请输入真实姓名");
        } else if (mCertificate.equals("") || mCertificate == null) {
            certificateEt.setError("请输入身份证号码");
        }else if (!mCertificate.matches("^[1-9]\\d{7}((0[1-9])|(1[0-2]))((0[1-9])|([1-2][0-9])|(3[0|1]))\\d{3}$") &&
                !(mCertificate.matches("^[1-9]\\d{5}[1-9]\\d{3}((0[1-9])|(1[0-2]))((0[1-9])|([1-2][0-9])|(3[0|1]))\\d{3}[0-9xX]$"))) {
            // Reached when the ID matches neither shape. The first is 15 digits: a 1–9 digit, 7
            // digits, month 01–12, day, 3 digits. The second is 18 characters: a 1–9 digit, 5
            // digits, a 4-digit year starting 1–9, month, day, 3 digits, and a final digit or X.
            certificateEt.setError("请输入正确的身份证号");
        }else{
            // An ID that passes the shape check still goes through IDValidator, and a failure
            // there only shows a toast.
            IDValidator validator = new IDValidator(mCertificate);
            if(!validator.validate()){
                ToastUtils.show(this, "你输入的身份证号有误，请检查后输入！");
            }else{
                // Name and ID are saved before the photo check, so initData prefills them next
                // time even if no photo was chosen.
                SharedPreferencesUtils.putString(mContext, "NAME", mTruename);
                SharedPreferencesUtils.putString(mContext, "ID", mCertificate);
                // A photo counts only when the file exists and the preview holds an image, both
                // set by a successful onActivityResult.
                if (mPicFile == null || !mPicFile.exists() || ivPersonImgDriver.getDrawable() == null) {
                    Toast.makeText(this, "请选择要上传的照片", Toast.LENGTH_SHORT).show();
                }else {
                    MLog.e("文件的路径：" + mPicFile.getAbsolutePath() + ";" + "文件大小=" +
                            FileSizeUtil.getFileOrFilesSize(mPicFile.getAbsolutePath(), 3));
                    S_VerifyInfoData data = new S_VerifyInfoData();
                    // Sex and name pass through UnicodeUtil.string2Unicode. The ID number is sent
                    // unchanged as both driverIdcard and idcard.
                    data.setSex(UnicodeUtil.string2Unicode(mSex));
                    data.setDriverIdcard(mCertificate);
                    data.setIdcard(mCertificate);
                    data.setName(UnicodeUtil.string2Unicode(mTruename));
                    UpdateImp updateImp = new UpdateImp(new UpdateImp.UpdateImgListener() {
                        @Override
                        public void before() {
                            showTipsDialogs("提示", "驾照图片正在上传中...");
                        }

                        @Override
                        public void after(SecData response) {
                            dismissTipsDialogs();
                            // Success needs a non-null reply with code "00". Any other code shows
                            // the reply's message, and a null reply shows a generic failure.
                            if (response != null) {
                                if (response.getCode().equals("00")) {
                                    ToastUtils.show(mContext, "恭喜您，资料提交成功，请耐心等待您的会员审核");
                                    registerFinish.setVisibility(View.GONE);
                                    rlUpdatePersonInfo.setVisibility(View.GONE);
                                    rlUpdataPersonDone.setVisibility(View.VISIBLE);
                                } else {
                                    showBuider(response.getMsg());
                                }
                            } else {
                                showBuider("上传失败");
                            }
                        }
                    },application);
                    // The file, its use key and the method name are set before upLoad receives the
                    // form data.
                    updateImp.setmPicFile(mPicFile);
                    updateImp.setFileUse("driverIdcard");
                    updateImp.setMethod("doneMemberInfo");
                    updateImp.upLoad(data);
                }
            }
        }
    }

    @OnClick({R.id.iv_right_arrow, R.id.tv_user_sex})
    void choseSex() {
        // Any text other than "男" becomes "男", so the first tap from some other starting value
        // yields "男".
        if (tvUserSex.getText().equals("男")) {
            tvUserSex.setText("女");
        } else {
            tvUserSex.setText("男");
        }
    }

    @OnClick(R.id.btn_person_detail)
    void finishFile() {
        activityUtil.jumpBackTo(MemberInfoActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event (repeat count 0) navigates. Repeats from a held key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            activityUtil.jumpBackTo(MemberInfoActivity.class);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
