package q.rorbin.badgeview;

public final class R {

    private R() {
    }
    public static final class string {

        private string() {
        }

        /**
         * Default app name
         */
        public static final int app_name = 2131558436;

    }

}
