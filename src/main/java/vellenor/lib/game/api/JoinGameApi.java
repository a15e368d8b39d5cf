/*
 * Asks which game the room runs and its state (game/joinGame).
 */
package vellenor.lib.game.api;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import vellenor.lib.game.bean.JoinGameRespond;

/**
 * Request for game/joinGame. Set the token and live id before Retrofit calls getObservable, which
 * builds the Service proxy and passes both as query parameters; base URL, version and settings
 * come from GameApi's constructor.
 */
public class JoinGameApi extends GameApi {
    private String access_token;
    /**
     * Stays 0 if setLive_id is never called.
     */
    private int live_id;

    interface Service {
        @GET("game/joinGame")
        Observable<JoinGameRespond> joinGame(@Query("access_token") String token, @Query("live_id") int live_id);
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(Service.class).joinGame(access_token, live_id);
    }
}
