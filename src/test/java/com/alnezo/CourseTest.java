/*
 * Drives the course screens against the replacement server: the course details, collecting a
 * course, sharing, buying, booking and the success screen. Each test logs in and opens screens
 * through the Harness helpers. It then waits for the asynchronous answers and checks the views,
 * the extras of the intents the app starts, the stored balance and the orders on the server. The
 * server is reset before each test, so balances, collections and orders always begin from the
 * seed. The private helpers at the end open a course and wait for it, build dates, find a list
 * inside the collection pages and count orders.
 */
package com.alnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alnezo.model.BookInfo;
import com.alnezo.model.OrderList;
import com.alnezo.network.NetworkUrl;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.activity.BookActivity;
import com.alnezo.view.activity.CollectionActivity;
import com.alnezo.view.activity.CourseDetailActivity;
import com.alnezo.view.activity.LoginActivity;
import com.alnezo.view.activity.MainActivity;
import com.alnezo.view.activity.OrderConfirmActivity;
import com.alnezo.view.activity.PhoneActivity;
import com.alnezo.view.activity.SuccessActivity;
import com.alnezo.wxapi.Payment;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.roomorama.caldroid.CaldroidFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class CourseTest extends Harness {

    @Test
    public void courseDetailsShowTheCourseAndItsSectionsAndTheVipPrice() {
        // Before any login the detail screen shows the plain price, 12.
        CourseDetailActivity course = course("101");
        assertEquals("成人游泳入门", text(course, R.id.tv_course_detail_name));
        assertEquals("蓝海游泳馆", text(course, R.id.tv_course_detail_club));
        assertEquals("12", text(course, R.id.tv_course_detail_price));
        assertEquals(2, rows((AdapterView<?>) course.findViewById(R.id.lv_course_detail_detail)));

        // NO_PHONE is the seeded VIP user, and a newly opened detail screen then shows the VIP
        // price.
        loggedIn(NO_PHONE);
        assertEquals("a VIP pays the VIP price", "10", text(course("101"), R.id.tv_course_detail_price));
    }

    @Test
    public void collectingACourseNeedsALoginAndPutsItAmongTheCollections() {
        CourseDetailActivity course = course("101");
        CheckBox collect = course.findViewById(R.id.cb_course_detail_collection);
        // Without a login the click leaves the box unchecked and sends the user to the login
        // screen.
        collect.performClick();
        assertFalse(collect.isChecked());
        waitForNext(course, LoginActivity.class);

        loggedIn();
        collect.performClick();
        waitForHud("收藏成功");
        CollectionActivity collection = start(CollectionActivity.class);
        AdapterView<?> courses = page(collection, R.id.lv_course_result);
        // The rows arrive from the server after the screen opens, so the test waits: the course
        // collected in the seed plus course 101 make 2.
        waitUntil(() -> rows(courses) == 2);
        tap(courses, 0);
        // The first row opens course 105, not course 101 that was just collected.
        assertEquals("105", waitForNext(collection, CourseDetailActivity.class).getStringExtra("pid"));

        // A fresh detail screen shows the collected state for the logged-in user, and a second
        // click takes the course out of the collections.
        CheckBox collected = course("101").findViewById(R.id.cb_course_detail_collection);
        assertTrue(collected.isChecked());
        collected.performClick();
        waitForHud("取消收藏");
    }

    @Test
    public void sharingGoesThroughTheShareServiceWhichFails() {
        CourseDetailActivity course = course("101");
        course.findViewById(R.id.iv_course_detail_share).performClick();
        // The share button opens a popup window, and its WeChat entry is reached through the
        // latest popup the application has shown.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wechatText).performClick();
        waitForHud("分享失败");
    }

    @Test
    public void buyingPaysFromTheBalanceOrAfterAnOnlineTopUp() throws Exception {
        loggedIn();
        // Stores the seeded 100-coin balance in the preferences, where the order screen reads it.
        balanceFetched();
        CourseDetailActivity course = course("104");
        course.findViewById(R.id.tv_course_detail_buy).performClick();
        Intent buy = waitForNext(course, OrderConfirmActivity.class);
        assertEquals(25, buy.getIntExtra("price", 0));
        assertEquals(3, buy.getIntExtra("max", 0));
        assertEquals(104, buy.getIntExtra("pid", 0));
        assertEquals(1, buy.getIntExtra("tid", 0));
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, buy);
        // The reduce button shows the limit message. The online-pay row stays hidden because the
        // balance covers the 25-coin price.
        confirm.findViewById(R.id.iv_order_confirm_reduce).performClick();
        waitForHud("超过人数限制");
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_order_confirm_pay).getVisibility());
        confirm.findViewById(R.id.iv_order_confirm_pay).performClick();
        waitForNext(confirm, SuccessActivity.class);
        // 100 coins less the 25-coin order leave 75.
        assertEquals(75, PreferencesUtil.getInt(app(), "BALANCE"));
        assertEquals(1, orderCount());

        // Four lessons of 20 coins are more than the 75 left: 5 coins, 20 yuan, are paid online.
        CourseDetailActivity team = course("103");
        team.findViewById(R.id.tv_course_detail_buy).performClick();
        Intent buyTeam = waitForNext(team, OrderConfirmActivity.class);
        OrderConfirmActivity unpaid = start(OrderConfirmActivity.class, buyTeam);
        // Each add is followed by idle(0) inside add(), so that ButterKnife's debounce lets the
        // next click through.
        add(unpaid, 3);
        waitForHud("超过人数限制");
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.ll_order_confirm_pay).getVisibility());
        assertEquals("5", text(unpaid, R.id.tv_order_confirm_coin));
        assertEquals("20", text(unpaid, R.id.tv_order_confirm_amount));
        unpaid.findViewById(R.id.iv_order_confirm_pay).performClick();
        // The payment answer is reset to "fail" before each test, so the failure comes back and no
        // order is added.
        pay(unpaid);
        waitForHud("支付失败");
        assertEquals(1, orderCount());

        Payment.answer("success");
        // A new confirm screen is built from the same intent, now that payments succeed.
        OrderConfirmActivity paid = start(OrderConfirmActivity.class, buyTeam);
        add(paid, 2);
        paid.findViewById(R.id.iv_order_confirm_pay).performClick();
        pay(paid);
        waitForNext(paid, SuccessActivity.class);
        // The whole 75-coin balance goes into this order, beside the online top-up.
        assertEquals(0, PreferencesUtil.getInt(app(), "BALANCE"));
        assertEquals(2, orderCount());

        loggedIn(NO_PHONE);
        // The VIP user has no bound phone, so paying leads to the phone screen instead.
        OrderConfirmActivity noPhone = start(OrderConfirmActivity.class, buy);
        noPhone.findViewById(R.id.iv_order_confirm_pay).performClick();
        waitForNext(noPhone, PhoneActivity.class);
    }

    @Test
    public void bookingChosenDaysChecksTheirPlacesAndPutsTheDaysInTheOrder() {
        loggedIn();
        balanceFetched();
        CourseDetailActivity course = course("101");
        course.findViewById(R.id.tv_course_detail_book).performClick();
        // Robolectric only records started activities, so the booking screen is built from the
        // intent the detail screen asked for.
        BookActivity book = start(BookActivity.class, waitForNext(course, BookActivity.class));
        CaldroidFragment calendar = (CaldroidFragment) book.getSupportFragmentManager().findFragmentById(R.id.fl_book_calendar);
        ListView days = book.findViewById(R.id.lv_book_list);
        // Lets the screen's pending tasks and clock run before any date is picked.
        idle(500);

        // Calls the calendar's own listener, as a tap on the date would. Day 3 has no places, so
        // it is refused.
        calendar.getCaldroidListener().onSelectDate(day(3), null);
        waitForHud("该日不可预约");
        calendar.getCaldroidListener().onSelectDate(day(1), null);
        calendar.getCaldroidListener().onSelectDate(day(2), null);
        assertEquals(2, rows(days));
        // Builds the second row through the adapter to reach its buttons.
        View second = days.getAdapter().getView(1, null, days);
        second.findViewById(R.id.iv_book_listview_add).performClick();
        // Day 2 has no further lesson to add. Removing its row also takes the date off the
        // calendar.
        waitForHud("木有更多课了 ");
        second.findViewById(R.id.iv_book_listview_remove).performClick();
        assertEquals(1, rows(days));
        assertFalse(calendar.isSelectedDate(day(2)));
        days.getAdapter().getView(0, null, days).findViewById(R.id.iv_book_listview_add).performClick();
        assertEquals("2", ((BookInfo) days.getAdapter().getItem(0)).getNumber());
        assertEquals("已选2课时", text(book, R.id.tv_book_number));

        book.findViewById(R.id.tv_book_confirm).performClick();
        Intent order = waitForNext(book, OrderConfirmActivity.class);
        assertTrue(order.getBooleanExtra("checkOrder", false));
        assertEquals(2, order.getIntExtra("orderNumber", 0));
        String dayText = new java.text.SimpleDateFormat("yyyy年MM月dd日").format(day(1));
        // The name is the course name, then "$", then one date followed by "@" for each lesson, so
        // two lessons on day 1 give the date twice.
        assertEquals("成人游泳入门$" + dayText + "@" + dayText + "@", order.getStringExtra("pname"));
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, order);
        // Two lessons at the plain price of 12 give 24.
        assertEquals("24", text(confirm, R.id.tv_order_confirm_total));
        confirm.findViewById(R.id.iv_order_confirm_pay).performClick();
        waitForNext(confirm, SuccessActivity.class);

        // The day now has three places left, so four lessons on it are refused.
        Intent tooMany = new Intent(order).putExtra("bookNumber", "101-1,101-1,101-1,101-1");
        // The bookNumber extra asks for four lessons on the day that was just booked.
        OrderConfirmActivity refused = start(OrderConfirmActivity.class, tooMany);
        refused.findViewById(R.id.iv_order_confirm_pay).performClick();
        waitForHud("已售罄，请购买其他时间");
    }

    @Test
    public void successLeadsToTheCardTabWhichRefreshes() throws Exception {
        loggedIn();
        // The controller is kept so that a later intent can be handed to this same main screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView balance = main.findViewById(R.id.tv_card_balance);
        waitUntil(() -> "100".equals(balance.getText().toString()));
        // Reading the recharge address performs the request, adding 5 coins to user 1001 on the
        // server behind the app's back.
        new ObjectMapper().readTree(new URL(NetworkUrl.cardRecharge(1001, 5)));

        SuccessActivity success = start(SuccessActivity.class);
        success.findViewById(R.id.tv_success_confirm).performClick();
        Intent card = waitForNext(success, MainActivity.class);
        assertTrue(success.isFinishing());
        // Delivers the intent to the existing main screen. The idle lets the switch to the card
        // tab finish.
        controller.newIntent(card);
        idle(600);
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.fg_main_card).isHidden());
        // The card tab fetches again and shows 100 + 5 = 105.
        waitUntil(() -> "105".equals(balance.getText().toString()));
    }

    /**
     * Clicks the add button the given number of times. The idle after each click lets the debounce
     * reset.
     */
    private static void add(OrderConfirmActivity confirm, int times) {
        for (int i = 0; i < times; i++) {
            confirm.findViewById(R.id.iv_order_confirm_add).performClick();
            idle(0);
        }
    }

    /** The seeded user's orders, as the order list of the app fetches them. */
    private static int orderCount() throws Exception {
        // Fetches up to 100 orders of user 1001. A set of the order ids counts an order listed
        // twice only once.
        OrderList orders = new ObjectMapper().readValue(new URL(NetworkUrl.orderList(1001, 0, 100)), OrderList.class);
        Set<Integer> ids = new HashSet<>();
        for (OrderList.DataEntity order : orders.getData()) {
            ids.add(order.getOrderID());
        }
        return ids.size();
    }

    /**
     * Opens the detail screen for the product id and returns once the name view is filled, that
     * is, once the details have arrived.
     */
    private static CourseDetailActivity course(String pid) {
        CourseDetailActivity course = start(CourseDetailActivity.class, new Intent().putExtra("pid", pid));
        waitUntil(() -> text(course, R.id.tv_course_detail_name).length() > 0);
        return course;
    }

    /**
     * Today plus the offset in days, at local midnight. For example, day(1) is tomorrow at
     * 00:00:00.000. The same offset thus gives equal dates for the calendar calls and its checks.
     */
    private static Date day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Searches the collection screen's fragments for the first one whose view holds the id. It
     * returns null while no page has a view yet.
     */
    private static AdapterView<?> page(CollectionActivity collection, int id) {
        for (Fragment page : collection.getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().findViewById(id) != null) {
                return page.getView().findViewById(id);
            }
        }
        return null;
    }

    /**
     * The view must be a TextView, or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
