/*
 * Shows the signed-in user's profile and lets each entry be changed. Values come from shared
 * preferences: the avatar once on create, the other fields on every resume. Gender, age and
 * address are picked in place, written back to preferences and sent to the server through
 * updateUserInfo. A new avatar goes through a second chain: camera or album result, then a scaled
 * bitmap held in mTempBitmap, then a file-post request and an upload, and finally updateUserInfo
 * with the returned address. Nickname, interests, company and password are edited in separate
 * screens.
 */
package com.alnezo.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.baoyz.actionsheet.ActionSheet;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.common.BaseApplication;
import com.alnezo.model.FilePost;
import com.alnezo.model.UserInfo;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.LoadPictureUtil;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.widget.OptionsPopupWindow;
import com.alnezo.view.widget.TimePopupWindow;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * 个人资料
 */
public class ProfileActivity extends BaseActivity {

    /**
     * Filled by the view binder during ButterKnife.bind in onCreate; the fields must not be
     * private so the binder can assign them.
     */
    @Bind(R.id.iv_profile_avatar)
    CircleImageView ivProfileAvatar;
    @Bind(R.id.tv_profile_nickname)
    TextView tvProfileNickname;
    @Bind(R.id.tv_profile_gender)
    TextView tvProfileGender;
    @Bind(R.id.tv_profile_company)
    TextView tvProfileCompany;
    @Bind(R.id.dh_profile_password)
    View dhProfilePassword;
    @Bind(R.id.rl_profile_password)
    RelativeLayout rlProfilePassword;
    @Bind(R.id.tv_profile_age)
    TextView tvProfileAge;
    @Bind(R.id.tv_profile_address)
    TextView tvProfileAddress;
    @Bind(R.id.tv_profile_interest)
    TextView tvProfileInterest;
    @Bind(R.id.ll_profile_container)
    LinearLayout llProfileContainer;

    /**
     * The two request codes tell onActivityResult whether a result came from the camera or from
     * the gallery picker.
     */
    private final int TAKE_PHOTO_REQUEST_CODE = 0;
    private final int SELECT_PHOTOS_REQUEST_CODE = 1;

