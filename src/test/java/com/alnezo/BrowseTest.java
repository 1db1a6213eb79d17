/*
 * Robolectric tests that drive the browsing screens: the home page, the slider's web page, a
 * course list with its sort, category and area popups, search with hot tags and history, the club
 * tab, and club details with collecting, timetable, introduction, route and dialing. Each test
 * starts activities through the Harness, sets coordinates or a login first where the screen
 * depends on them, then waits with waitUntil for the asynchronous loads. Each tap is checked by
 * the Intent that waitForNext returns and the extras it carries. The helpers at the end check that
 * list adapters blank a reused row, and read views from fragments, popups and list items.
 */
package com.alnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnezo.model.CardRecord;
import com.alnezo.model.ClubDetail;
import com.alnezo.model.ClubList;
import com.alnezo.model.GetCollectClub;
import com.alnezo.model.GetCollectProduce;
import com.alnezo.model.GetIndexProduct;
import com.alnezo.model.GetProductList;
import com.alnezo.model.SearchIndex;
import com.alnezo.network.NetworkAPI;
import com.alnezo.view.Fragment.ClubListFragment;
import com.alnezo.view.activity.ClubDetailActivity;
import com.alnezo.view.activity.CourseDetailActivity;
import com.alnezo.view.activity.CourseListActivity;
import com.alnezo.view.activity.IntroduceActivity;
import com.alnezo.view.activity.LoginActivity;
import com.alnezo.view.activity.MainActivity;
import com.alnezo.view.activity.SearchActivity;
import com.alnezo.view.activity.WebLoadActivity;
import com.alnezo.view.adapter.ClubListAdapter;
import com.alnezo.view.adapter.CollectionClubAdapter;
import com.alnezo.view.adapter.CollectionCourseAdapter;
import com.alnezo.view.adapter.CourseAdapter;
import com.alnezo.view.adapter.CourseListAdapter;
import com.alnezo.view.adapter.DetailAdapter;
import com.alnezo.view.adapter.OrdinaryAdapter;
import com.alnezo.view.adapter.SearchClubAdapter;
import com.alnezo.view.adapter.SearchCourseAdapter;
import com.alnezo.view.adapter.TeamAdapter;
import com.alnezo.view.widget.ImageDialog;
import com.alnezo.view.widget.LoadListView;
import com.daimajia.slider.library.SliderLayout;
import com.fasterxml.jackson.databind.ObjectMapper;

import in.srain.cube.views.ptr.PtrFrameLayout;
import me.gujun.android.taggroup.TagGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;


public class BrowseTest extends Harness {

