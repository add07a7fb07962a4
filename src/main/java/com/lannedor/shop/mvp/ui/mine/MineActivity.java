/*
 * Personal-information edit screen. initEventAndData sets the toolbar and save label, then fills
 * the form from user values cached in DataManager. The avatar, sex and birthday are chosen through
 * a photo popup and pickers; a new photo goes straight to the presenter for upload, and
 * showThumbCache records the returned URL. The save button collects every field, turns the sex
 * text into 0, 1 or 2 and passes everything to the presenter's updateUserInfo. showDialog shows a
 * tip that finishes the activity when tapped.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.Manifest;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.app.Constants;
import com.lannedor.shop.base.activity.BaseMVPActivity;
import com.lannedor.shop.core.bean.UserHomeBean;
import com.lannedor.shop.mvp.contract.MineContract;
import com.lannedor.shop.mvp.presenter.MinePresenter;
import com.lannedor.shop.mvp.ui.dialog.TipDialogFragment;
import com.lannedor.shop.utils.TimerUtils;
import com.lannedor.shop.utils.UriUtil;
import com.lannedor.shop.utils.glide.GlideUtils;
import com.utils.picker.picker.DatePicker;
import com.utils.picker.picker.SinglePicker;
import com.utils.takephoto.PhotoBean;
import com.utils.takephoto.PhotoResult;
import com.utils.takephoto.RxPhotos;
import com.utils.takephoto.TakePhotoListener;

import java.io.File;

/**
 * 个人信息界面
 * 依赖注入
 * MVP模式的使用
 */
public class MineActivity extends BaseMVPActivity<MinePresenter> implements MineContract.View {


    @BindView(R.id.toolbar_tv_title_one)
    TextView mToolbarTvTitleOne;
    @BindView(R.id.toolbar_one)
    Toolbar mToolbarOne;
    @BindView(R.id.mine_iv_thumb)
    ImageView mMineIvThumb;
    @BindView(R.id.mine_et_name)
    EditText mMineEtName;
    @BindView(R.id.mine_et_nickname)
    EditText mMineEtNickname;
    @BindView(R.id.mine_tv_sex)
    TextView mMineTvSex;
    @BindView(R.id.mine_et_tel)
    EditText mMineEtTel;
    @BindView(R.id.mine_et_fix_tel)
    EditText mMineEtFixTel;
    @BindView(R.id.mine_et_mail)
    EditText mMineEtMail;
    @BindView(R.id.mine_et_qq)
    EditText mMineEtQq;
    @BindView(R.id.mine_tv_birth)
    TextView mMineTvBirth;
    @BindView(R.id.public_btn_bottom)
    TextView mPublicBtnBottom;

