package rennovel.support.viewhelper;

public final class R {

    private R() {
    }

}