    /**
     * located runs before start, so the home page's first load already has these coordinates; the
     * first nearby card is then expected to be club 2.
     */
    @Test
    public void homeShowsTheSectionsAndTheClubsNearTheStoredLocation() {
        located(39.98, 116.32);
        MainActivity main = start(MainActivity.class);
        AdapterView<?> team = main.findViewById(R.id.gv_home_team);
        ViewPager nearby = main.findViewById(R.id.vp_home_nearby_club);
        // Only these two sections are waited for; the section checks after this do not wait, so
        // they rely on those sections being filled by the time these two are.
        waitUntil(() -> rows(team) == 2 && nearby.getAdapter() != null);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_home_newbie)).getAdapter().getCount());
        assertEquals(2, rows((AdapterView<?>) main.findViewById(R.id.gv_home_ordinary)));
        assertEquals(2, rows((AdapterView<?>) main.findViewById(R.id.lv_home_event)));
        assertEquals("the nearest club first", "静心瑜伽",
                ((TextView) nearby.getChildAt(0).findViewById(R.id.tv_club_horizontal_name)).getText().toString());

        // Team row 0 should open course 103, and the first nearby card should open club 2, each
        // named by a string extra.
        tap(team, 0);
        assertEquals("103", waitForNext(main, CourseDetailActivity.class).getStringExtra("pid"));
        nearby.getChildAt(0).performClick();
        assertEquals("2", waitForNext(main, ClubDetailActivity.class).getStringExtra("tid"));

        // A refresh is detected by the grid getting a different adapter instance, so the old one
        // is kept and compared by reference rather than by row count.
        Object adapter = team.getAdapter();
        ((PtrFrameLayout) main.findViewById(R.id.ptr_frame)).autoRefresh();
        waitUntil(() -> team.getAdapter() != adapter);

        main.findViewById(R.id.iv_home_title_bar_search).performClick();
        waitForNext(main, SearchActivity.class);
        // The "more clubs" button reopens MainActivity, and the bundle under "TAG" carries the id
        // of the club fragment container as "id".
        main.findViewById(R.id.iv_home_more_club).performClick();
        Intent club = waitForNext(main, MainActivity.class);
        assertEquals(R.id.fg_main_club, club.getBundleExtra("TAG").getInt("id"));
    }

    @Test
    public void aSlideOpensItsPageWhoseLinksOpenAClubAndACourse() {
        MainActivity main = start(MainActivity.class);
        SliderLayout slider = main.findViewById(R.id.sl_home_slider);
        waitUntil(() -> slider.getCurrentSlider() != null);
        // Clicking the current slide's view opens WebLoadActivity with the slide id "1" as "sid".
        slider.getCurrentSlider().getView().performClick();
        Intent page = waitForNext(main, WebLoadActivity.class);
        assertEquals("1", page.getStringExtra("sid"));

        WebLoadActivity web = start(WebLoadActivity.class, page);
        WebView webView = web.findViewById(R.id.wv_web_load);
        // The page is loaded through loadDataWithBaseURL, so the shadow's last such call is polled
        // until the HTML has arrived.
        waitUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("冬季运动季"));
        // Calling the WebViewClient directly stands in for tapping a link in the page: an
        // "alnezo:club/<id>" link opens ClubDetailActivity with that id as "tid", and
        // "alnezo:course/<id>" opens CourseDetailActivity with it as "pid".
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "alnezo:club/1");
        assertEquals("1", waitForNext(web, ClubDetailActivity.class).getStringExtra("tid"));
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "alnezo:course/101");
        assertEquals("101", waitForNext(web, CourseDetailActivity.class).getStringExtra("pid"));
    }

    @Test
    public void aSectionListsItsCoursesPageByPage() {
        // The title extra is shown as the list title, and the int "type" extra selects the
        // section.
        CourseListActivity list = start(CourseListActivity.class, new Intent().putExtra("title", "新手课程").putExtra("type", 2));
        LoadListView courses = list.findViewById(R.id.lv_course_list_course);
        waitUntil(() -> rows(courses) == 2);
        assertEquals("新手课程", ((TextView) list.findViewById(R.id.tv_course_detail_title)).getText().toString());

        // Scrolling to the end leaves two rows, so with this data no further page is appended.
        scrollToEnd(courses);
        assertEquals(2, rows(courses));

        // Position 0 is a header, so tap(courses, 1) hits the first course; the int type 2 given
        // to the list reaches the detail as the string "2".
        assertFalse("the header row takes no tap", courses.getAdapter().isEnabled(0));
        tap(courses, 1);
        Intent course = waitForNext(list, CourseDetailActivity.class);
        assertEquals("101", course.getStringExtra("pid"));
        assertEquals("2", course.getStringExtra("type"));
    }

    @Test
    public void sortCategoryAndAreaReloadTheList() {
        CourseListActivity list = start(CourseListActivity.class, new Intent().putExtra("type", 1));
        LoadListView courses = list.findViewById(R.id.lv_course_list_course);
        waitUntil(() -> rows(courses) == 2);

        // Opening the sort popup selects its label; choosing option 2 reloads with course 106
        // first, puts the option's text on the label and clears the selection.
        list.findViewById(R.id.rl_course_list_sort).performClick();
        assertTrue(list.findViewById(R.id.tv_course_list_sort).isSelected());
        tap((AdapterView<?>) popup().findViewById(R.id.lv_popup_window), 2);
        waitUntil(() -> rows(courses) == 2 && "106".equals(pid(courses, 0)));
        assertEquals("人气最高", ((TextView) list.findViewById(R.id.tv_course_list_sort)).getText().toString());
        assertFalse(list.findViewById(R.id.tv_course_list_sort).isSelected());

        list.findViewById(R.id.ll_course_list_type).performClick();
        // Category position 0 is the "all" entry; category 3 yields no courses and shows the empty
        // label, and category 2 yields only course 105.
        AdapterView<?> categories = popup().findViewById(R.id.gv_popup_window);
        assertEquals("全部分类", categories.getItemAtPosition(0));
        tap(categories, 3);
        waitUntil(() -> rows(courses) == 0 && list.findViewById(R.id.tv_course_list_empty).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.ll_course_list_type).performClick();
        tap((AdapterView<?>) popup().findViewById(R.id.gv_popup_window), 2);
        waitUntil(() -> rows(courses) == 1 && "105".equals(pid(courses, 0)));

        // The area popup uses the same grid id as the category popup; area 1 leaves the list
        // empty.
        list.findViewById(R.id.rl_course_list_region).performClick();
        AdapterView<?> areas = popup().findViewById(R.id.gv_popup_window);
        tap(areas, 1);
        waitUntil(() -> list.findViewById(R.id.tv_course_list_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchShowsHotTagsHistoryAndClubAndCourseResults() {
        // Built with a controller instead of start, so this activity can be destroyed before a new
        // SearchActivity is opened to read the history.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        TagGroup hot = search.findViewById(R.id.iv_search_hot_tag);
        waitUntil(() -> hot.getTags().length == 4);

        EditText keyword = search.findViewById(R.id.et_search_content);
        keyword.setText("游泳");
        // Enter starts the search: the result panel shows at once while the club and course lists
        // fill asynchronously.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_content).getVisibility());
        // The result lists sit inside fragment pages, so result() finds them through the fragment
        // manager each time.
        waitUntil(() -> rows(result(search, R.id.lv_club_result)) == 2 && rows(result(search, R.id.lv_course_result)) == 4);
        scrollToEnd(result(search, R.id.lv_course_result));
        tap(result(search, R.id.lv_club_result), 0);
        assertEquals("1", waitForNext(search, ClubDetailActivity.class).getStringExtra("tid"));

        // Tapping a hot tag copies its text into the search box and runs the search again.
        hot.getChildAt(0).performClick();
        assertEquals("游泳", keyword.getText().toString());
        waitUntil(() -> rows(result(search, R.id.lv_club_result)) == 2);
        keyword.setText("滑雪");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> result(search, R.id.tv_club_empty).getVisibility() == View.VISIBLE);

        // After the first activity is destroyed, a new one lists the three searches with the
        // latest keyword first; the delete button empties it to zero tags.
        controller.pause().stop().destroy();
        SearchActivity again = start(SearchActivity.class);
        TagGroup history = again.findViewById(R.id.iv_search_history_tag);
        assertEquals("滑雪", history.getTags()[0]);
        assertEquals(3, history.getTags().length);
        again.findViewById(R.id.iv_search_delete).performClick();
        assertEquals(0, history.getTags().length);
    }

    @Test
    public void clubTabShowsTheHotClubsAndThreeSortedLists() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_main_club).performClick();
        ViewPager hot = main.findViewById(R.id.vp_club_hot);
        waitUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 2);
        // Expected first club tid for each ClubListFragment, in the order the fragment manager
        // lists them; page counts the lists found.
        String[] firsts = {"1", "1", "4"};
        int page = 0;
        // Lets the club tab's fragments attach so getFragments includes the three lists.
        idle(0);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClubListFragment) {
                AdapterView<?> clubs = fragment.getView().findViewById(R.id.lv_club_list);
                // Copied into a local so the lambda captures a fixed value for this list.
                String first = firsts[page++];
                waitUntil(() -> rows(clubs) == 4 && first.equals(clubTid(clubs, 0)));
                if (page == 3) {
                    scrollToEnd((AbsListView) clubs);
                }
            }
        }
        // Exactly three club lists must have been found and checked.
        assertEquals(3, page);

        Object adapter = hot.getAdapter();
        ((PtrFrameLayout) main.findViewById(R.id.fg_main_club).findViewById(R.id.ptr_frame)).autoRefresh();
        waitUntil(() -> hot.getAdapter() != adapter);
    }

    @Test
    public void clubDetailsShowTheClubItsCoursesDistanceAndSimilarClubs() {
        // With these coordinates the club's distance is expected as "0.9km".
        located(39.908, 116.48);
        // visible() attaches the window so the scroll view is laid out; without it the service
        // shortcut could not change scrollY.
        ClubDetailActivity club = Robolectric.buildActivity(ClubDetailActivity.class,
                new Intent(app(), ClubDetailActivity.class).putExtra("tid", "1")).setup().visible().get();
        AdapterView<?> courses = club.findViewById(R.id.gv_custom_detail_course);
        ViewPager similar = club.findViewById(R.id.vp_club_detail_similar_club);
        waitUntil(() -> rows(courses) == 3 && similar.getAdapter() != null);
        assertEquals("蓝海游泳馆", text(club, R.id.tv_club_detail_title));
        assertEquals("朝阳区建国路88号", text(club, R.id.tv_club_detail_address));
        assertEquals("0.9km", text(club, R.id.tv_club_detail_distance));
        assertEquals(1, similar.getAdapter().getCount());
        club.findViewById(R.id.iv_club_detail_service).performClick();
        // Lets the scroll posted by the service button run before scrollY is read.
        idle(0);
        assertTrue("the shortcut scrolls to the phone", ((View) club.findViewById(R.id.sv_club_detail)).getScrollY() > 0);

        tap(courses, 0);
        assertEquals("101", waitForNext(club, CourseDetailActivity.class).getStringExtra("pid"));
        // The description button opens IntroduceActivity with "clubId", and "more" returns to the
        // club tab of MainActivity.
        club.findViewById(R.id.iv_club_detail_decription).performClick();
        assertEquals("1", waitForNext(club, IntroduceActivity.class).getStringExtra("clubId"));
        club.findViewById(R.id.iv_club_detail_more).performClick();
        assertEquals(R.id.fg_main_club, waitForNext(club, MainActivity.class).getBundleExtra("TAG").getInt("id"));
    }

    @Test
    public void collectingAClubNeedsALoginAndShowsOnTheNextOpen() {
        ClubDetailActivity club = start(ClubDetailActivity.class, new Intent().putExtra("tid", "3"));
        CheckBox collect = club.findViewById(R.id.cb_club_detail_collection);
        waitUntil(() -> "飞羽羽毛球馆".equals(text(club, R.id.tv_club_detail_title)));
        // Logged out, the click leaves the box unchecked and opens LoginActivity instead of
        // collecting.
        collect.performClick();
        assertFalse(collect.isChecked());
        waitForNext(club, LoginActivity.class);

        loggedIn();
        collect.performClick();
        waitForHud("收藏成功");
        // Clears the recorded dialogs so the null check below only sees what the reopened activity
        // shows.
        ShadowDialog.reset();
        ClubDetailActivity again = start(ClubDetailActivity.class, new Intent().putExtra("tid", "3"));
        CheckBox collected = again.findViewById(R.id.cb_club_detail_collection);
        // The reopened detail checks the box from the server state; idle(500) then gives any
        // collect request started by that check time to show its HUD, and none must appear.
        waitUntil(collected::isChecked);
        idle(500);
        assertNull("showing the stored state collects nothing", ShadowDialog.getLatestDialog());
        // Unchecking cancels the collection, and a third opening shows the box unchecked.
        collected.performClick();
        waitForHud("取消收藏");
        ClubDetailActivity third = start(ClubDetailActivity.class, new Intent().putExtra("tid", "3"));
        waitUntil(() -> "飞羽羽毛球馆".equals(text(third, R.id.tv_club_detail_title)));
        assertFalse(((CheckBox) third.findViewById(R.id.cb_club_detail_collection)).isChecked());
    }

    @Test
    public void timetableShowsItsPictureOrSaysThereIsNone() {
        // Club 1 has a timetable picture shown in an ImageDialog; club 2 has none and gets a HUD
        // message instead.
        ClubDetailActivity club = start(ClubDetailActivity.class, new Intent().putExtra("tid", "1"));
        club.findViewById(R.id.iv_club_detail_schedule).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ImageDialog);

        ClubDetailActivity none = start(ClubDetailActivity.class, new Intent().putExtra("tid", "2"));
        none.findViewById(R.id.iv_club_detail_schedule).performClick();
        waitForHud("暂无数据");
    }

    @Test
    public void introductionShowsTheClubsPage() {
        // The introduction HTML must contain the club's text and the script that fits pictures to
        // the screen width, with the SCREEN_WIDTH placeholder already replaced.
        IntroduceActivity introduce = start(IntroduceActivity.class, new Intent().putExtra("clubId", "1"));
        WebView page = introduce.findViewById(R.id.wv_introduce);
        waitUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("成立于2010年"));
        assertTrue("the pictures are fitted to the screen", html.contains("myimg.width = maxwidth"));
        assertFalse(html.contains("SCREEN_WIDTH"));
    }

    @Test
    public void routeOpensTheMapAppOrSaysItIsNotInstalled() {
        ClubDetailActivity club = start(ClubDetailActivity.class, new Intent().putExtra("tid", "1"));
        // Before the map app's package is installed, its route option only shows a HUD message.
        club.findViewById(R.id.iv_club_detail_guide).performClick();
        popup().findViewById(R.id.tv_pw_guide_amap).performClick();
        waitForHud("没有安装高德地图客户端");

        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        shadowOf(app().getPackageManager()).installPackage(map);
        club.findViewById(R.id.iv_club_detail_guide).performClick();
        popup().findViewById(R.id.tv_pw_guide_amap).performClick();
        // null is given for the class because the route intent names the map app's package rather
        // than one of this app's activities.
        Intent route = waitForNext(club, null);
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().startsWith("androidamap://route"));
    }

    @Test
    public void aRecycledRowShowsNothingOfItsEarlierEntry() throws Exception {
        // The first club is filled in and the second has only a background, so showing the second
        // in the first's row must leave every text blank.
        String clubs = "[{\"name\":\"甲\",\"region\":\"朝阳\",\"sportType\":\"游泳\",\"background\":[\"a\",\"b\",\"c\"]},"
                + "{\"background\":[\"d\"]}]";
        int[] clubTexts = {R.id.tv_club_listview_name, R.id.tv_club_listview_region, R.id.tv_club_listview_course};
        blank(recycled(new ClubListAdapter(app(), entries(clubs, ClubList.DataEntity.class)), R.id.iv_club_listview_image3), clubTexts);
        blank(recycled(new SearchClubAdapter(app(), entries(clubs, SearchIndex.DataEntity.ClubEntity.class)),
                R.id.iv_club_listview_image3), clubTexts);
        blank(recycled(new CollectionClubAdapter(app(), entries(clubs, GetCollectClub.DataEntity.class)),
                R.id.iv_club_listview_image3), clubTexts);

        // Same idea for courses: the first entry fills every text and the second has none.
        String courses = "[{\"pname\":\"课\",\"description\":\"说明\",\"ordprice\":\"12\",\"region\":\"朝阳\",\"images\":[\"a\"]},"
                + "{\"images\":[\"\"]}]";
        blank(recycled(new CourseListAdapter(app(), entries(courses, GetProductList.DataEntity.class)), R.id.iv_home_listview_image),
                R.id.tv_home_listview_course, R.id.tv_home_listview_description, R.id.tv_home_listview_coin, R.id.tv_home_listview_region);
        int[] rowTexts = {R.id.tv_course_listview_course, R.id.tv_course_listview_description, R.id.tv_course_listview_coin,
                R.id.tv_course_listview_region};
        blank(recycled(new CollectionCourseAdapter(app(), entries(courses, GetCollectProduce.DataEntity.class)),
                R.id.iv_course_listview_image), rowTexts);
        blank(recycled(new SearchCourseAdapter(app(), entries(courses, SearchIndex.DataEntity.ProduceEntity.class)),
                R.id.iv_course_listview_image), rowTexts);
        int[] cellTexts = {R.id.tv_home_gridview_course, R.id.tv_home_gridview_description, R.id.tv_home_gridview_coin,
                R.id.tv_home_gridview_region};
        blank(recycled(new TeamAdapter(app(), entries(courses, GetIndexProduct.DataEntity.TuanEntity.ProduceEntity.class)),
                R.id.iv_home_gridview_image), cellTexts);
        blank(recycled(new OrdinaryAdapter(app(), entries(courses, GetIndexProduct.DataEntity.BiaoEntity.ProduceEntity.class)),
                R.id.iv_home_gridview_image), cellTexts);
        // Only the name and description views of this adapter are checked for blank text.
        blank(recycled(new CourseAdapter(app(), entries(courses, ClubDetail.DataEntity.ProduceEntity.class)),
                R.id.iv_home_gridview_image), R.id.tv_home_gridview_course, R.id.tv_home_gridview_description);

        // The second record has no description; its row is got by handing the first record's view
        // back as the reused view.
        DetailAdapter records = new DetailAdapter(app(), entries("[{\"description\":\"课程\",\"time\":1},{\"time\":1}]",
                CardRecord.DataEntity.class));
        blank(records.getView(1, records.getView(0, null, null), null), R.id.tv_detail_course_name);
    }

    /**
     * Jackson reads the JSON array into a List of the given entry class; a parse error fails the
     * test through the thrown IOException.
     */
    private static <T> List<T> entries(String text, Class<T> type) throws java.io.IOException {
        ObjectMapper json = new ObjectMapper();
        return json.readValue(text, json.getTypeFactory().constructCollectionType(List.class, type));
    }

    /**
     * Shows the first entry in a row whose image view then holds a picture, and the second entry
     * in that same row, which clears the picture.
     */
    private static View recycled(BaseAdapter adapter, int imageId) {
        // A red ColorDrawable stands in for a loaded picture; assertSame requires the adapter to
        // reuse the passed row, and the null drawable shows the second entry cleared it.
        View row = adapter.getView(0, null, null);
        ImageView image = row.findViewById(imageId);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        assertSame(row, adapter.getView(1, row, null));
        assertNull(image.getDrawable());
        return row;
    }

    /**
     * Every listed view must be a TextView showing the empty string.
     */
    private static void blank(View row, int... ids) {
        for (int id : ids) {
            assertEquals("", ((TextView) row.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void callingDialsTheClubsNumber() {
        ClubDetailActivity club = start(ClubDetailActivity.class, new Intent().putExtra("tid", "1"));
        // Waits for the phone text; clicking it must send ACTION_DIAL with a tel: URI of that same
        // text.
        waitUntil(() -> "010-65001111".equals(text(club, R.id.tv_club_detail_order_phone)));
        club.findViewById(R.id.tv_club_detail_order_phone).performClick();
        Intent dial = waitForNext(club, null);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65001111", dial.getDataString());
    }

    /** A view of the search result pages. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T result(SearchActivity search, int id) {
        // Returns the view with this id from the first fragment whose view contains it, or null;
        // the cast is unchecked and fits whatever type the caller assigns.
        for (Fragment page : search.getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().findViewById(id) != null) {
                return (T) page.getView().findViewById(id);
            }
        }
        return null;
    }

    private static View popup() {
        // Content of the latest popup window shown in the application, per the Robolectric shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String pid(AdapterView<?> list, int row) {
        // Adds 1 because the course list has a header row at position 0.
        return ((com.alnezo.model.GetProductList.DataEntity) list.getItemAtPosition(row + 1)).getPid();
    }

    private static String clubTid(AdapterView<?> list, int row) {
        // No offset here: the club lists are read from position 0.
        return ((com.alnezo.model.ClubList.DataEntity) list.getItemAtPosition(row)).getTid();
    }
}
