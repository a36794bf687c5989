package d1;

/** Stand-in for Google Mobile Ads' banner size (shortened name). */
public class e_2 {
    public static final e_2 l = new e_2();
}
