/*
 * Base of the in-room game panels: the player's balance (tap to top up), the game state and, for
 * viewers, the row of game gifts that are sent to play.
 */
package vellenor.lib.game.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

import vellenor.lib.game.bean.GiftListBean;
import vellenor.lib.game.bean.JoinGameRespond;
import vellenor.lib.game.event.GameSetMoneyTextViewEvent;
import vellenor.lib.game.event.GoPayListActivityEvent;
import vellenor.lib.game.observer.GameObservable;
import vellenor.lib.game.observer.GameObserver;
import vellenor.lib.game.presenter.IGame;

/**
 * Lays out a full-size vertical content column with the balance line and the state line at its
 * top. Subclasses append their own views to content and call addGiftRow afterwards, so the gifts
 * sit under them. The panel is registered with EventBus only while attached to a window, so events
 * posted while it is detached are missed.
 */
public abstract class GameLayout extends RelativeLayout implements IGame {
    protected final boolean isAuthor;
    protected final LinearLayout content;
    protected final TextView stateText;
    private final TextView moneyText;
    /**
     * Last balance shown; onMoney subtracts it from the new balance to get the change. It starts
     * at 0, so the first event shows the whole balance as a gain.
     */
    private int money;

    protected GameLayout(Context context, boolean isAuthor) {
        super(context);
        this.isAuthor = isAuthor;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Black at alpha 0x99 (153 of 255, 60%).
        content.setBackgroundColor(0x99000000);
        content.setPadding(dp(8), dp(8), dp(8), dp(8));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        moneyText = newText();
        // The panel only posts an event; opening the top-up list is left to whoever subscribes.
        moneyText.setOnClickListener(v -> EventBus.getDefault().post(new GoPayListActivityEvent()));
        content.addView(moneyText);
        stateText = newText();
        content.addView(stateText);
    }

    protected TextView newText() {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setPadding(dp(4), dp(4), dp(4), dp(4));
        return text;
    }

    /**
     * Converts dp to pixels, truncated: dp(8) at density 1.5 gives 12.
     */
    protected int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Viewers get one button per game gift; a tap hands the gift to onGift. */
    protected void addGiftRow() {
        // The anchor sends no gifts, so no row is added.
        if (isAuthor) return;
        GameObservable observer = GameObserver.getAppObserver();
        LinearLayout row = new LinearLayout(getContext());
        // Buttons follow the order the map's values() gives; an empty map still adds an empty
        // scroll row.
        for (GiftListBean gift : observer.getGiftMap().values()) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            observer.loaderImage(icon, gift.pic_url);
            item.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
            TextView price = new TextView(getContext());
            price.setTextColor(Color.WHITE);
            price.setText(String.valueOf(gift.price));
            item.addView(price);
            // Each iteration's gift is a separate final variable, so each listener keeps its own
            // gift.
            item.setOnClickListener(v -> onGift(gift));
            row.addView(item, new LinearLayout.LayoutParams(dp(64), LayoutParams.WRAP_CONTENT));
        }
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.addView(row);
        content.addView(scroll);
    }

    protected void onGift(GiftListBean gift) {
        // Default is to send at once with an empty serial; CarLayout overrides this to select the
        // gift instead.
        sendGift(gift, "");
    }

    protected void sendGift(GiftListBean gift, String giftSn) {
        // One gift per tap; the result callback is empty, so the balance line changes only through
        // setMoneyTextView or GameSetMoneyTextViewEvent.
        GameObserver.getAppObserver().sendGift(gift.gift_id, giftSn, 1, result -> { });
    }

    /** Shows the plain values of the game data the room gives, one "name: value" a line. */
    protected void showData(JsonElement data) {
        // For null, JSON null, arrays or primitives nothing happens and the state line keeps its
        // old text.
        if (data == null || !data.isJsonObject()) return;
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject().entrySet()) {
            // Nested objects and arrays are skipped, and JsonNull is not a JsonPrimitive, so null
            // fields are skipped too: {"round":3,"prize":{...}} shows just "round: 3".
            if (entry.getValue() instanceof JsonPrimitive) {
                if (text.length() > 0) text.append('\n');
                text.append(entry.getKey()).append(": ").append(entry.getValue().getAsString());
            }
        }
        stateText.setText(text);
    }

    @Override
    public void setMoneyTextView(int money, int change) {
        this.money = money;
        String text = money + " " + GameObserver.getAppObserver().getStringText("game_gold");
        // %+d always prints a sign: balance 480 with change -20 shows "480 gold (-20)" when
        // game_gold gives "gold"; a change of 0 shows no bracket.
        moneyText.setText(change == 0 ? text : text + String.format(" (%+d)", change));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoney(GameSetMoneyTextViewEvent event) {
        // Change is the new balance minus the last shown one: going from 500 to 480 gives -20.
        setMoneyTextView(event.money, event.money - money);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // register covers the whole object, so subclass @Subscribe methods such as CarLayout's
        // pushes also start receiving here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before super keeps a detached panel from receiving events.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void startGameDollData(JsonElement dollGame) {
    }

    @Override
    public void startGamestar_warsData(JsonElement starWars) {
    }

    @Override
    public void joinGameXiaZhu(JoinGameRespond respond) {
    }

    @Override
    public void joinGameKaiPai(JoinGameRespond respond) {
    }

    @Override
    public void setMyBetText(int index, int myBet, int allBet) {
    }

    @Override
    public void startGame(int gameType) {
    }

    @Override
    public void setTopic(String topic) {
    }
}
