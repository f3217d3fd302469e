/*
 * Shows the stored member's profile (name, phone, sex, ID number, review status and head photo)
 * and lets the member replace the head photo from the camera or gallery. The views are redrawn
 * from the application's user info on every resume and whenever the presenter reports a
 * member-info response. Replacing the photo is a round trip. choosePhoto shows a chooser, then
 * cameraUpload or gralleryUpload names a fresh file in mPicFile and starts the external activity.
 * onActivityResult then reads the image, writes it into that same file, previews it and uploads
 * it. The isUploaded flag, set while drawing the review status, decides whether tapping the status
 * row opens a registration screen.
 */
package com.fenveto.activity.leftMenu;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.MainActivity;
import com.fenveto.activity.common.RegisterPhoneActivity;
import com.fenveto.activity.common.RegisterSecActivity;
import com.fenveto.app.MainApplication;
import com.fenveto.app.config.Config;
import com.fenveto.callback.bean.data.SecData;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.view.common.MemberInfoView;
import com.fenveto.presenter.common.MemberInfoPresenter;
import com.fenveto.request.bean.common.S_VerifyInfoData;
import com.fenveto.usecase.UpdateImp;
import com.fenveto.utils.FileSizeUtil;
import com.fenveto.utils.MLog;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.UpHeadPhotoView;
import com.fenveto.view.ViewShowUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/***
 * 会员信息
 *
 *
 */
