package d1;

/** Stand-in for Google Mobile Ads' ad request (shortened name), built by a_2.a(). */
public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
