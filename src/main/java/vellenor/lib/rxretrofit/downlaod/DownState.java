/*
 * States of a download.
 */
package vellenor.lib.rxretrofit.downlaod;

/**
 * Each constant carries a numeric code from 0 to 3, read with getState.
 */
public enum DownState {
    START(0), DOWN(1), ERROR(2), FINISH(3);

    private final int state;

    DownState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