public class MemberInfoActivity extends BaseActivity {
	/*
	 * 点击头像框弹出照相机或者相册上传
	 *
	 */
	@Bind(R.id.btn_go_back)
	ImageView btnGoBack;
	@Bind(R.id.tv_go_back)
	TextView tvGoBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.rl_goods_pay_money)
	RelativeLayout rlGoodsPayMoney;
	@Bind(R.id.personinfo_pic)
	ImageView personinfoPic;
	@Bind(R.id.login_name)
	TextView loginName;
	@Bind(R.id.login_sex)
	TextView loginSex;
	@Bind(R.id.layout_sex_test)
	RelativeLayout layoutSexTest;
	@Bind(R.id.login_phone)
	TextView loginPhone;
	@Bind(R.id.login_status_right)
	ImageView loginStatusRight;
	@Bind(R.id.login_status)
	TextView loginStatus;
	@Bind(R.id.rl_person_status)
	RelativeLayout rlPersonStatus;
	@Bind(R.id.login_dld)
	TextView loginDld;
	@Bind(R.id.rl_member_info_phone)
	RelativeLayout rlMemberInfoPhone;

	private UserInfo userInfo;

	/**
	 * True when the status shown invites the member to submit or resubmit verification; uodateInfo
	 * navigates only while this is set.
	 */
	private boolean isUploaded = false;
	private int testCount = 0;
	private final int maxTestCount = 7;
	@Bind(R.id.ll_choose_photo)
	LinearLayout llChoosePhoto;
	@Bind(R.id.view)
	View view;

	/**
	 * Photo source chooser, created on first use and then reused; it is added to rlMemberInfoAll
	 * each time it is shown, and each of its callbacks removes it.
	 */
	private UpHeadPhotoView upPhotoView;
	@Bind(R.id.rl_member_info_all)
	RelativeLayout rlMemberInfoAll;
	// 头像文件;
	private File mPicFile;
	// 头像文件名称;
	private String picname;

	// 无;
	public static final int NONE = 0;
	// 照相机;
	public static final int PHOTOHRAPH = 1;
	// 结果;
	public static final int PHOTORESOULT = 3;
	private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		presenter = new MemberInfoPresenter();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_info);
		ButterKnife.bind(this);
	}

	@Override
	protected void onStart() {
		// The presenter gets callbacks that redraw the screen on new member info and close the
		// progress dialog when a head photo upload succeeds or fails.
		super.onStart();
		((MemberInfoPresenter) presenter).init(new MemberInfoView() {

			@Override
			public void onMemberInfoResponse() {
				initData();
			}

			// 头像上传失败;
			@Override
			public void upLoadFail(String msg) {
				dismissTipsDialogs();
				showBuider(msg);
			}

			// 头像上传成功;
			@Override
			public void upLoadSuc() {
				dismissTipsDialogs();
				ToastUtils.show(mContext, "头像上传成功！");
			}
		}, application);
	}

	@Override
	protected void onResume() {
		super.onResume();
		initData();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		activityUtil.jumpBackTo(MainActivity.class);
	}

	/**
	 * With no user, only the phone row is hidden and the other views keep their old text. An empty
	 * phone hides the phone row and leaves the name untouched. Otherwise the name is shown,
	 * blanked when it equals the phone number.
	 */
	private void initData() {
		userInfo = application.getUserInfo();
		if (userInfo == null) {
			rlMemberInfoPhone.setVisibility(View.GONE);
		} else {
			if (TextUtils.isEmpty(userInfo.getPhone())) {
				rlMemberInfoPhone.setVisibility(View.GONE);
			} else {
				rlMemberInfoPhone.setVisibility(View.VISIBLE);
				loginName.setText(userInfo.getName().equals(userInfo.getPhone()) ? "" : userInfo.getName());
			}
			loginPhone.setText(userInfo.getPhone());
			loginSex.setText(userInfo.getSex());
			loginDld.setText(userInfo.getIdcard());
			String status = userInfo.getStatus();

				// For status experience, a missing ID number (empty or the text null) shows not
				// reviewed and sets isUploaded. An ID number longer than 10 characters with an
				// empty remark shows under review and clears it. A non-empty remark is shown with
				// a resubmit prompt and sets it. A short ID number with an empty remark changes
				// neither the label nor the flag.
				if("experience".equals(status)){
					if (TextUtils.isEmpty(userInfo.getIdcard()) || "null".equals(userInfo.getIdcard()) || userInfo.getIdcard().equals("")) {
						loginStatus.setText("未审核");
						loginStatus.setTextColor(Color.RED);
						isUploaded = true;
					} else {
						if (userInfo.getRemark().equals("")) {//未认证
							if ((userInfo.getIdcard().length() > 10) && "experience".equals(status)) {
								loginStatus.setText("正在审核");
								loginStatus.setTextColor(Color.RED);
								isUploaded = false;
							}
						} else {//认证失败
							if("experience".equals(status)){
								loginStatus.setText(userInfo.getRemark() + "点击重新提交");
								loginStatus.setTextColor(Color.RED);
								isUploaded = true;
							}

						}
					}
				}
				// Any other status, null included, counts as approved: a green label and no
				// resubmission.
				if(!"experience".equals(status)){//状态不等体验
					loginStatus.setText("审核通过");
					loginStatus.setTextColor(Color.argb(255, 4, 160, 121));
					isUploaded = false;
				}
			if (!TextUtils.isEmpty(userInfo.getHeadPhotoUrl())) {
				Picasso.with(mContext).load(userInfo.getHeadPhotoUrl()).into(personinfoPic);
			}
		}
	}

	/**
	 * Without the camera permission this tap only raises the permission prompt and shows no
	 * chooser; a later tap, once permission is granted, shows it.
	 */
	@OnClick(R.id.ll_choose_photo)
	void choosePhoto() {
		//检查权限
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.CAMERA)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
						MY_PERMISSIONS_REQUEST_CAMERA);
		}
		else{
			if(upPhotoView == null){
				upPhotoView = new UpHeadPhotoView(mContext);
				upPhotoView.setListener(new UpHeadPhotoView.ChoosePhotoListener() {
					@Override
					public void photo() {
						rlMemberInfoAll.removeView(upPhotoView);
						gralleryUpload();
					}

					@Override
					public void camera() {
						rlMemberInfoAll.removeView(upPhotoView);
						cameraUpload();
					}

					@Override
					public void cancel() {
						rlMemberInfoAll.removeView(upPhotoView);
					}
				});
			}
			rlMemberInfoAll.addView(upPhotoView, layoutParams);
		}
	}


	/**
	 * 照相机上传
	 */
	protected void cameraUpload() {
		// 判断手机是否有照相机权限;
		PackageManager pm = this.getPackageManager();
		boolean permission = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(Manifest.permission.CAMERA, getPackageName()));
		File path = null;
		if (permission) {
			path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径;
		} else {
			showToast(mContext, "没有照相机权限,无法开启照相机,请允许获取您的照相机权限");
			return;
		}
		// A random UUID name gives each capture its own file in the external storage root, and the
		// same name is kept for the upload.
		UUID uuid = UUID.randomUUID();
		picname = uuid.toString() + ".jpg";
		mPicFile = new File(path, picname); // 头像文件
		Intent cIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri u = Uri.fromFile(mPicFile);
		// EXTRA_OUTPUT asks the camera app to write the full picture to mPicFile, which
		// onActivityResult then requires to exist. Request code 1 equals PHOTOHRAPH.
		cIntent.putExtra(MediaStore.EXTRA_OUTPUT, u);
		startActivityForResult(cIntent, 1);

	}

	/**
	 * 相册上传
	 */
	protected void gralleryUpload() {
		UUID uuid = UUID.randomUUID();
		picname = uuid.toString() + ".jpg";
		// The gallery path also names a fresh target file; the picked image is re-encoded into
		// mPicFile before upload. Request code 3 equals PHOTORESOULT.
		mPicFile = new File(Environment.getExternalStorageDirectory(), picname); // 头像文件路径;
		Intent gIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(gIntent, 3);
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {

		// NONE is 0, the value of Activity.RESULT_CANCELED, so a cancelled camera or gallery
		// screen ends here without touching the photo.
		if (resultCode != NONE) {

			Bitmap mBitmapPhotoData = null;
			// Only request code 1 takes the camera branch; every other code, 3 included, is read
			// as a gallery result.
			if (requestCode == PHOTOHRAPH) {
				if ((mPicFile == null) || !mPicFile.exists()) {
					return;
				}
				try {
					mBitmapPhotoData = ViewShowUtil.getThumbnail(mContext,
							Uri.fromFile(mPicFile), 160);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				if (data == null || mPicFile == null) {
					return;
				}
				Uri uri = data.getData();
				// When the result carries no URI, the bitmap under the extra key data is used
				// instead, if there is one.
				if (uri == null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						mBitmapPhotoData = (Bitmap) extras.get("data");
					}
				} else {
					try {
						mBitmapPhotoData = ViewShowUtil.getThumbnail(mContext, uri, 160);
					} catch (Exception e) {
					e.printStackTrace();
				}
				}
			}
			// A failed thumbnail load leaves the bitmap null and ends the method before mPicFile
			// is overwritten.
			if (mBitmapPhotoData == null) {
				return;
			}
			// 将图片流写入文件;
			OutputStream out = null;
			try {
				out = new FileOutputStream(mPicFile);
				// The thumbnail bitmap, not the original picture, is what goes into mPicFile,
				// encoded as PNG, so the upload sends this smaller image.
				mBitmapPhotoData.compress(Bitmap.CompressFormat.PNG, 50, out);

				out.flush();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			personinfoPic.setImageBitmap(mBitmapPhotoData);
			MLog.e("文件的路径：" + mPicFile.getAbsolutePath() + ";文件大小="
					+ FileSizeUtil.getFileOrFilesSize(mPicFile.getAbsolutePath(), 3));
			// before shows a progress dialog. after closes it, and on code 00 asks the presenter
			// to reload member info. On any other code it shows the server message, and on a null
			// response a generic failure.
			UpdateImp updateImp = new UpdateImp(new UpdateImp.UpdateImgListener() {

				@Override
				public void before() {
					// 显示进度条
					showTipsDialogs("提示", "头像图片正在上传中...");
				}

				@Override
				public void after(SecData response) {
					// 取消进度条
					dismissTipsDialogs();
					if (response != null) {// 返回码不等于00，返回错误信息。
						if (response.getCode().equals("00")) {
							((MemberInfoPresenter) presenter).readMemberInfo();

							ToastUtils.show(mContext, "恭喜您，头像上传成功！");
						} else {
							showBuider(response.getMsg());
						}
					} else {
						showBuider("上传失败");
					}
				}
			}, application);
			updateImp.setmPicFile(mPicFile);
			updateImp.setFileUse("head");
			updateImp.setMethod("uploadHeadPhoto");

			S_VerifyInfoData s_verifyInfoData = new S_VerifyInfoData();
			updateImp.upLoad(s_verifyInfoData);
			super.onActivityResult(requestCode, resultCode, data);
		}
		}

	@OnClick(R.id.rl_person_status)
	void uodateInfo() {
		// Does nothing unless initData left isUploaded true. A logged-in member with a phone goes
		// to RegisterSecActivity and this screen closes; otherwise RegisterPhoneActivity opens on
		// top of it.
		if (isUploaded) {
			//当用户进入该页面时，如果登陆成功，则跳到二次认证页面
			if(MainApplication.isLoginSuccess && !TextUtils.isEmpty(application.getUserInfo().getPhone())){
				activityUtil.jumpTo(RegisterSecActivity.class);
				finish();
				return;
			}
			//否则继续登录验证
			activityUtil.jumpTo(RegisterPhoneActivity.class);
		}
	}

	/*
	 * 返回键
	 */
	@OnClick({R.id.btn_go_back, R.id.tv_go_back})
	void back() {
		activityUtil.jumpBackTo(MainActivity.class);
	}

	/**
	 * 测试开关
	 */
	@OnClick(R.id.layout_sex_test)
	void test() {
		testCount++;
		// The toggle fires only on the exact seventh tap in a non-release build. In a release
		// build the counter is never reset, so it just keeps growing. onResume is called directly
		// to redraw the screen.
		boolean isTest = testCount == maxTestCount;
		if (isTest && !Config.isRelease) {
			Config.isInTestState = !Config.isInTestState;
			testCount = 0;
			onResume();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a back press is handled and consumed. If the chooser exists
		// and a view with id rl_choose_photo is found, the chooser is removed. Otherwise the
		// activity finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (upPhotoView != null && findViewById(R.id.rl_choose_photo) != null) {
				rlMemberInfoAll.removeView(upPhotoView);
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
