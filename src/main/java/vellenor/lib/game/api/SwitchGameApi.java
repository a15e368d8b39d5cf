/*
 * The anchor switches the room's game (game/switchGame; type 0 ends it).
 */
package vellenor.lib.game.api;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * Request for game/switchGame. The three setters fill the query values that getObservable hands to
 * the Service proxy; the answer is a plain BaseResultEntity.
 */
public class SwitchGameApi extends GameApi {
    private String access_token;
    private int live_id;
    /**
     * Sent as game_type, where 0 ends the room's game; an unset field is also 0, so skipping
     * setGame_type sends an end request.
     */
    private int game_type;

    interface Service {
        @GET("game/switchGame")
        Observable<BaseResultEntity> switchGame(@Query("access_token") String token, @Query("live_id") int live_id,
                                                @Query("game_type") int game_type);
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(Service.class).switchGame(access_token, live_id, game_type);
    }
}
