package ly.count.android.sdk;

public final class R {
    private R(){}


    public static final class layout {
        private layout(){}

        public static final int star_rating_layout= 2131558680;
    }

    public static final class id {
        private id(){}

        public static final int ratingBar = 2131362359;
    }


}
