/*
 * Builds the settings screen: the header shows either a login button or the stored nickname,
 * avatar and interest text, and the rows lead to collection (or login), the store page, a version
 * check and the about screen. onCreateView binds the views and writes the installed version name
 * into the version label once. onResume reads the login flag and profile strings from preferences
 * again, so changes made on the login or profile screens show on return. The version check posts
 * to the server, parses the reply with Jackson and compares the server's version with the one read
 * back from the label, offering a download when the server's is newer.
 */
package com.alnezo.view.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseFragment;
import com.alnezo.model.GetVersion;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.activity.AboutActivity;
import com.alnezo.view.activity.CollectionActivity;
import com.alnezo.view.activity.LoginActivity;
import com.alnezo.view.activity.ProfileActivity;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SettingFragment extends BaseFragment {

    /**
     * Holds a string-resource prefix followed by versionName; compareVersion reads the local
     * version back out of this text, so the label is where that version is kept.
     */
    @Bind(R.id.tv_setting_version_number)
    TextView tvSettingVersionNumber;
    //头像
    @Bind(R.id.iv_setting_avatar)
    CircleImageView ivSettingAvatar;
    //昵称
    @Bind(R.id.tv_setting_nickname)
    TextView tvSettingNickname;
    //标语
    @Bind(R.id.tv_setting_interest_content)
    TextView tvSettingInterestContent;
    //登陆按钮
    @Bind(R.id.iv_setting_login_register)
    ImageView ivSettingLoginRegister;
    //“标语”标签
    @Bind(R.id.tv_setting_interest)
    TextView tvSettingInterest;
    //编辑按钮
    @Bind(R.id.iv_setting_edit)
    ImageView ivSettingEdit;

    public static SettingFragment newInstance() {

        Bundle args = new Bundle();

        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        setLocalVersion();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, not only on first display, so the header follows
        // login or profile edits made in other activities.
        loadUserInfo();
    }

    /**
     * 编辑个人信息
     */
    @OnClick(R.id.iv_setting_edit)
    public void editPersonInformation() {
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        startActivity(intent);
    }

    /**
     * 登陆注册
     */
    @OnClick(R.id.iv_setting_login_register)
    public void turnToLoginActivity() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 查看收藏
     */
    @OnClick(R.id.rl_setting_collection)
    public void checkCollection() {
        // A missing LOGINED preference counts as logged out and leads to LoginActivity instead of
        // the collection.
        Boolean logined = PreferencesUtil.getBoolean(getContext(),
                "LOGINED", false);
        if (logined) {//已经登陆跳转收藏界面，没有登陆跳转登陆界面
            Intent intent = new Intent(getActivity(), CollectionActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.rl_setting_suggestion)
    public void feedBack() {

    }

    /**
     * goto googleplay 评论
     */
    @OnClick(R.id.rl_setting_comment)
    public void postComment() {

        // market URIs are handled by an installed store app; with none, startActivity throws
        // ActivityNotFoundException, which is caught below to show a message.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            SimpleHUD.showErrorMessage(getActivity(), getString(R.string.sh_setting_no_market));
        }
    }

    /**
     * 检查新版本
     */
    @OnClick(R.id.rl_setting_version)
    public void checkVersion() {
        getCurrentVersion();
    }

    /**
     * 关于Kiklink
     */
    @OnClick(R.id.rl_setting_about)
    public void aboutAlnezo() {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    //更新用户昵称，头像，和标语
    private void loadUserInfo() {
        Boolean logined = PreferencesUtil.getBoolean(getContext(),
                "LOGINED", false);

        // The login button and the nickname, interest and edit views get opposite visibility in
        // both branches.
        if (!logined) {
            ivSettingLoginRegister.setVisibility(View.VISIBLE);
            tvSettingNickname.setVisibility(View.GONE);
            tvSettingInterest.setVisibility(View.GONE);
            tvSettingInterestContent.setVisibility(View.GONE);
            ivSettingEdit.setVisibility(View.GONE);
        } else {
            ivSettingLoginRegister.setVisibility(View.GONE);
            tvSettingNickname.setVisibility(View.VISIBLE);
            tvSettingInterest.setVisibility(View.VISIBLE);
            tvSettingInterestContent.setVisibility(View.VISIBLE);
            ivSettingEdit.setVisibility(View.VISIBLE);
        }
        // Text is filled whatever the login state, since hidden views just don't show it; an empty
        // nickname leaves the label's previous text.
        String nickname = PreferencesUtil.getString(getContext(), "NICKNAME");
        if (!TextUtils.isEmpty(nickname)) {
            tvSettingNickname.setText(nickname);
        }
        //根据sp中保存的URL加载头像
        String avatarUrl = PreferencesUtil.getString(getContext(), "AVATAR");
        if (!TextUtils.isEmpty(avatarUrl)) {
            Logger.t("avatar").d(avatarUrl);
            // Picasso loads the image off the main thread into the circle view; with no stored URL
            // the avatar keeps its previous image.
            Picasso.with(getContext()).load(avatarUrl).into(ivSettingAvatar);

        }
        String interestContent = PreferencesUtil.getString(getContext(), "INTEREST");
        if (!TextUtils.isEmpty(interestContent)) {
            Logger.t("interest").d(interestContent);
            tvSettingInterestContent.setText(interestContent);
        } else {
            tvSettingInterestContent.setText("臣妾猜不到啊");
        }


    }

    //设置本地版本号
    private void setLocalVersion() {
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 ask for no extra package data, which is enough for versionName.
            info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            String version = info.versionName;
            String versionNumber = getString(R.string.tv_setting_version_number) + version;
            tvSettingVersionNumber.setText(versionNumber);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    //访问服务器获得最新版本号
    private void getCurrentVersion() {
        String url = NetworkAPI.GET_VERSION;
        Map map = new HashMap();
        map.put("type", "1");
        VolleyMethod volleyMethod = new VolleyMethod("GET_VERSION");
        volleyMethod.volley_post_josn(url, map, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                // An answer that comes after the user left the screen is dropped.
                if (!isAdded()) {
                    return;
                }
                Log.d("setting_response", response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    GetVersion getVersion = objectMapper.readValue(response, GetVersion.class);
                    GetVersion.DataEntity dataEntity = getVersion.getData();
                    compareVersion(dataEntity);
                } catch (IOException e) {
                    SimpleHUD.showErrorMessage(getActivity(), "请求异常");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Compares dotted version numbers part by part, each part as a number (a longer run of digits
     * is the larger), so 1.10 comes after 1.9. A missing part counts as the lowest.
     */
    private static int compareVersionNumber(String first, String second) {
        // Example: 1.10 against 1.9 splits into [1,10] and [1,9]; the first parts match, then 10
        // is longer than 9, giving +1, so the first is newer. 1.2 against 1.2.0 meets an empty
        // third part against 0, giving -1.
        String[] firstParts = first.trim().split("\\.");
        String[] secondParts = second.trim().split("\\.");
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            String a = i < firstParts.length ? firstParts[i] : "";
            String b = i < secondParts.length ? secondParts[i] : "";
            // Parts of equal length compare as strings, which for digit-only parts matches numeric
            // order; the result is a difference, so callers test only its sign.
            int diff = a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private void compareVersion(GetVersion.DataEntity dataEntity) {
        // Example: a label reading v:2.1 gives indexOf 1, index 2 and local version 2.1; with no
        // colon, indexOf is -1, index becomes 0 and the whole label is compared.
        int index = tvSettingVersionNumber.getText().toString().indexOf(":") + 1;
        String localVersionNumber = tvSettingVersionNumber.getText().toString().substring(index);
        String CurrentVersionNumber = dataEntity.getVersion();

        int comparison = compareVersionNumber(localVersionNumber, CurrentVersionNumber);
        // Zero or above means the installed version equals or passes the server's, so only the
        // success message is shown.
        if (comparison >= 0) {
            Logger.t("compareVersionNumber").d(comparison + "");
            SimpleHUD.showSuccessMessage(getActivity(),
                    getString(R.string.str_setting_latest_version));//弹出已是最新版本
        } else {
//            弹出新版本提示，点击更新跳转下载
            String title = getString(R.string.str_setting_new_version);
            String log = dataEntity.getLog();
            String update = getString(R.string.str_setting_update);
            String cancle = getString(R.string.str_setting_cancle);
            final String url = dataEntity.getUrl();

            // Buttons are [update, cancel]; position 0 opens the server's URL with ACTION_VIEW,
            // and the listener does nothing for any other position.
            new AlertView(title, log, null, null, new String[]{update, cancle},
                    getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int i) {
                    if (i == 0) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            }).show();
        }
    }

}
