/*
 * Drives the account screens under Robolectric with the Harness helpers. After each step it checks
 * the HUD message shown, the values stored through PreferencesUtil, or what the server returns on
 * a fresh login. The login helper fetches the login response and parses it with Jackson, and
 * status probes an uploaded file. Fields are filled through type and taps mostly go through click.
 * waitForNext returns the intent an activity started, and later steps start the next screen from
 * that intent.
 */
package com.alnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alnezo.model.UserLogin;
import com.alnezo.network.NetworkUrl;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.Fragment.SettingFragment;
import com.alnezo.view.activity.AboutActivity;
import com.alnezo.view.activity.CompanyActivity;
import com.alnezo.view.activity.IdentifyActivity;
import com.alnezo.view.activity.InterestActivity;
import com.alnezo.view.activity.LoginActivity;
import com.alnezo.view.activity.MainActivity;
import com.alnezo.view.activity.NicknameActivity;
import com.alnezo.view.activity.PasswordActivity;
import com.alnezo.view.activity.PhoneActivity;
import com.alnezo.view.activity.ProfileActivity;
import com.alnezo.view.activity.RegisterActivity;
import com.alnezo.view.activity.ResetActivity;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AccountTest extends Harness {

    /**
     * A number the server has no user for at the start: identify answers 用户不存在 for it, and
     * registration accepts it.
     */
    private static final String NEW_USER = "13912345678";

    @Test
    public void loginRefusesAWrongPasswordAndStoresTheUserThenShowsTheCard() {
        // Reaching login from the card tab while logged out sets cardLogin on the intent, and the
        // login started from that intent later returns to the card fragment.
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_main_card).performClick();
        idle(0);
        main.findViewById(R.id.iv_empty_card_login_register).performClick();
        Intent fromCard = waitForNext(main, LoginActivity.class);
        assertTrue(fromCard.getBooleanExtra("cardLogin", false));

        LoginActivity login = start(LoginActivity.class, fromCard);
        type(login, R.id.et_login_username, USER);
        // A wrong password must bring 密码错误 (wrong password); the right one is then typed into the
        // same screen.
        type(login, R.id.et_login_password, "654321");
        login.findViewById(R.id.iv_login_confirm).performClick();
        waitForHud("密码错误");
        type(login, R.id.et_login_password, "123456");
        idle(0);
        login.findViewById(R.id.iv_login_confirm).performClick();
        Intent card = waitForNext(login, MainActivity.class);
        // The returned intent carries a TAG bundle whose id selects the card fragment, and the
        // login screen finishes itself.
        assertEquals(R.id.fg_main_card, card.getBundleExtra("TAG").getInt("id"));
        assertTrue(login.isFinishing());
        // Login copies the user's profile into preferences, with interests kept space-terminated:
        // two interests give "游泳 瑜伽 " and a count of "2".
        assertEquals(1001, PreferencesUtil.getInt(app(), "MID"));
        assertEquals("女", PreferencesUtil.getString(app(), "GENDER"));
        assertEquals("游泳 瑜伽 ", PreferencesUtil.getString(app(), "INTEREST"));
        assertEquals("2", PreferencesUtil.getString(app(), "INTEREST_NUMBER"));
        assertTrue(PreferencesUtil.getBoolean(app(), "LOGINED"));

        idle(0);
        login.findViewById(R.id.tv_login_register).performClick();
        waitForNext(login, RegisterActivity.class);
        idle(0);
        login.findViewById(R.id.tv_login_forget).performClick();
        waitForNext(login, IdentifyActivity.class);
    }

    @Test
    public void registerChecksTheFieldsAndTheCodeThenStoresTheUserAndItsCompany() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        RegisterActivity register = start(RegisterActivity.class);
        // A four-digit number fails the phone format check, and sending a code to an existing user
        // fails with 手机号已经注册 (number already registered).
        type(register, R.id.et_register_username, "1234");
        click(register, R.id.iv_register_confirm);
        waitForHud("请输入正确手机号码");
        type(register, R.id.et_register_username, USER);
        click(register, R.id.tv_register_code_send);
        waitForHud("手机号已经注册");

        // A valid new number with no code fails the code check. Sending a code then disables the
        // send control, which reads 重新发送 (resend) after 60 seconds are idled.
        type(register, R.id.et_register_username, NEW_USER);
        click(register, R.id.iv_register_confirm);
        waitForHud("请输入正确验证码");
        click(register, R.id.tv_register_code_send);
        waitForHud("验证码已发送，请耐心等待");
        TextView send = register.findViewById(R.id.tv_register_code_send);
        assertFalse(send.isEnabled());
        idle(60000);
        assertEquals("重新发送", send.getText().toString());

        // Types a code that surely differs from the one sent: "000000", or "111111" when "000000"
        // is the code that was sent.
        type(register, R.id.et_register_code, "000000".equals(server.sentCode(NEW_USER)) ? "111111" : "000000");
        // The length check must fire with a wrong code as well: a five-character password gets
        // 密码最小长度为6位, and only a six-character one reaches 验证码错误 (wrong code).
        type(register, R.id.et_register_password, "12345");
        click(register, R.id.iv_register_confirm);
        waitForHud("密码最小长度为6位");
        type(register, R.id.et_register_password, "123456");
        click(register, R.id.iv_register_confirm);
        waitForHud("验证码错误");

        // With the real code and the company code ALNEZO, an AlertDialog asks for confirmation,
        // and the resolved company name is already stored before that dialog is confirmed.
        type(register, R.id.et_register_code, server.sentCode(NEW_USER));
        type(register, R.id.et_register_company, "ALNEZO");
        click(register, R.id.iv_register_confirm);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("示例科技有限公司", PreferencesUtil.getString(app(), "COMPANY"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming completes registration: the success HUD shows, the interest screen follows,
        // the new number is stored with no interests, and the login flag is set.
        waitForHud("注册成功");
        waitForNext(register, InterestActivity.class);
        assertEquals(NEW_USER, PreferencesUtil.getString(app(), "MOBILE"));
        assertEquals("示例科技有限公司", PreferencesUtil.getString(app(), "COMPANY"));
        assertEquals("0", PreferencesUtil.getString(app(), "INTEREST_NUMBER"));
        assertTrue(PreferencesUtil.getBoolean(app(), "LOGINED"));
        // The screen is expected to be finishing only after a second has been idled.
        idle(1000);
        assertTrue("the registration closes its screens", register.isFinishing());
    }

    @Test
    public void interestsNeedTwoChoicesAndAreSavedFirstAndEditedFromTheProfile() {
        // For a user without a phone number, the first-time interest screen hides its back
        // control.
        loggedIn(NO_PHONE);
        InterestActivity first = start(InterestActivity.class);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.iv_app_back).getVisibility());
        // Confirm stays disabled with one choice and is enabled with two; the golf box is checked
        // after the change control is tapped.
        View confirm = first.findViewById(R.id.iv_interest_confirm);
        ((CheckBox) first.findViewById(R.id.cb_interest_yoga)).setChecked(true);
        assertFalse(confirm.isEnabled());
        first.findViewById(R.id.tv_interest_change).performClick();
        ((CheckBox) first.findViewById(R.id.cb_interest_golf)).setChecked(true);
        assertTrue(confirm.isEnabled());
        idle(0);
        confirm.performClick();
        waitForNext(first, MainActivity.class);
        waitUntil(first::isFinishing);
        // Choices are stored locally as space-terminated names in the order checked and reach the
        // server comma-joined: yoga then golf gives "瑜伽 高尔夫 " here and "瑜伽,高尔夫" there.
        assertEquals("瑜伽 高尔夫 ", PreferencesUtil.getString(app(), "INTEREST"));
        assertEquals("2", PreferencesUtil.getString(app(), "INTEREST_NUMBER"));
        assertEquals("瑜伽,高尔夫", login(NO_PHONE, "123456").getData().getInterest());

        // With update set, the same screen shows its back control, preloads the saved choices and
        // starts with confirm enabled, since two boxes are already checked.
        InterestActivity update = start(InterestActivity.class, new Intent().putExtra("update", true));
        assertEquals(View.VISIBLE, update.findViewById(R.id.iv_app_back).getVisibility());
        assertTrue(((CheckBox) update.findViewById(R.id.cb_interest_golf)).isChecked());
        assertTrue(update.findViewById(R.id.iv_interest_confirm).isEnabled());
    }

    @Test
    public void aForgottenPasswordIsResetWithACode() {
        // Identify refuses an unknown number and sends a code only to an existing user; confirm
        // becomes enabled once the sent code is typed.
        IdentifyActivity identify = start(IdentifyActivity.class);
        type(identify, R.id.et_identify_username, NEW_USER);
        click(identify, R.id.tv_identify_code_send);
        waitForHud("用户不存在");
        type(identify, R.id.et_identify_username, USER);
        click(identify, R.id.tv_identify_code_send);
        waitForHud("验证码已发送，请耐心等待");
        assertFalse(identify.findViewById(R.id.iv_identify_confirm).isEnabled());
        type(identify, R.id.et_identify_code, server.sentCode(USER));
        assertTrue(identify.findViewById(R.id.iv_identify_confirm).isEnabled());
        click(identify, R.id.iv_identify_confirm);
        // Identify finishes itself, and the intent it started is used to start the reset screen.
        Intent reset = waitForNext(identify, ResetActivity.class);
        assertTrue(identify.isFinishing());

        ResetActivity resetActivity = start(ResetActivity.class, reset);
        type(resetActivity, R.id.et_reset_password, "abcdef");
        click(resetActivity, R.id.iv_reset_confirm);
        waitForHud("密码重置成功");
        idle(1000);
        assertTrue(resetActivity.isFinishing());
        // Status "0" is a successful login and "2" a refused one, so the new password works and
        // the old one no longer does.
        assertEquals("0", login(USER, "abcdef").getStatus().getCode());
        assertEquals("2", login(USER, "123456").getStatus().getCode());
    }

    @Test
    public void bindingAPhoneRefusesABoundOneAndStoresTheNewOne() {
        // The no-phone user starts with an empty stored mobile, and a number already bound to
        // another user is refused with 该手机号已被绑定过.
        loggedIn(NO_PHONE);
        assertEquals("", PreferencesUtil.getString(app(), "MOBILE"));
        PhoneActivity phone = start(PhoneActivity.class);
        type(phone, R.id.et_phone_username, USER);
        click(phone, R.id.tv_phone_code_send);
        waitForHud("该手机号已被绑定过");
        type(phone, R.id.et_phone_username, NEW_USER);
        click(phone, R.id.tv_phone_code_send);
        waitForHud("验证码已发送，请耐心等待");
        type(phone, R.id.et_phone_code, server.sentCode(NEW_USER));
        click(phone, R.id.iv_phone_confirm);
        waitForHud("手机号绑定成功");
        // Binding updates both the stored mobile and the server's record of the no-phone user.
        assertEquals(NEW_USER, PreferencesUtil.getString(app(), "MOBILE"));
        assertEquals("the number is now bound", NEW_USER, login(NO_PHONE, "123456").getData().getMobile());
    }

    @Test
    public void settingsShowTheLoginButtonOrTheUserAndTheVersion() {
        // While logged out, settings show the login button and hide the nickname, and the
        // collection entry leads to the login screen.
        MainActivity main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_setting_login_register).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_setting_nickname).getVisibility());
        assertEquals("当前版本:1.0.0", text(main, R.id.tv_setting_version_number));
        main.findViewById(R.id.rl_setting_collection).performClick();
        waitForNext(main, LoginActivity.class);

        loggedIn();
        // A fresh MainActivity after loggedIn hides the login button and shows the stored nickname
        // and interests; the edit control opens the profile.
        MainActivity user = start(MainActivity.class);
        assertEquals(View.GONE, user.findViewById(R.id.iv_setting_login_register).getVisibility());
        assertEquals("示例用户", text(user, R.id.tv_setting_nickname));
        assertEquals("游泳 瑜伽 ", text(user, R.id.tv_setting_interest_content));
        user.findViewById(R.id.iv_setting_edit).performClick();
        waitForNext(user, ProfileActivity.class);
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndBecomesTheUsersAvatar() {
        loggedIn();
        ProfileActivity profile = start(ProfileActivity.class);
        // Choosing 相册 (album) from the sheet starts an ACTION_PICK intent; the picked content
        // address is backed by PNG bytes, so the screen reads a real image.
        click(profile, R.id.iv_profile_avatar);
        sheetButton("相册").performClick();
        Intent pick = waitForNext(profile, null);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(app().getContentResolver()).registerInputStream(picture,
                new ByteArrayInputStream(java.util.Base64.getDecoder().decode(PNG)));
        // Returning the pick result starts the upload. The stored avatar becomes a server address
        // containing /avatar/, that address answers 200, and the server's login data reports the
        // same address.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        waitUntil(() -> PreferencesUtil.getString(app(), "AVATAR").contains("/avatar/"));
        String avatar = PreferencesUtil.getString(app(), "AVATAR");
        waitUntil(() -> status(avatar) == 200);
        waitUntil(() -> avatar.equals(login(USER, "123456").getData().getAvatar()));
    }

    @Test
    public void nicknameIsStoredSentAndShownOnReturn() {
        loggedIn();
        NicknameActivity nickname = start(NicknameActivity.class);
        assertEquals("示例用户", text(nickname, R.id.et_nickname_edit));
        // A space and an ampersand in the nickname check that the value reaches the server
        // unchanged.
        type(nickname, R.id.et_nickname_edit, "新的 & 昵称");
        click(nickname, R.id.tv_nickname_confirm);
        // The screen finishes at once, but the server update may land later, hence the polling
        // wait.
        assertTrue(nickname.isFinishing());
        waitUntil(() -> "新的 & 昵称".equals(login(USER, "123456").getData().getNickname()));
        assertEquals("新的 & 昵称", text(start(ProfileActivity.class), R.id.tv_profile_nickname));
    }

    @Test
    public void genderIsChosenFromTheSheet() {
        loggedIn();
        ProfileActivity profile = start(ProfileActivity.class);
        click(profile, R.id.rl_profile_gender);
        sheetButton("男").performClick();
        // The sheet choice shows 男 and stores it locally, while the server records it as "m".
        assertEquals("男", text(profile, R.id.tv_profile_gender));
        assertEquals("男", PreferencesUtil.getString(app(), "GENDER"));
        waitUntil(() -> "m".equals(login(USER, "123456").getData().getGender()));
    }

    @Test
    public void ageIsComputedFromTheBirthDate() {
        loggedIn();
        ProfileActivity profile = start(ProfileActivity.class);
        click(profile, R.id.rl_profile_age);
        View time = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // born starts at today; setting the picker 30 years back makes the age shown and stored
        // exactly 30.
        java.util.Calendar born = java.util.Calendar.getInstance();
        ((DatePicker) time.findViewById(R.id.dp_time)).updateDate(born.get(java.util.Calendar.YEAR) - 30,
                born.get(java.util.Calendar.MONTH), born.get(java.util.Calendar.DAY_OF_MONTH));
        time.findViewById(R.id.tv_time_confirm).performClick();
        assertEquals("30", text(profile, R.id.tv_profile_age));
        assertEquals(30, PreferencesUtil.getInt(app(), "AGE"));
        waitUntil(() -> login(USER, "123456").getData().getAge() == 30);

        // Moving born back seven months makes the picked date 30 years and 7 months ago, and the
        // age stays 30 because only full years count.
        born.add(java.util.Calendar.MONTH, -7);
        click(profile, R.id.rl_profile_age);
        time = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) time.findViewById(R.id.dp_time)).updateDate(born.get(java.util.Calendar.YEAR) - 30,
                born.get(java.util.Calendar.MONTH), born.get(java.util.Calendar.DAY_OF_MONTH));
        time.findViewById(R.id.tv_time_confirm).performClick();
        assertEquals("a year not yet full is not counted", "30", text(profile, R.id.tv_profile_age));
    }

    @Test
    public void addressIsChosenFromTheDistricts() {
        loggedIn();
        ProfileActivity profile = start(ProfileActivity.class);
        click(profile, R.id.rl_profile_address);
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The district picker opens on index 3; index 2 is 海淀区, which is shown and later reported
        // by the server.
        assertEquals(3, ((NumberPicker) options.findViewById(R.id.np_options)).getValue());
        ((NumberPicker) options.findViewById(R.id.np_options)).setValue(2);
        options.findViewById(R.id.tv_options_confirm).performClick();
        assertEquals("海淀区", text(profile, R.id.tv_profile_address));
        waitUntil(() -> "海淀区".equals(login(USER, "123456").getData().getAddress()));
    }

    @Test
    public void companyCodeIsCheckedThenBoundAndShownOnReturn() {
        loggedIn();
        ProfileActivity profile = start(ProfileActivity.class);
        click(profile, R.id.rl_profile_company);
        CompanyActivity company = start(CompanyActivity.class, waitForNext(profile, CompanyActivity.class));
        // An unknown code gets 企业代码错误. ALNEZO brings a confirmation dialog, after which the screen
        // finishes and the company appears on the server and on a new profile screen.
        type(company, R.id.et_company_code, "NOPE");
        click(company, R.id.tv_company_confirm);
        waitForHud("企业代码错误");
        type(company, R.id.et_company_code, "ALNEZO");
        click(company, R.id.tv_company_confirm);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(company::isFinishing);
        assertEquals("示例科技有限公司", login(USER, "123456").getData().getCompany());
        assertEquals("示例科技有限公司", text(start(ProfileActivity.class), R.id.tv_profile_company));
    }

    @Test
    public void passwordChangeRefusesMismatchShortAndWrongOldPasswords() {
        loggedIn();
        PasswordActivity password = start(PasswordActivity.class);
        // Each case breaks one rule while the others hold: the new passwords differ, the new
        // password is too short, or the old password is wrong. Only the last case succeeds and
        // changes the server's password.
        passwords(password, "123456", "abcdef", "abcdeg");
        waitForHud("两次新密码不一致");
        passwords(password, "123456", "abc", "abc");
        waitForHud("密码最小长度为6位");
        passwords(password, "000000", "abcdef", "abcdef");
        waitForHud("原密码错误");
        passwords(password, "123456", "abcdef", "abcdef");
        waitForHud("密码修改成功");
        assertEquals("0", login(USER, "abcdef").getStatus().getCode());
    }

    @Test
    public void logoutForgetsTheUserButNotTheGuide() {
        loggedIn();
        ProfileActivity profile = start(ProfileActivity.class);
        // Logout returns to MainActivity and clears the login flag and MID; FIRST_OPEN, read with
        // true as the default, must still be stored as false.
        click(profile, R.id.iv_profile_logout);
        waitForNext(profile, MainActivity.class);
        assertTrue(profile.isFinishing());
        assertFalse(PreferencesUtil.getBoolean(app(), "LOGINED"));
        assertEquals(0, PreferencesUtil.getInt(app(), "MID"));
        assertFalse(PreferencesUtil.getBoolean(app(), "FIRST_OPEN", true));
    }

    @Test
    public void versionCheckOffersTheNewVersionOrSaysItIsTheLatest() {
        // The offer at 1.0.9 needs a per-part numeric comparison, since as plain strings "1.0.9"
        // sorts after "1.0.10". The dialog shows the release notes, and confirming opens the
        // 1.0.10 download.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo("com.alnezo").versionName = "1.0.9";
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rl_setting_version).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复了已知问题", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent download = waitForNext(main, null);
        assertTrue(download.getDataString().endsWith("/download/alnezo-1.0.10.apk"));

        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo("com.alnezo").versionName = "1.0.10";
        MainActivity latest = start(MainActivity.class);
        idle(0);
        latest.findViewById(R.id.rl_setting_version).performClick();
        waitForHud("已是最新版本");
    }

    @Test
    public void rateOpensTheMarketOrSaysThereIsNone() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rl_setting_comment).performClick();
        assertEquals("market://details?id=com.alnezo", waitForNext(main, null).getDataString());

        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // handles an intent, and the screen must answer with 没有找到应用市场.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        idle(0);
        main.findViewById(R.id.rl_setting_comment).performClick();
        waitForHud("没有找到应用市场");
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rl_setting_about).performClick();
        AboutActivity about = start(AboutActivity.class, waitForNext(main, AboutActivity.class));
        assertEquals("当前版本:1.0.0", text(about, R.id.tv_about_version));
    }

    /** A 2×2 PNG, as a gallery gives a picture. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGNwaDgARAwQCgAoDgYBQzpj2gAAAABJRU5ErkJggg==";

    /**
     * Logs in directly against the server and parses the response into UserLogin; an IOException
     * fails the test and keeps the cause.
     */
    private static UserLogin login(String mobile, String password) {
        try {
            return new ObjectMapper().readValue(new URL(NetworkUrl.usersLogin(mobile, password)), UserLogin.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the HTTP status of the address, or 0 when the connection fails, so a waitUntil on it
     * keeps polling instead of throwing.
     */
    private static int status(String url) {
        try {
            return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    /**
     * Finds a sheet button by its text. The first child of the latest dialog's content view holds
     * the buttons, and each of its children is cast to Button; with no match, the test fails with
     * the title.
     */
    private static Button sheetButton(String title) {
        android.view.ViewGroup sheet = (android.view.ViewGroup) ((android.view.ViewGroup)
                ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (title.equals(((Button) sheet.getChildAt(i)).getText().toString())) {
                return (Button) sheet.getChildAt(i);
            }
        }
        throw new AssertionError(title);
    }

    private static void passwords(PasswordActivity activity, String old, String first, String second) {
        type(activity, R.id.et_password_old, old);
        type(activity, R.id.et_password_new_first, first);
        type(activity, R.id.et_password_new_second, second);
        click(activity, R.id.tv_password_confirm);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * idle(0) runs before each tap, so work queued by the previous step gets a turn first.
     */
    private static void click(Activity activity, int id) {
        idle(0);
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