    /**
     * Holds the picture chosen for the avatar until the server confirms the change. It stays set
     * afterwards, so any later successful field update in updateUserInfo also sets it on the
     * avatar view again.
     */
    Bitmap mTempBitmap;// 临时头像bitmap

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just inflated.
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);

        // The avatar is loaded only here and not in onResume, so a picture set after a successful
        // upload is not overwritten from the stored URL on every return.
        loadUserAvatar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the foreground, so values written to preferences
        // while another screen was on top appear here.
        loadUserInfo();
    }

    @OnClick(R.id.iv_app_back)
    public void back(){
        ProfileActivity.this.finish();
    }

    @OnClick(R.id.iv_profile_avatar)
    public void changeAvatar(){
        defineAvatarActionSheet();
    }

    @OnClick(R.id.rl_profile_nickname)
    public void changeUserNickname(){
        Intent intent = new Intent(ProfileActivity.this,NicknameActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_profile_gender)
    public void changeGender(){
        defineGenderActionSheet();
    }

    @OnClick(R.id.rl_profile_age)
    public void changeAge(){
        defineAgePickerView();
    }

    @OnClick(R.id.rl_profile_address)
    public void changeAddress(){
        defineAddressPickerView();
    }

    @OnClick(R.id.rl_profile_interest)
    public void changeInterest(){
        Intent intent = new Intent(ProfileActivity.this,InterestActivity.class);
        // The boolean extra "update" is passed to InterestActivity, which reads it to tell this
        // path apart from other ways of opening it.
        intent.putExtra("update",true);
        startActivity(intent);
    }

    @OnClick(R.id.rl_profile_company)
    public void changeCompanyCode(){
        Intent intent = new Intent(ProfileActivity.this,CompanyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_profile_password)
    public void changePassword(){
        Intent intent = new Intent(ProfileActivity.this,PasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_profile_logout)
    public void logout(){
        // Preferences are cleared before FIRST_OPEN is written, so that flag survives the wipe and
        // ends up false.
        BaseApplication.getInstance().exit();
        MobclickAgent.onProfileSignOff();
        PreferencesUtil.clearSharedPreference(ProfileActivity.this);
        PreferencesUtil.putBoolean(ProfileActivity.this,"FIRST_OPEN",false);

        Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
        startActivity(intent);
    }

    // 定义头像上拉列表框
    private void defineAvatarActionSheet() {
        // Button index 0 is the camera entry and index 1 is the album entry, matching the order
        // given to setOtherButtonTitles.
        ActionSheet.createBuilder(ProfileActivity.this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                // 拍照
                                loadFromPicture();
                                break;
                            case 1:
                                // 相册
                                loadFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                }).show();
    }

    // 通过拍照加载图片
    private void loadFromPicture() {
        // 如果没有SD卡，提示用户
        if (!LoadPictureUtil.isHasSdCard()) {
            // Without external storage the camera has no file to write into, so the flow stops
            // with a message.
            String sdCardError = getResources().getString(R.string.tv_profile_sdcard_not_avaiable);
            SimpleHUD.showErrorMessage(ProfileActivity.this, sdCardError);
            return;
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera writes the full-size photo to this temp file, which is why onActivityResult
        // reads the file instead of the returned intent.
        Uri imageUri = Uri.fromFile(LoadPictureUtil.getTempImage());
        // 使用MediaStore.EXTRA_OUTPUT时,必须先指定存储的Uri.fromFile(LoadPictureUtil.getTempImage());
        intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    // 通过相册加载图片
    private void loadFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PHOTOS_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled pick leaves both the avatar and
        // mTempBitmap unchanged.
        switch (requestCode) {
            case TAKE_PHOTO_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // 点击保存后，头像更改完毕
                    if (LoadPictureUtil.getTempImage() != null) {
                        // The photo is read back from the same temp file given to the camera and
                        // scaled down before use.
                        Bitmap bitmap = LoadPictureUtil.getScaleBitmap(this, LoadPictureUtil.getTempImage().getPath());
                        if (bitmap != null) {
                            mTempBitmap = bitmap;
                            updateUserInfoAvatar(bitmap);
                        }
                    }
                }
                break;
            case SELECT_PHOTOS_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The gallery normally returns a content URI. When it does not, the code falls
                    // back to a bitmap stored under the extra "data".
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            Bitmap bitmap = LoadPictureUtil.getScaleBitmap(this,this.getContentResolver(),uri);
                            mTempBitmap = bitmap;
                            updateUserInfoAvatar(bitmap);
                        } catch (Exception e) {
                            // If decoding the image fails, nothing is uploaded and the shown
                            // avatar stays as it was.
                            e.printStackTrace();
                        }
                    }else{
                        Bundle extras = data.getExtras();
                        if(extras!=null){
                            Bitmap bitmap = extras.getParcelable("data");
                            if(bitmap!=null){
                                mTempBitmap = bitmap;
                                updateUserInfoAvatar(bitmap);
                            }
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    // 定义性别上拉列表框
    private void defineGenderActionSheet() {
        ActionSheet.createBuilder(ProfileActivity.this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("男", "女", "保密")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // index is the position of the tapped button, so it lines up with this
                        // array. For example, index 1 gives "女", which is stored locally and sent
                        // as "f".
                        String[] gender = new String[]{"男", "女", "保密"};
                        tvProfileGender.setText(gender[index]);
                        String genderTyep;
                        if ("男".equals(gender[index])) {
                            genderTyep = "m";
                        } else if ("女".equals(gender[index])) {
                            genderTyep = "f";
                        } else {
                            genderTyep = "n";
                        }
                        // The displayed label, not the one-letter code, is what gets stored;
                        // loadUserInfo puts it back into the text view unchanged.
                        PreferencesUtil.putString(ProfileActivity.this, "GENDER", gender[index]);
                        updateUserInfo("gender", genderTyep);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                }).show();
    }

    // 定义年龄选择器
    private void defineAgePickerView() {
        TimePopupWindow pwTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        // The picker opens at today's date, anchored to the bottom of the root container.
        pwTime.showAtLocation(llProfileContainer, Gravity.BOTTOM, 0, 0, new Date());
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // 根据出生日期得到年龄
                long s = new Date().getTime() - date.getTime();
                // The +1 counts the birth day itself. For a date about 30 years back, s covers
                // about 10957 days, day becomes 10958, and 10958 / 365 is about 30.02, so the age
                // is "30".
                long day = s / (1000 * 60 * 60 * 24) + 1;
                // Whole years lived: the cast drops the part of the year not yet completed.
                String age = "" + (int) (day / 365f);
                // A future date yields a negative or zero number, and the age is forced to "0".
                if (Integer.parseInt(age) > 0) {
                    tvProfileAge.setText(age);
                } else {
                    age = "0";
                    tvProfileAge.setText(age);
                }
                // The age is kept as an int in preferences but sent to the server as text.
                PreferencesUtil.putInt(ProfileActivity.this,"AGE",Integer.parseInt(age));
                updateUserInfo("age", age);
            }
        });
    }

    // 定义地址选择器
    private void defineAddressPickerView() {
        // 选项选择器
        final ArrayList<String> optionsArrayList;
        optionsArrayList = new ArrayList<>();
        OptionsPopupWindow pwOption = new OptionsPopupWindow(this);
        optionsArrayList.add("东城区");
        optionsArrayList.add("西城区");
        optionsArrayList.add("海淀区");
        optionsArrayList.add("朝阳区");
        optionsArrayList.add("丰台区");
        optionsArrayList.add("石景山区");
        optionsArrayList.add("通州区");
        optionsArrayList.add("顺义区");
        optionsArrayList.add("房山区");
        optionsArrayList.add("大兴区");
        optionsArrayList.add("昌平区");
        optionsArrayList.add("怀柔区");
        optionsArrayList.add("平谷区");
        optionsArrayList.add("门头沟区");
        optionsArrayList.add("密云县");
        optionsArrayList.add("延庆县");
        // Only the first column is filled, so a single-level list of districts is shown.
        pwOption.setPicker(optionsArrayList, null, null, false);
        pwOption.showAtLocation(llProfileContainer, Gravity.BOTTOM, 0, 0);
        // Index 3 is 朝阳区 in the list above.
        pwOption.setSelectOptions(3);
        pwOption.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            // The picker returns only indexes, which are mapped to names through this array. It
            // has to list the same entries in the same order as optionsArrayList.
            String[] address = new String[]{"东城区", "西城区", "海淀区", "朝阳区", "丰台区", "石景山区", "通州区", "顺义区", "房山区", "大兴区", "昌平区", "怀柔区", "平谷区", "门头沟区", "密云县", "延庆县"};

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only options1 is used, since the other picker columns are empty.
                tvProfileAddress.setText(address[options1]);
                PreferencesUtil.putString(ProfileActivity.this,"ADDRESS",address[options1]);
                updateUserInfo("address", address[options1]);
            }
        });
    }

    /**
     * The bitmap is saved to the cache directory, and a file-post request is sent with that path.
     * The server's reply supplies the upload target and a final data URL, and the profile is then
     * updated with that URL.
     */
    private void updateUserInfoAvatar(Bitmap bitmap) {
        String path = getCacheDir().getPath();
        // A millisecond timestamp gives each saved picture its own file name.
        String bitName = System.currentTimeMillis()+".jpg";
        CommonUtil.saveBitmap(path,bitName,bitmap);
        String url = NetworkUrl.filePost(path,bitName);
        VolleyMethod volleyMethod = new VolleyMethod("FILE_POST");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("FILE_POST").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    FilePost filePost = objectMapper.readValue(response, FilePost.class);
                    String code = filePost.getStatus().getCode();
                    // Status code "0" means success; any other code carries a message that is
                    // shown to the user.
                    if ("0".equals(code)) {
                        String uploadUrl = filePost.getData().getUploadUrl();
                        String localFileUrl = filePost.getData().getLocalFileUrl();
                        String localFilrName = filePost.getData().getLocalFileName();
                        // The saved file is sent to the upload URL named by the server, using the
                        // local file path and name it echoed back.
                        CommonUtil.uploadAvatar(uploadUrl,localFileUrl+"/"+localFilrName);
                        String dataUrl = filePost.getData().getDataUrl();
                        // The new avatar address is stored first, so loadUserAvatar finds it on
                        // the next onCreate.
                        PreferencesUtil.putString(ProfileActivity.this,"AVATAR",dataUrl);
                        updateUserInfo("avatar", dataUrl);
                    } else {
                        // The rejected picture is never shown as the avatar.
                        mTempBitmap = null;
                        String s = filePost.getStatus().getMsg();
                        SimpleHUD.showErrorMessage(ProfileActivity.this,CommonUtil.unicodeToUtf8(s));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(ProfileActivity.this,"网络异常");
            }
        });
    }

    private void updateUserInfo(final String key, final String value) {
        // The member id is read from preferences as an int and turned into text for the request
        // URL.
        String mid = PreferencesUtil.getInt(this,"MID")+"";
        // The value is converted with utf8ToUnicode before it goes into the URL, and error
        // messages coming back are converted the other way for display.
        String url = NetworkUrl.usersUserInfo(mid,key, CommonUtil.utf8ToUnicode(value));
        VolleyMethod volleyMethod = new VolleyMethod("USERS_USERINFO");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("USERS_USERINFO").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    UserInfo userInfo = objectMapper.readValue(response, UserInfo.class);
                    String code = userInfo.getStatus().getCode();
                    if ("0".equals(code)) {
                        // The locally picked picture is shown only after the server accepts a
                        // change, so a failed avatar update leaves the old picture in place.
                        if (mTempBitmap != null) {
                            ivProfileAvatar.setImageBitmap(mTempBitmap);// 成功后显示临时Temp头像
                        }
                    } else {
                        String s = userInfo.getStatus().getMsg();
                        SimpleHUD.showErrorMessage(ProfileActivity.this,CommonUtil.unicodeToUtf8(s));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(ProfileActivity.this,"网络异常");
            }
        });
    }

    private void loadUserAvatar() {
        String avatarUrl = PreferencesUtil.getString(this, "AVATAR");
        // An empty or missing stored URL skips the load, and the view keeps its default image.
        if (!TextUtils.isEmpty(avatarUrl)) {
            // 防止头像地址为空
            Picasso.with(this)
                    .load(avatarUrl)
                    .into(ivProfileAvatar);
        }
    }

    /**
     * Each text field is changed only when a stored value exists, so fields with nothing stored
     * keep the text from the layout.
     */
    private void loadUserInfo() {
        String nickname = PreferencesUtil.getString(this, "NICKNAME");
        if (!TextUtils.isEmpty(nickname)) {
            tvProfileNickname.setText(nickname);
        }

        String gender = PreferencesUtil.getString(this, "GENDER");
        if (!TextUtils.isEmpty(gender)) {
            tvProfileGender.setText(gender);
        }

        // The stored age is an int, joined to "" to make text, so this string always has at least
        // one character.
        String age = PreferencesUtil.getInt(this, "AGE")+"";
        if (!TextUtils.isEmpty(age)) {
            tvProfileAge.setText(age);
        }

        String address = PreferencesUtil.getString(this, "ADDRESS");
        if (!TextUtils.isEmpty(address)) {
            tvProfileAddress.setText(address);
        }

        String company = PreferencesUtil.getString(this, "COMPANY");
        if (!TextUtils.isEmpty(company)) {
            tvProfileCompany.setText(company);
        }

        String interestNumber = PreferencesUtil.getString(this, "INTEREST_NUMBER");
        if (!TextUtils.isEmpty(interestNumber)) {
            tvProfileInterest.setText(interestNumber);
        }

        // 第三方登录时隐藏修改密码
        Boolean isSnsLogined = PreferencesUtil.getBoolean(this, "SNS_LOGINED");
        // For accounts signed in through a third-party service, both the password row and the view
        // stored as dhProfilePassword are hidden.
        if (isSnsLogined) {
            dhProfilePassword.setVisibility(View.GONE);
            rlProfilePassword.setVisibility(View.GONE);
        }
    }

}
