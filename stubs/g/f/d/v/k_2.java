// Stand-in for the remote settings service (not served here). No server can be reached, so a fetch
// completes at once and activating marks it active.
package g.f.d.v;

public final class k_2 {
    private static k_2 instance;
    public p settings;
    public boolean activated;

    /** The shared instance. */
    public static k_2 d() {
        if (instance == null) instance = new k_2();
        return instance;
    }

    /** Applies the fetch settings. */
    public void k(p settings) {
        this.settings = settings;
    }

    /** Sets the defaults from an XML resource. */
    public void l(int resource) {
    }

    /** Fetches; the result completes with success once settings are in place. */
    public Result b() {
        return new Result(settings != null);
    }

    /** Activates what was fetched. */
    public boolean c() {
        boolean changed = !activated;
        activated = true;
        return changed;
    }

    public static final class Result {
        private final boolean success;

        Result(boolean success) {
            this.success = success;
        }

        public void b(Listener listener) {
            listener.onComplete(this);
        }

        public boolean k() {
            return success;
        }
    }

    public interface Listener {
        void onComplete(Result task);
    }
}
