/*
 * The crazy car game (type 7): three cars with the user's and everybody's bets. While betting is
 * open a viewer picks a game gift and taps a car to bet it; the round's pushes open and close betting.
 */
package vellenor.lib.game.view.car;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.game.bean.GiftListBean;
import vellenor.lib.game.bean.JoinGameRespond;
import vellenor.lib.game.bean.XiaZhuPush;
import vellenor.lib.game.bean.push.CarEndPush;
import vellenor.lib.game.bean.push.GameResultPush;
import vellenor.lib.game.event.CarEndLiveEndEvent;
import vellenor.lib.game.event.LiveNoEndEvent;
import vellenor.lib.game.observer.GameObserver;
import vellenor.lib.game.view.GameLayout;

public class CarLayout extends GameLayout {
    private final TextView[] cars = new TextView[3];
    /**
     * Gift chosen in the gift row; null until the viewer picks one, and until then car taps do
     * nothing.
     */
    private GiftListBean selected;
    /**
     * Set by LiveNoEndEvent and never reset; once true, the game's end push also posts
     * CarEndLiveEndEvent.
     */
    private boolean liveEnded;

    public CarLayout(Context context, boolean isAuthor) {
        super(context, isAuthor);
        LinearLayout row = new LinearLayout(context);
        content.addView(row);
        for (int i = 0; i < cars.length; i++) {
            // Copy of i for the lambda; car index 0, 1 or 2 becomes the gift serial "0", "1" or
            // "2".
            int index = i;
            cars[i] = newText();
            cars[i].setOnClickListener(v -> {
                if (selected != null) sendGift(selected, String.valueOf(index));
            });
            // Zero width with weight 1 splits the row into three equal columns.
            row.addView(cars[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            setMyBetText(i, 0, 0);
        }
        setBetting(false);
        addGiftRow();
    }

    private void setBetting(boolean open) {
        for (TextView car : cars) {
            // Taps work only while betting is open and only for a viewer; the anchor sees the same
            // brightening but can never tap.
            car.setEnabled(open && !isAuthor);
            car.setAlpha(open ? 1f : 0.5f);
        }
    }

    @Override
    protected void onGift(GiftListBean gift) {
        selected = gift;
        // Choosing a gift places no bet; it names the gift on the state line until a car is
        // tapped.
        stateText.setText(gift.name);
    }

    @Override
    public void joinGameXiaZhu(JoinGameRespond respond) {
        setBetting(true);
    }

    @Override
    public void joinGameKaiPai(JoinGameRespond respond) {
        setBetting(false);
    }

    @Override
    public void setMyBetText(int index, int myBet, int allBet) {
        // Car 0 with my bet 5 of 20 in all shows "1", then "5 / 20" on the next line.
        cars[index].setText((index + 1) + "\n" + myBet + " / " + allBet);
    }

    @Override
    public void startGame(int gameType) {
        setBetting(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBetOpen(XiaZhuPush push) {
        // A new round resets every car to 0 / 0 before reopening.
        for (int i = 0; i < cars.length; i++) setMyBetText(i, 0, 0);
        setBetting(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResult(GameResultPush push) {
        setBetting(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEnd(LiveNoEndEvent event) {
        liveEnded = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnd(CarEndPush push) {
        setBetting(false);
        stateText.setText(GameObserver.getAppObserver().getStringText("CRAZY_CAR_END"));
        if (liveEnded) EventBus.getDefault().post(new CarEndLiveEndEvent());
    }
}
