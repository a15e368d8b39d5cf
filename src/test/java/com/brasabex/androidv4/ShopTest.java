/*
 * Walks the app's shop flows under Robolectric against a TestServer started for each test, tapping
 * and typing as a person would. next builds screens from the intents the app fires and keeps each
 * one with its ActivityController in screens. back can then close a screen, step the one below
 * through restart and resume, and pass on an OK result. find and shown search view trees,
 * scrolling RecyclerViews item by item, and taps go through pause so the app's double-tap guard
 * does not swallow them. dialog reaches a DialogFragment by its tag in the FragmentManager that
 * owns it.
 */
package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.bean.GoodsInfoValue;
import com.brasabex.androidv4.ui.goods.activity.MyOrderActivity;
import com.brasabex.androidv4.ui.goods.activity.OrderInfoActivity;
import com.brasabex.androidv4.ui.infor.activity.UserInvoiceMainActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.main.fragment.HomeActionFragment;
import com.brasabex.androidv4.ui.mall.activity.AddressDetailActivity;
import com.brasabex.androidv4.ui.mall.activity.AddressListActivity;
import com.brasabex.androidv4.ui.mall.activity.AddressTypeListActivity;
import com.brasabex.androidv4.ui.mall.activity.DiscountActivity;
import com.brasabex.androidv4.ui.mall.activity.GoodsFavoriteActivity;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsSearchActivity;
import com.brasabex.androidv4.ui.mall.activity.OrderEstablishActivity;
import com.brasabex.androidv4.ui.mall.activity.OrderInfoDetailActivity;
import com.brasabex.androidv4.ui.mall.activity.OrderPaymentActivity;
import com.brasabex.androidv4.ui.mall.activity.SelectAreaActivity;
import com.brasabex.androidv4.ui.mall.activity.ShoppingCartActivity;
import com.brasabex.androidv4.ui.web.H5EntranceActivity;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.widget.adapter.ProductInfoGridViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Before
    public void setUp() throws Exception {
        // screens is static, so it is emptied before each test. Otherwise next and back would
        // still find the controllers of a finished test's activities.
        screens.clear();
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Searches depth first for any TextView under v whose text contains the given text, so
     * "TWD890" also matches inside longer text. showing, by contrast, needs equal text.
     */
    static boolean text(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (text(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view p accepts; lists are scrolled through as a person would. */
    static View find(View v, Predicate<View> p) {
        // A view that is not VISIBLE (gone or invisible) is skipped together with all its
        // children, so hidden copies of a label never match.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (p.test(v)) {
            return v;
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView list = (RecyclerView) v;
            // Each adapter position is scrolled into view, and the main looper is idled so the
            // item is bound and laid out before its children are searched. If no position matches,
            // the list yields null and stays scrolled where it ended.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                View f = findIn(list, p);
                if (f != null) {
                    return f;
                }
            }
            return null;
        }
        // Any other view goes to findIn, which calls find on each child, so the visibility check
        // and list scrolling apply at every depth.
        return findIn(v, p);
    }

    private static View findIn(View v, Predicate<View> p) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static Predicate<View> showing(String text) {
        return v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text);
    }

    /** Taps what shows text (or the list item holding it), as a person would. */
    static void tap(View root, String text) throws Exception {
        // shown returns the TextView with exactly this text. The loop then climbs to its nearest
        // clickable ancestor, such as a list row, so a label that takes no taps itself still
        // reaches the row's handler.
        View t = shown(root, showing(text));
        while (!t.isClickable() && t.getParent() instanceof View) {
            t = (View) t.getParent();
        }
        // Fails the test if the view reached has no click listener, rather than tapping something
        // that would do nothing.
        assertTrue(t.hasOnClickListeners());
        TestServer.tap(t);
    }

    /** Taps the view id of the list item that shows text. */
    static void tap(View root, String text, int id) throws Exception {
        View t = shown(root, showing(text));
        // Climbs until the parent is a RecyclerView, so t is the whole list item. The id is then
        // looked up inside that item only, so a view with the same id in another row is not
        // tapped.
        while (!(t.getParent() instanceof RecyclerView)) {
            t = (View) t.getParent();
        }
        assertTrue(t.findViewById(id).hasOnClickListeners());
        TestServer.tap(t.findViewById(id));
    }

    /** Taps the view id that reacts to taps (in a list: the item whose one does). */
    static void tapId(View root, int id) throws Exception {
        // The predicate requires both the id and a click listener, so in a list the tap goes to
        // the first item whose view with that id reacts to taps.
        TestServer.tap(shown(root, v -> v.getId() == id && v.hasOnClickListeners()));
    }

    /** A tab of the main screen's tab bar, at a person's pace. */
    static void tapTab(View tab) throws Exception {
        pause();
        TestServer.tap(tab);
    }

    static void tap(View v) throws Exception {
        pause();
        // Fails at once on a null view or on one without a click listener.
        assertTrue(v != null && v.hasOnClickListeners());
        TestServer.tap(v);
    }

    /** The view p accepts once it shows, after the double-tap guard has passed. */
    static View shown(View root, Predicate<View> p) throws Exception {
        // Waits for a match, pauses, then searches again. The returned view comes from the second
        // search, made after the pause.
        assertTrue(TestServer.waitFor(() -> find(root, p) != null));
        pause();
        return find(root, p);
    }

    /** Lets the app's double-tap guard (FastClickUtil, 500 ms) pass before the next tap. */
    static void pause() throws InterruptedException {
        // 520 ms clears the 500 ms guard by 20 ms. The sleep moves real time, and idleFor advances
        // the paused main looper by the same span, running anything that falls due.
        Thread.sleep(520);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(520));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Maps each activity built by next to its controller, so next, back or a recreate can drive
     * its lifecycle later.
     */
    private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    /** The screen the app opens from the one shown, which goes to the back. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = TestServer.nextScreen();
        // The intent the app fired must target the expected class, or the test fails before
        // anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Screens not built by next, such as the main screen from mainScreen, are not in the map,
        // so they are not paused or stopped here.
        if (screens.containsKey(from)) {
            screens.get(from).pause().stop();
        }
        // setup takes the new activity through create, start and resume with the app's own intent,
        // so any extras the app sent are read as they would be in the app.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.put(c.get(), c);
        return c.get();
    }

    /** Once the screen closes itself, the one below comes back with its result. */
    static void back(Activity closing, Activity below) throws Exception {
        // The closing screen must finish itself, for example after its confirm tap. Only then is
        // it removed and destroyed.
        assertTrue(TestServer.waitFor(closing::isFinishing));
        screens.remove(closing).pause().stop().destroy();
        ActivityController<?> c = screens.get(below);
        c.restart().start();
        // A result is passed on only when the closing screen set RESULT_OK. It is delivered before
        // resume, which is the order Android uses for onActivityResult.
        if (shadowOf(closing).getResultCode() == Activity.RESULT_OK) {
            shadowOf(below).receiveResult(closing.getIntent(), Activity.RESULT_OK, shadowOf(closing).getResultIntent());
        }
        c.resume();
    }

    /** The window of the dialog fragment tag that host shows, once it shows. */
    static View dialog(FragmentManager host, String tag) throws Exception {
        DialogFragment[] d = new DialogFragment[1];
        // Polls until the fragment with the tag exists, has a dialog, and that dialog is showing.
        // The tag becomes the assertion message if this times out.
        assertTrue(tag, TestServer.waitFor(() -> (d[0] = (DialogFragment) host.findFragmentByTag(tag)) != null
                && d[0].getDialog() != null && d[0].getDialog().isShowing()));
        // Returns the decor view of the dialog's own window, because dialog contents are not under
        // the activity's window.
        return d[0].getDialog().getWindow().getDecorView();
    }

    static MainTabActivity mainScreen() throws Exception {
        TestServer.signIn("987654321", "leo12345");
        // Signs in as Leo and opens MainTabActivity from the intent the sign-in fired, without
        // adding it to screens.
        return TestServer.open(TestServer.nextScreen(), MainTabActivity.class);
    }

    static View shopTab(MainTabActivity main) throws Exception {
        // The result of waitFor is not asserted here. If no fragment appears, the loop finds none
        // and the AssertionError below reports the missing shop tab.
        TestServer.waitFor(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeActionFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no shop tab");
    }

    @Test
    public void theShopTabListsTheSeededGoods() throws Exception {
        MainTabActivity main = mainScreen();
        tap(main.findViewById(R.id.tab_item_trend));
        View shop = shopTab(main);
        // At a phone's size the goods list shows its first row and the second (the third goods) at once.
        assertTrue(TestServer.waitFor(() -> find(shop, v -> v instanceof RecyclerView
                && TestServer.text(v, "Knit sweater") != null && TestServer.text(v, "Oolong tea 150g") != null) != null));
        // Both category labels must also be shown with exactly this text.
        assertTrue(find(shop, showing("Clothes")) != null && find(shop, showing("Food")) != null);
    }

    @Test
    public void goodsGoFromTheCartIntoAnOrderTheServerHolds() throws Exception {
        MainTabActivity main = mainScreen();
        LiveGoodsInfoActivity info = knitSweater(main);
        assertTrue(find(info.getWindow().getDecorView(), showing("Shipping:TWD 0")) != null);
        // The close button of the dialog that follows adding to cart keeps the test on the goods
        // page, from which the cart is opened next.
        tap(addOne(info).findViewById(R.id.tv_close));
        tap(info.findViewById(R.id.iv_cart));
        ShoppingCartActivity cart = next(info, ShoppingCartActivity.class);
        // Selects the knit sweater row through its iv_select view, so the sweater is part of what
        // is paid for.
        tap(cart.getWindow().getDecorView(), "Knit sweater", R.id.iv_select);
        // Goods like those in the cart are offered below it; the empty-cart tip stays hidden.
        assertTrue(TestServer.waitFor(() -> find(cart.findViewById(R.id.rv_like_goods), showing("Denim cap")) != null));
        assertFalse(cart.findViewById(R.id.tv_null_data).isShown());
        tap(cart.findViewById(R.id.stv_pay));

        OrderPaymentActivity pay = next(cart, OrderPaymentActivity.class);
        View payView = pay.getWindow().getDecorView();
        // With only the sweater chosen, the total is TWD890.
        assertTrue(TestServer.waitFor(() -> text(payView, "TWD890")));
        tapId(payView, R.id.cl_distribution_mode);
        AddressTypeListActivity types = next(pay, AddressTypeListActivity.class);
        // Picks the home-delivery row. Every screen opened from here is later closed by back, in
        // reverse order.
        tap(types.getWindow().getDecorView(), "Home delivery", R.id.cl_root);
        AddressListActivity addresses = next(types, AddressListActivity.class);
        tap(addresses.findViewById(R.id.stv_add_address));
        AddressDetailActivity address = next(addresses, AddressDetailActivity.class);
        type(address, R.id.et_name, "Leo");
        type(address, R.id.et_phone, "0912345678");
        tap(address.findViewById(R.id.et_address));
        SelectAreaActivity area = next(address, SelectAreaActivity.class);
        // In the area picker, the city is chosen first and then the district, before its confirm
        // closes the picker and returns the area to the address form.
        tap(area.getWindow().getDecorView(), "Taipei City");
        tap(area.getWindow().getDecorView(), "Xinyi District");
        tap(area.findViewById(R.id.stv_confirm));
        back(area, address);
        type(address, R.id.et_address_detail, "Songren7");
        tap(address.findViewById(R.id.stv_confirm));
        back(address, addresses);
        // The new address is found by its name and phone together and chosen. The back calls below
        // then return through types to pay.
        tap(addresses.getWindow().getDecorView(), "Leo 0912345678", R.id.cl_root);
        back(addresses, types);
        back(types, pay);
        // Once the home-delivery address is set, the asserted total rises by 100, from TWD890 to
        // TWD990.
        assertTrue(TestServer.waitFor(() -> text(payView, "TWD990")));

        tapId(payView, R.id.cl_invoice);
        UserInvoiceMainActivity invoice = next(pay, UserInvoiceMainActivity.class);
        tap(invoice.findViewById(R.id.layout_invoice_personal));
        type(invoice, R.id.et_email, "leo@example.com");
        tap(invoice.findViewById(R.id.stv_confirm));
        back(invoice, pay);
        tap(pay.findViewById(R.id.stv_pay));
        OrderEstablishActivity placed = next(pay, OrderEstablishActivity.class);
        // Placing the order also fires an H5EntranceActivity intent. It is taken off the queue and
        // checked by class only, never built.
        assertEquals(H5EntranceActivity.class.getName(), TestServer.nextScreen().getComponent().getClassName());
        tap(placed.findViewById(R.id.stv_order_info));
        OrderInfoActivity order = next(placed, OrderInfoActivity.class);
        View orderView = order.getWindow().getDecorView();
        // The order screen must show the unpaid state and the phone from the address entered
        // above.
        assertTrue(TestServer.waitFor(() -> text(orderView, "To pay") && text(orderView, "0912345678")));
    }

    @Test
    public void aShippedOrderConfirmedAsReceivedIsCompleted() throws Exception {
        MainTabActivity main = mainScreen();
        tapTab(main.findViewById(R.id.tab_item_me));
        View me = main.getWindow().getDecorView();
        // Opens the to-receive order list from the Me tab. main is not in screens, so opening the
        // list does not step main's lifecycle.
        tap(me, "To receive");
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        View list = orders.getWindow().getDecorView();
        tap(list, "Confirm receipt");
        // Confirming receipt takes a second tap in ConfirmDialogFragment1. Once it is done, the
        // order's Confirm receipt button disappears.
        tap(dialog(orders.getSupportFragmentManager(), "ConfirmDialogFragment1").findViewById(R.id.tv_confirm));
        assertTrue(TestServer.waitFor(() -> find(list, showing("Confirm receipt")) == null));
        tap(me, "Completed");
        // The completed list is a fresh MyOrderActivity and must show the Tea House order with a
        // Buy again action.
        View completed = next(main, MyOrderActivity.class).getWindow().getDecorView();
        assertTrue(TestServer.waitFor(() -> find(completed, showing("Buy again")) != null && text(completed, "Tea House")));
    }

    @Test
    public void anUnpaidOrderCanceledWithAReasonIsCancelled() throws Exception {
        MainTabActivity main = mainScreen();
        tapTab(main.findViewById(R.id.tab_item_me));
        View me = main.getWindow().getDecorView();
        tap(me, "To pay");
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        View list = orders.getWindow().getDecorView();
        tap(list, "Cancel order");
        View reasons = dialog(orders.getSupportFragmentManager(), "BottomListSelectDialogFragment");
        // A reason must be picked in the bottom sheet before its confirm cancels the order.
        tap(reasons, "Found it cheaper");
        tap(reasons.findViewById(R.id.stv_confirm));
        assertTrue(TestServer.waitFor(() -> find(list, showing("Cancel order")) == null));
        tap(me, "Cancelled");
        MyOrderActivity cancelledOrders = next(main, MyOrderActivity.class);
        View cancelled = cancelledOrders.getWindow().getDecorView();
        assertTrue(TestServer.waitFor(() -> find(cancelled, showing("Buy again")) != null && text(cancelled, "Mia's Closet")));
        tap(cancelled, "Mia's Closet");
        OrderInfoActivity order = next(cancelledOrders, OrderInfoActivity.class);
        // The View details tap does not build the detail screen; next does that later. So the
        // assertions below still read the order screen, which must show a cancel time and no
        // refund time.
        tap(order.getWindow().getDecorView(), "View details");
        assertTrue(find(order.getWindow().getDecorView(), showing("Cancel time")) != null);
        assertTrue(find(order.getWindow().getDecorView(), showing("Refund time")) == null);
        View why = next(order, OrderInfoDetailActivity.class).getWindow().getDecorView();
        // The detail screen, built from that intent, must show the chosen reason and Leo.
        assertTrue(text(why, "Found it cheaper") && text(why, "Leo"));
    }

    static LiveGoodsInfoActivity knitSweater(MainTabActivity main) throws Exception {
        tap(main.findViewById(R.id.tab_item_trend));
        tap(shopTab(main), "Knit sweater");
        LiveGoodsInfoActivity info = next(main, LiveGoodsInfoActivity.class);
        // Waits for the sweater's description so the page has its data before any tap.
        assertTrue(TestServer.waitFor(() -> text(info.getWindow().getDecorView(), "Soft cotton knit")));
        return info;
    }

    /** Adds one of size M to the cart on the goods page; returns the buy-now-or-later dialog that follows. */
    static View addOne(LiveGoodsInfoActivity info) throws Exception {
        tap(info.findViewById(R.id.stv_add_cart));
        // The spec sheet lives in the child FragmentManager of the fragment in fl_content, not in
        // the activity's own manager.
        FragmentManager page = info.getSupportFragmentManager().findFragmentById(R.id.fl_content).getChildFragmentManager();
        View spec = dialog(page, "live_goods_spec");
        tap(spec, "M");
        tap(spec.findViewById(R.id.stv_add_cart));
        // The follow-up dialog is shown by the spec sheet itself, so it is looked up in that
        // sheet's child manager.
        return dialog(page.findFragmentByTag("live_goods_spec").getChildFragmentManager(), "OutrightPurchaseDialogFragment");
    }

    /** From the home screen, buys one knit sweater of size M now; returns the payment screen. */
    private static OrderPaymentActivity buyOneNow() throws Exception {
        LiveGoodsInfoActivity info = knitSweater(mainScreen());
        // tv_payment in the follow-up dialog goes straight to payment instead of through the cart.
        tap(addOne(info).findViewById(R.id.tv_payment));
        return next(info, OrderPaymentActivity.class);
    }

    @Test
    public void aGoodsSavedOnItsPageShowsInSavedGoods() throws Exception {
        MainTabActivity main = mainScreen();
        LiveGoodsInfoActivity info = knitSweater(main);
        tap(info.findViewById(R.id.iv_like));
        // Saving is judged by the drawable the like icon was created from, which must become
        // icon_star_solid_black.
        assertTrue(TestServer.waitFor(() -> shadowOf(((ImageView) info.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId() == R.drawable.icon_star_solid_black));
        // The goods page is finished directly rather than through back, so its controller stays in
        // screens until the next setUp clears it.
        info.finish();
        tapTab(main.findViewById(R.id.tab_item_me));
        tap(main.getWindow().getDecorView(), "Saved goods");
        View saved = next(main, GoodsFavoriteActivity.class).getWindow().getDecorView();
        assertTrue(TestServer.waitFor(() -> find(saved, showing("Knit sweater")) != null));
    }

    @Test
    public void buyingNowWithoutAnAddressAsksForOneFirst() throws Exception {
        OrderPaymentActivity pay = buyOneNow();
        tap(pay.findViewById(R.id.cl_payment_mode));
        String askForAddress = pay.getString(R.string.place_select_the_logistics_address_first);
        // Choosing a payment method before any address only raises a toast, which is read through
        // ShadowToast.
        assertTrue(TestServer.waitFor(() -> askForAddress.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aSearchFindsStoresAndGoodsByName() throws Exception {
        MainTabActivity main = mainScreen();
        tap(main.findViewById(R.id.tab_item_trend));
        tap(shopTab(main).findViewById(R.id.iv_search));
        LiveGoodsSearchActivity search = next(main, LiveGoodsSearchActivity.class);
        View found = search.getWindow().getDecorView();
        type(search, R.id.et_search, "tea");
        // Typing alone starts the search, and the store Tea House must appear.
        assertTrue(TestServer.waitFor(() -> find(found, showing("Tea House")) != null));
        tap(found, "Goods");
        // On the Goods tab, only goods matching "tea" remain: the oolong tea shows and the knit
        // sweater does not.
        assertTrue(TestServer.waitFor(() -> find(found, showing("Oolong tea 150g")) != null && find(found, showing("Knit sweater")) == null));
    }

    @Test
    public void aDiscountCodeTakesItsAmountOffAndAnUnknownOneIsRefused() throws Exception {
        OrderPaymentActivity pay = buyOneNow();
        View payView = pay.getWindow().getDecorView();
        tapId(payView, R.id.cl_platform_discount);
        DiscountActivity discount = next(pay, DiscountActivity.class);
        type(discount, R.id.et_discount, "NOPE");
        tap(discount.findViewById(R.id.stv_confirm));
        // An unknown code shows its refusal in a ToastDialog while the discount screen stays open.
        assertTrue(text(dialog(discount.getSupportFragmentManager(), "ToastDialog"), "This discount code is not valid"));
        type(discount, R.id.et_discount, "WELCOME50");
        tap(discount.findViewById(R.id.stv_confirm));
        // WELCOME50 is accepted and the screen closes, taking 50 off the total: TWD890 becomes
        // TWD840.
        back(discount, pay);
        assertTrue(TestServer.waitFor(() -> text(payView, "TWD840")));
    }

    @Test
    public void aDonationCodeOfElevenDigitsGetsTheNotFoundHint() throws Exception {
        OrderPaymentActivity pay = buyOneNow();
        tapId(pay.getWindow().getDecorView(), R.id.cl_invoice);
        UserInvoiceMainActivity invoice = next(pay, UserInvoiceMainActivity.class);
        tap(invoice.findViewById(R.id.layout_invoice_donate));
        tap(invoice.getWindow().getDecorView(), "Donation unit");
        ((EditText) invoice.findViewById(R.id.layout_edit_donate).findViewById(R.id.et_content)).setText("12345678901");
        tap(invoice.findViewById(R.id.stv_confirm));
        assertTrue(text(dialog(invoice.getSupportFragmentManager(), "ConfirmDialogFragment2"), "Donation code not found"));
        // The invoice screen must still be open after the hint.
        assertFalse(invoice.isFinishing());
    }

    @Test
    public void anAddressNeedsANameAndAPhoneOfTheLocalForm() throws Exception {
        MainTabActivity main = mainScreen();
        tapTab(main.findViewById(R.id.tab_item_me));
        tap(main.getWindow().getDecorView(), "Address settings");
        AddressTypeListActivity types = next(main, AddressTypeListActivity.class);
        tap(types.getWindow().getDecorView(), "Home delivery", R.id.cl_root);
        AddressListActivity addresses = next(types, AddressListActivity.class);
        tap(addresses.findViewById(R.id.stv_add_address));
        AddressDetailActivity address = next(addresses, AddressDetailActivity.class);
        tap(address.findViewById(R.id.stv_confirm));
        assertTrue(TestServer.waitFor(() -> "Please enter a name".equals(ShadowToast.getTextOfLatestToast())));
        type(address, R.id.et_name, "Leo");
        // The eight-digit 12345678 is refused, while the ten-digit 0912345678 used in the order
        // test is accepted.
        type(address, R.id.et_phone, "12345678");
        tap(address.findViewById(R.id.stv_confirm));
        assertTrue(TestServer.waitFor(() -> "Invalid phone number".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void eachCellOfAProductOptionGridShowsItsOwnValue() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<GoodsInfoValue> options = new ArrayList<>();
        // Three options whose key and value are both the size letter, so the cells should show S,
        // M and L.
        for (String size : new String[]{"S", "M", "L"}) {
            GoodsInfoValue option = new GoodsInfoValue();
            option.setKey(size);
            option.setValue(size);
            options.add(option);
        }
        GridView grid = new GridView(screen);
        grid.setNumColumns(3);
        grid.setAdapter(new ProductInfoGridViewAdapter(screen, options, 0, 0, false, null, ProductInfoGridViewAdapter.GOODS_INFO_ENTER));
        screen.setContentView(grid);
        TestServer.shot(grid, "product_option_grid");
        assertTrue(TestServer.text(grid, "S") != null && TestServer.text(grid, "M") != null && TestServer.text(grid, "L") != null);
    }

    @Test
    public void anUnknownDiscountCodesNoticeStaysWhenThePhoneTurns() throws Exception {
        OrderPaymentActivity pay = buyOneNow();
        tapId(pay.getWindow().getDecorView(), R.id.cl_platform_discount);
        DiscountActivity discount = next(pay, DiscountActivity.class);
        type(discount, R.id.et_discount, "NOPE");
        tap(discount.findViewById(R.id.stv_confirm));
        assertTrue(text(dialog(discount.getSupportFragmentManager(), "ToastDialog"), "This discount code is not valid"));
        // recreate on the stored controller rebuilds the discount screen as a rotation would. The
        // refusal dialog must return in the new activity's fragment manager with its text and its
        // icon.
        DiscountActivity turned = (DiscountActivity) screens.get(discount).recreate().get();
        View notice = dialog(turned.getSupportFragmentManager(), "ToastDialog");
        TestServer.shot(notice, "discount-notice-turned");
        assertTrue(text(notice, "This discount code is not valid"));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.iv_image).getVisibility());
    }

    @Test
    public void theFreightOptionsListTheShopsLogisticsAndSurviveATurn() throws Exception {
        LiveGoodsInfoActivity info = knitSweater(mainScreen());
        tapId(info.getWindow().getDecorView(), R.id.cl_freight);
        FragmentManager page = info.getSupportFragmentManager().findFragmentById(R.id.fl_content).getChildFragmentManager();
        View freight = dialog(page, "GoodsFreightDialogFragment");
        assertTrue(TestServer.waitFor(() -> text(freight, "Home delivery") && text(freight, "7-ELEVEN pickup")));
        TestServer.shot(freight, "goods-freight");
        // After the rebuild, the goods page must load its description again.
        LiveGoodsInfoActivity turned = (LiveGoodsInfoActivity) screens.get(info).recreate().get();
        assertTrue(TestServer.waitFor(() -> text(turned.getWindow().getDecorView(), "Soft cotton knit")));
    }

    @Test
    public void theGoodsMoreMenuStillReportsTheGoodsAfterATurn() throws Exception {
        LiveGoodsInfoActivity info = knitSweater(mainScreen());
        tap(info.findViewById(R.id.iv_more));
        FragmentManager page = info.getSupportFragmentManager().findFragmentById(R.id.fl_content).getChildFragmentManager();
        dialog(page, "GoodsMoreDialogFragment");
        // The system rebuilds the shown menu (a turn) from its class and kept arguments: it still reports this goods.
        TestServer.rebuild((DialogFragment) page.findFragmentByTag("GoodsMoreDialogFragment"));
        View more = dialog(page, "GoodsMoreDialogFragment");
        TestServer.shot(more, "goods-more-rebuilt");
        tap(more.findViewById(R.id.stv_report));
        Intent report = TestServer.nextScreen(LoadWebActivity.class);
        // The report address passed in EXTRA_LAOD_WEB_URI must still contain id=111 after the
        // rebuild.
        assertTrue(report.getStringExtra("EXTRA_LAOD_WEB_URI").contains("&id=111&"));
    }
}