    /**
     * Avatar URL sent on save. It starts as the cached headimg value and is replaced by
     * showThumbCache after an upload, so a new image takes effect only when the user saves.
     */
    private String mCacheImageUrl;

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbarOne, mToolbarTvTitleOne, getString(R.string.personal_information));
        mPublicBtnBottom.setText(R.string.save_info);

        initData();
    }

    /**
     * 数据初始化
     * 从缓存里面加载数据
     */
    private void initData() {
        // mDataManager and mPresenter are filled by MineActivity_MembersInjector through
        // BaseMVPActivity's inject helpers, so this must run after initInject.
        mCacheImageUrl = mDataManager.getRzShopUser("headimg");
        GlideUtils.loadCircleImage(this, mCacheImageUrl,mMineIvThumb, R.drawable.rz_default, R.drawable.rz_default);
        mMineEtName.setText(mDataManager.getRzShopUser("name"));
        mMineEtNickname.setText(mDataManager.getRzShopUser("nickname"));
        // A stored "1" shows 男 and "2" shows 女; any other value shows the placeholder, which
        // updateUserInfo later turns into 0.
        mMineTvSex.setText(TextUtils.equals(mDataManager.getRzShopUser("sex"), "1") ? "男" :
                TextUtils.equals(mDataManager.getRzShopUser("sex"), "2")?"女":"请选择性别");
        mMineEtTel.setText(mDataManager.getRzShopUser("phone"));
        mMineEtFixTel.setText(mDataManager.getRzShopUser("tel"));
        mMineEtMail.setText(mDataManager.getRzShopUser("email"));
        mMineEtQq.setText(mDataManager.getRzShopUser("qq"));
        // Trimmed so a stored birthday with surrounding spaces shows as the bare value.
        mMineTvBirth.setText(mDataManager.getRzShopUser("birthday").trim());
    }

    @Override
    public void setNumber(UserHomeBean userHomeBean) {

    }

    @Override
    public void resetUserInfo() {

    }

    @Override
    protected void initInject() {
        // Requests field injection from the activity component; the presenter and DataManager are
        // set by MineActivity_MembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @OnClick({R.id.mine_btn_thumb, R.id.mine_btn_sex, R.id.mine_btn_birth, R.id.public_btn_bottom})
    public void onViewClicked(View view) {
        // Only the four ids registered in @OnClick reach this method; an id not listed in the
        // switch does nothing.
        switch (view.getId()) {
            case R.id.mine_btn_thumb:
                takePhoto();
                break;
            case R.id.mine_btn_sex:
                setSexPick();
                break;
            case R.id.mine_btn_birth:
                setBirthdayPick();
                break;
            case R.id.public_btn_bottom://保存信息
                updateUserInfo();
                break;
        }
    }


    private void updateUserInfo() {
        String nickname = mMineEtNickname.getText().toString().trim();
        String name = mMineEtName.getText().toString().trim();
        String sex = mMineTvSex.getText().toString().trim();
        // The reverse of the mapping in initData: 男 becomes 1 and 女 becomes 2. The placeholder or
        // the picker's 请选择 entry stays 0.
        int sexValue = 0;
        if (TextUtils.equals("男", sex)) {
            sexValue = 1;
        } else if (TextUtils.equals("女", sex)) {
            sexValue = 2;
        }

        String tel = mMineEtTel.getText().toString().trim();
        String fixTel = mMineEtFixTel.getText().toString().trim();
        String mail = mMineEtMail.getText().toString().trim();
        String qq = mMineEtQq.getText().toString().trim();
        String birthDay = mMineTvBirth.getText().toString().trim();
        // Every value is trimmed text from the form, so an empty field is sent as an empty string,
        // and the avatar is whatever mCacheImageUrl holds at this moment.
        mPresenter.updateUserInfo(
                mCacheImageUrl, nickname, name, sexValue, tel, fixTel, mail, qq, birthDay);
    }

    /**
     * 图片上传
     */
    private void uploadPhoto(File file) {
        // Hands the file and this activity to the presenter; nothing comes back here, so any
        // result must arrive through the view callbacks.
        mPresenter.uploadImage(this, file);
    }

    @Override
    public void showDialog(String text) {
        // Tapping the tip always finishes this activity, whatever text is shown.
        TipDialogFragment.getInstance(null, null)
                .setMessage(text, 0)
                .setTipOnClickListener(this::finish)
                .show(getSupportFragmentManager(), "tip_dialog");
    }

    @Override
    public void takePhoto() {
        PhotoBean photoBean = new PhotoBean(
                Constants.PHOTO_DIR,//拍照成功返回的 Uri 存在本地 哪个地址
                300,//裁剪后资源的宽度
                300,//裁剪后资源的高度
                true,//是否宽裁剪  true 按照比例进行裁剪
                true);//是否高裁剪  true 按照比例进行裁剪
        // The option labels and permission sets line up by index: 拍照 needs CAMERA and
        // WRITE_EXTERNAL_STORAGE, while 从相册选择 needs only WRITE_EXTERNAL_STORAGE.
        RxPhotos.getInstance(this)
                .requestType(new String[]{"拍照", "从相册选择"})
                .requestPermission(new String[][]{{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE}})
                .requestBean(photoBean)//调取系统的拍照和裁剪功能
                .setTakePhotoResultListener(new TakePhotoListener() {
                    @Override
                    public void takeSuccess(PhotoResult photoResult) {
                        // The result Uri is turned into a real file path so a File can be built
                        // for the upload.
                        String filePath = UriUtil.getRealFilePath(MineActivity.this, photoResult.getUri());
                        File file = new File(filePath);
                        uploadPhoto(file);//上传图片
                    }

                    @Override
                    public void takeFail(PhotoResult photoResult, String msg) {
                        showErrorMsg(msg);
                    }

                    @Override
                    public void takeCancel() {
                        Log.e("takeCancel: ", "用户取消了拍照");
                    }
                })
                .createPopup();//弹出选择框

    }

    @Override
    public void setBirthdayPick() {
        // Index 0 is used as the year, 1 as the month and 2 as the day. With the current year Y,
        // the picker allows January 1 of Y minus 80 up to today and starts on today.
        final int[] date = TimerUtils.getSystemData();

        DatePicker picker = new DatePicker(this);
        picker.setWeightEnable(false);
        picker.setRangeStart(date[0] - 80, 1, 1);//年月日
        picker.setRangeEnd(date[0], date[1], date[2]);//年月日
        picker.setSelectedItem(date[0], date[1], date[2]);

        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        picker.setSelectedTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        picker.setUnSelectedTextColor(ContextCompat.getColor(this, R.color.color_343434));

        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
            // Joined as year-month-day with hyphens, in whatever string form the picker supplies;
            // this becomes the birthday text that updateUserInfo sends.
            String timeStr = year.concat("-").concat(month).concat("-").concat(day);
            mMineTvBirth.setText(timeStr);
        });
        picker.show();
    }

    @Override
    public void setSexPick() {
        // Index 0 can be picked. Its text 请选择 is not 男 or 女, so saving then sends sex 0.
        String[] sexArray = new String[]{"请选择", "男", "女"};
        SinglePicker<String> picker = new SinglePicker<>(this, sexArray);

        picker.setLineColor(ContextCompat.getColor(this, R.color.color_9e9e9e));
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        picker.setSelectedTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        picker.setUnSelectedTextColor(ContextCompat.getColor(this, R.color.color_343434));
        picker.setItemMatch();
        picker.setOnItemPickListener((index, item) -> {
            // Writes the chosen item straight into the label, which updateUserInfo later reads
            // back to get the numeric sex.
            mMineTvSex.setText(item);
        });
        picker.show();
    }


    @Override
    public void showThumbCache(String url) {
        // Only the local URL changes here; the server copy of the profile changes when the save
        // button calls updateUserInfo, as the tip tells the user.
        mCacheImageUrl = url;
        GlideUtils.loadCircleImage(this, mCacheImageUrl,mMineIvThumb, R.drawable.rz_default, R.drawable.rz_default);
        showTip("图片上传成功，点击保存信息才能修改头像");
    }

}
