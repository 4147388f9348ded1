// Stand-in for the remote settings service's fetch settings (not served here).
package g.f.d.v;

public final class p {
    public final long minimumFetchIntervalSeconds;

    p(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static final class b {
        private long interval = 43200L;

        public b b(long seconds) {
            this.interval = seconds;
            return this;
        }

        public p a() {
            return new p(interval);
        }
    }
}
