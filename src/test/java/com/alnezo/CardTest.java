/*
 * Robolectric tests for the card tab and payments: balance, order list, charge records, order
 * details with a QR code, paying an order, recharging by money or code, and the collections page.
 * Server state is set up directly over HTTP with Jackson through get, order and status, using the
 * URLs NetworkUrl builds for user 1001, and the screens are then opened to show that state.
 * Payment.answer sets how later payments turn out, and the harness's pay drives the payment step.
 * Balances are checked both on screen and in the "BALANCE" preference.
 */
package com.alnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alnezo.model.OrderList;
import com.alnezo.network.NetworkUrl;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.Fragment.CardFragment;
import com.alnezo.view.Fragment.OrderFragment;
import com.alnezo.view.activity.ClubDetailActivity;
import com.alnezo.view.activity.CollectionActivity;
import com.alnezo.view.activity.CourseDetailActivity;
import com.alnezo.view.activity.MainActivity;
import com.alnezo.view.activity.OrderConfirmActivity;
import com.alnezo.view.activity.OrderDetailActivity;
import com.alnezo.view.activity.PhoneActivity;
import com.alnezo.view.activity.RechargeActivity;
import com.alnezo.view.activity.SuccessActivity;
import com.alnezo.wxapi.Payment;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class CardTest extends Harness {

    @Test
    public void cardTabShowsTheFetchedBalanceTheRechargeEntryAndTwoTabs() {
        // The login has to come before start, since the card tab loads data for the logged-in
        // user.
        loggedIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_main_card).performClick();
        idle(0);
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.fg_main_card).isHidden());
        TextView balance = main.findViewById(R.id.tv_card_balance);
        // The fetched balance of 100 is shown and also stored under "BALANCE".
        waitUntil(() -> "100".equals(balance.getText().toString()));
        assertEquals(100, PreferencesUtil.getInt(app(), "BALANCE"));
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tl_card_tablayout)).getTabCount());

        get(NetworkUrl.cardRecharge(1001, 7));
        ((CardFragment) main.getSupportFragmentManager().findFragmentById(R.id.fg_main_card)).ptrAutoRefresh();
        waitUntil(() -> "107".equals(balance.getText().toString()));
        main.findViewById(R.id.tv_card_recharge).performClick();
        waitForNext(main, RechargeActivity.class);
    }

    @Test
    public void ordersSpreadTheirCodesAndOpenTheDetailOrThePayment() throws Exception {
        loggedIn();
        // The paid order with two codes and the unpaid order make three rows: one for the unpaid
        // order and one for each code of the paid one.
        int paid = order(12, 2, true);
        int unpaid = order(30, 1, false);
        MainActivity main = card();
        AdapterView<?> orders = main.findViewById(R.id.lv_order_list);
        waitUntil(() -> rows(orders) == 3);
        OrderList.DataEntity first = (OrderList.DataEntity) orders.getItemAtPosition(1);
        // The unpaid order comes first at position 1, after the header, and has no activation code
        // yet.
        assertEquals(unpaid, first.getOrderID());
        assertEquals("", first.getActivationCode());
        OrderList.DataEntity second = (OrderList.DataEntity) orders.getItemAtPosition(2);
        OrderList.DataEntity third = (OrderList.DataEntity) orders.getItemAtPosition(3);
        // The two rows of the paid order together hold both keys of its code map, one each.
        assertEquals(second.getCodeMap().keySet(),
                new HashSet<>(Arrays.asList(second.getActivationCode(), third.getActivationCode())));

        scrollToEnd((AbsListView) orders);
        View row = orders.getAdapter().getView(2, null, (ViewGroup) orders);
        // The row shows 24, the total of 2 × 12, while the detail below receives the unit price
        // 12.
        assertEquals("the row shows what was paid", "24", ((TextView) row.findViewById(R.id.tv_order_coin)).getText().toString());
        assertFalse("the header row takes no tap", ((AbsListView) orders).getAdapter().isEnabled(0));

        // A paid row opens OrderDetailActivity with its code; the unpaid row opens
        // OrderConfirmActivity with its order id and price 30.
        tap(orders, 2);
        Bundle detail = waitForNext(main, OrderDetailActivity.class).getBundleExtra("ORDER_DETAIL");
        assertEquals(second.getActivationCode(), detail.getString("code"));
        assertEquals(12, detail.getInt("price"));
        tap(orders, 1);
        Intent pay = waitForNext(main, OrderConfirmActivity.class);
        assertEquals(unpaid, pay.getIntExtra("orderId", 0));
        assertEquals(30, pay.getIntExtra("price", 0));
        assertNotEquals(paid, unpaid);
    }

    /** An order with two codes beside one with two more: each entry gets a code of its own order. */
    @Test
    public void codesOfAdjacentOrdersAreSpreadWithinEachOrder() {
        // Four entries, two per order; each pair shares a code map with one unused and one used
        // code.
        List<OrderList.DataEntity> entries = new ArrayList<>();
        for (String[] codes : new String[][]{{"A1", "A2"}, {"A1", "A2"}, {"B1", "B2"}, {"B1", "B2"}}) {
            OrderList.DataEntity entry = new OrderList.DataEntity();
            HashMap<String, Boolean> codeMap = new HashMap<>();
            codeMap.put(codes[0], false);
            codeMap.put(codes[1], true);
            entry.setCodeMap(codeMap);
            entry.setActivationCode("");
            entries.add(entry);
        }
        // After spreading, each entry must hold a code of its own map with isUsed equal to that
        // code's value, and both entries of an order must differ.
        new OrderFragment().changeOrderListByCodeMap(entries);
        for (OrderList.DataEntity entry : entries) {
            assertTrue(entry.getCodeMap().containsKey(entry.getActivationCode()));
            assertEquals(entry.getCodeMap().get(entry.getActivationCode()), entry.isIsUsed());
        }
        assertNotEquals(entries.get(0).getActivationCode(), entries.get(1).getActivationCode());
        assertNotEquals(entries.get(2).getActivationCode(), entries.get(3).getActivationCode());
    }

    @Test
    public void recordsShowEachChargeButTheActivationAndSayWhenThereAreNone() throws Exception {
        loggedIn();
        MainActivity none = card();
        View empty = none.findViewById(R.id.tv_detail_empty);
        // A fresh account has no records, so the empty label shows.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);

        get(NetworkUrl.cardActivation(1001, "ALNEZO-0012"));
        order(12, 1, true);
        MainActivity main = card();
        AdapterView<?> records = main.findViewById(R.id.lv_detail_list);
        waitUntil(() -> rows(records) == 1);
        scrollToEnd((AbsListView) records);
        // Position 1 skips the header row.
        View row = records.getAdapter().getView(1, null, records);
        assertEquals("-12", ((TextView) row.findViewById(R.id.tv_detail_coin)).getText().toString());
        assertEquals("课程", ((TextView) row.findViewById(R.id.tv_detail_course_name)).getText().toString());
    }

    @Test
    public void orderDetailShowsTheOrderAndTheQrCodeOfItsCode() throws Exception {
        loggedIn();
        order(12, 1, true);
        // Reads the first order back from the server to build the same bundle the order list would
        // pass.
        OrderList.DataEntity entry = new ObjectMapper().readValue(new URL(NetworkUrl.orderList(1001, 0, 10)), OrderList.class).getData().get(0);
        Bundle bundle = new Bundle();
        bundle.putString("courseName", entry.getCname());
        bundle.putString("shopName", entry.getTname());
        bundle.putInt("price", entry.getPerPrice());
        bundle.putInt("buyTime", entry.getCreatedTime());
        bundle.putString("orderTime", "");
        bundle.putString("code", entry.getActivationCode());
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("ORDER_DETAIL", bundle));
        assertEquals(entry.getActivationCode(), text(detail, R.id.tv_order_detail_code));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_order_detail_buy_time).getVisibility());
        // An unused order hides the used logo and the use time; the QR code is drawn
        // asynchronously as a BitmapDrawable.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.iv_order_detail_logo_used).getVisibility());
        assertEquals("an unused order has no use time", View.GONE, detail.findViewById(R.id.ll_order_detail_use_time).getVisibility());
        ImageView qrCode = detail.findViewById(R.id.iv_order_detail_qrcode);
        waitUntil(() -> qrCode.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheBalanceOrAfterATopUp() throws Exception {
        loggedIn();
        balanceFetched();
        int cheap = order(30, 1, false);
        int dear = order(120, 1, false);
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, payIntent(cheap, 30));
        // The 30 order is paid from the 100 balance: 70 remains and the order status becomes 20.
        click(confirm, R.id.iv_order_confirm_pay);
        waitForNext(confirm, SuccessActivity.class);
        assertEquals(70, PreferencesUtil.getInt(app(), "BALANCE"));
        assertEquals(20, status(cheap));

        OrderConfirmActivity unpaid = start(OrderConfirmActivity.class, payIntent(dear, 120));
        click(unpaid, R.id.iv_order_confirm_pay);
        // The 120 order exceeds 70, so paying goes through the payment step, which fails here; the
        // order stays at status 10.
        pay(unpaid);
        waitForHud("支付失败");
        assertEquals(10, status(dear));

        // From here payments succeed, so the top-up completes, the order itself is paid, and the
        // balance ends at 0.
        Payment.answer("success");
        OrderConfirmActivity paid = start(OrderConfirmActivity.class, payIntent(dear, 120));
        click(paid, R.id.iv_order_confirm_pay);
        pay(paid);
        waitForNext(paid, SuccessActivity.class);
        assertEquals("the order itself is paid", 20, status(dear));
        assertEquals(0, PreferencesUtil.getInt(app(), "BALANCE"));
    }

    @Test
    public void rechargeByMoneyGoesThroughThePaymentEntry() {
        loggedIn();
        balanceFetched();
        RechargeActivity recharge = start(RechargeActivity.class);
        click(recharge, R.id.rl_money_charge_amount);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) picker.findViewById(R.id.np_options)).setValue(1);
        picker.findViewById(R.id.tv_options_confirm).performClick();
        assertEquals("25", text(recharge, R.id.tv_recharge_coin));
        click(recharge, R.id.rl_money_charge_alipay);
        assertTrue(((android.widget.CheckBox) recharge.findViewById(R.id.cb_money_charge_alipay)).isChecked());
        assertFalse(((android.widget.CheckBox) recharge.findViewById(R.id.cb_money_charge_wechat)).isChecked());

        click(recharge, R.id.iv_money_charge_confirm);
        pay(recharge);
        waitForHud("充值失败");
        // A failed payment leaves 100; the successful one gives 125, 100 plus 25.
        assertEquals(100, PreferencesUtil.getInt(app(), "BALANCE"));

        Payment.answer("success");
        click(recharge, R.id.iv_money_charge_confirm);
        pay(recharge);
        waitForHud("充值成功");
        assertEquals(125, PreferencesUtil.getInt(app(), "BALANCE"));

        // An account without a phone is sent to PhoneActivity when confirming.
        loggedIn(NO_PHONE);
        RechargeActivity noPhone = start(RechargeActivity.class);
        click(noPhone, R.id.iv_money_charge_confirm);
        waitForNext(noPhone, PhoneActivity.class);
    }

    @Test
    public void rechargeByCodeAddsItsCoinsOnce() {
        loggedIn();
        balanceFetched();
        RechargeActivity recharge = start(RechargeActivity.class);
        EditText code = recharge.findViewById(R.id.et_code_charge_code);
        code.setText("WRONG");
        // A wrong code is rejected; the valid code adds 50, 100 to 150, and entering it again is
        // rejected with the balance left at 150.
        click(recharge, R.id.iv_code_charge_confirm);
        waitForHud("充值码错误");
        code.setText("ALNEZO-0050");
        click(recharge, R.id.iv_code_charge_confirm);
        waitForHud("充值成功");
        assertEquals(150, PreferencesUtil.getInt(app(), "BALANCE"));
        click(recharge, R.id.iv_code_charge_confirm);
        waitForHud("充值码错误");
        assertEquals(150, PreferencesUtil.getInt(app(), "BALANCE"));
    }

    @Test
    public void collectionsShowTheUsersClubsAndCourses() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rl_setting_collection).performClick();
        // The Intent launched from the settings entry is used to start CollectionActivity.
        CollectionActivity collection = start(CollectionActivity.class, waitForNext(main, CollectionActivity.class));
        AdapterView<?> clubs = page(collection, R.id.lv_club_result);
        AdapterView<?> courses = page(collection, R.id.lv_course_result);
        waitUntil(() -> rows(clubs) == 1 && rows(courses) == 1);
        scrollToEnd((AbsListView) clubs);
        tap(clubs, 0);
        assertEquals("1", waitForNext(collection, ClubDetailActivity.class).getStringExtra("tid"));
        tap(courses, 0);
        assertEquals("105", waitForNext(collection, CourseDetailActivity.class).getStringExtra("pid"));

        // The account without a phone has no collections, so both empty labels show; the
        // controller is kept so it can be paused and resumed.
        loggedIn(NO_PHONE);
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class).setup();
        View noClub = page(controller.get(), R.id.tv_club_empty);
        View noCourse = page(controller.get(), R.id.tv_course_empty);
        waitUntil(() -> noClub.getVisibility() == View.VISIBLE && noCourse.getVisibility() == View.VISIBLE);
        controller.pause();
        CourseDetailActivity course = start(CourseDetailActivity.class, new Intent().putExtra("pid", "101"));
        waitUntil(() -> text(course, R.id.tv_course_detail_name).length() > 0);
        // Collecting course 101 while the collections page is paused; on resume the course list
        // reloads with that one course and its empty label goes.
        course.findViewById(R.id.cb_course_detail_collection).performClick();
        waitForHud("收藏成功");
        controller.resume();
        AdapterView<?> newCourses = page(controller.get(), R.id.lv_course_result);
        waitUntil(() -> rows(newCourses) == 1);
        assertEquals("the label goes once a course is there", View.GONE, noCourse.getVisibility());
    }

    /** An order of course 105 made on the server, as another device of the user makes one. */
    private static int order(int price, int count, boolean pay) throws Exception {
        // The shop and course names are passed already percent-encoded; the total is price ×
        // count, and the new order's id is read from "data".
        JsonNode added = get(NetworkUrl.orderAdd(1001, 2, 105, "%E9%9D%99%E5%BF%83%E7%91%9C%E4%BC%BD", "%E8%AF%BE%E7%A8%8B",
                count, price, price * count, "13800000000"));
        int id = added.get("data").get("orderID").asInt();
        if (pay) {
            get(NetworkUrl.orderPayment(id));
        }
        return id;
    }

    private static int status(int orderId) throws Exception {
        // Scans the first 100 orders of user 1001; 0 means the order was not found.
        for (JsonNode entry : get(NetworkUrl.orderList(1001, 0, 100)).get("data")) {
            if (entry.get("orderID").asInt() == orderId) {
                return entry.get("status").asInt();
            }
        }
        return 0;
    }

    private static JsonNode get(String url) {
        try {
            // An IOException becomes an AssertionError so a failed request fails the test with its
            // cause.
            return new ObjectMapper().readTree(new URL(url));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent payIntent(int orderId, int price) {
        return new Intent().putExtra("tname", "静心瑜伽").putExtra("pname", "课程").putExtra("price", price)
                .putExtra("orderId", orderId);
    }

    private static MainActivity card() {
        // Opens MainActivity and switches to the card tab, letting the switch settle before views
        // are read.
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_main_card).performClick();
        idle(0);
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T page(Activity activity, int id) {
        // Same lookup as in the browse tests: first fragment view holding the id, or null.
        for (Fragment page : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().findViewById(id) != null) {
                return (T) page.getView().findViewById(id);
            }
        }
        return null;
    }

    private static void click(Activity activity, int id) {
        // Runs pending main-looper work first so the view is ready before the click.
        idle(0);
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
